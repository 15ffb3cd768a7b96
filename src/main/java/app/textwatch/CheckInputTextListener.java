/*
 * Focus listener that checks an input's length when it loses focus. The delegate, when set, is
 * called first. Gaining focus hides the optional hint view. Losing focus shows errorText there
 * when the text is non-empty but shorter than maxLength; otherwise the hint keeps the state it
 * had.
 */
package app.textwatch;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import b.z.AppHelper;

public final class CheckInputTextListener implements View.OnFocusChangeListener {
    //region properties
    public final String errorText;
    public final EditText editText;
    public final int maxLength;
    public final View.OnFocusChangeListener delegate;
    public final TextView hintView;
    //endregion properties

    //region ctors

    /**
     *
     * @param delegate  可以为null
     * @param hintView 如果有错误，就显示errorText到hintView中，可以是null
     */
    public CheckInputTextListener(final View.OnFocusChangeListener delegate,
                                  final TextView hintView,
                                  final EditText editText,
                                  int maxLength,
                                  final String errorText) {
        this.delegate = delegate;
        this.hintView = hintView;
        this.editText = editText;
        this.maxLength = maxLength;
        this.errorText = errorText;
    }
    //endregion

    //region inner logic
    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (delegate != null) {
            delegate.onFocusChange(v, hasFocus);
        }
        if (hasFocus) {
            if (hintView != null) {
                AppHelper.setVisible(hintView, false);
            }
        } else {
            // Example with maxLength 6: "abc" shows the error. Empty text or "abcdef" leaves the
            // hint as gaining focus left it, which is hidden when a hint view is set.
            if (editText.getEditableText() != null && (editText.getEditableText().length() > 0
                    && editText.getEditableText().length() < maxLength)) {
                if (hintView != null) {
                    AppHelper.setVisible(hintView, true);
                }
                if (hintView != null) {
                    hintView.setText(errorText);
                }
            }
        }
    }
    //endregion
}
