/*
 * Single callback that delivers a string result tagged with an int module value.
 */
package com.alrelio.cloud.interfaces;

public interface OnRequestListener {

    void onCallback(int module, String result);
}
