/*
 * Base view contract whose single method asks the view to show or hide a loading state.
 */
package com.alrelio.cloud.base;

public interface IBaseView {
    void showLoadingView(boolean show);
}
