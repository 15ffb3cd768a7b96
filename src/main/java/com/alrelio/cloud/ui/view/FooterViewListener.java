/*
 * Declares the five state callbacks each BaseFooterView subclass must implement.
 */
package com.alrelio.cloud.ui.view;

public interface FooterViewListener {
    void onLoadingMore();

    void onStopLoadingMore();

    void onNoMore(CharSequence msg);

    void onError(CharSequence msg);

    void onNetChange(boolean isConnected);
}
