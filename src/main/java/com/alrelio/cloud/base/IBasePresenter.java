/*
 * Presenter contract: attachView gives the presenter a view of type T, and detachView ends that
 * link.
 */
package com.alrelio.cloud.base;

public interface IBasePresenter<T> {
    void attachView(T view);
    void detachView();
}
