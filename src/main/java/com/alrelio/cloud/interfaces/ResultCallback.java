/*
 * Generic callback that hands back two results of the same type at once.
 */
package com.alrelio.cloud.interfaces;

public interface ResultCallback<T> {
    void onComplete(T result, T result2);
}
