/*
 * A dialog that shows an optional message over a layout resource given by the caller, built
 * through the nested Builder. The Builder collects a context and a message; build creates the
 * dialog and copies the message onto it, and initView then shows the message view only when the
 * message is non-empty.
 */
package com.alrelio.cloud.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alrelio.cloud.R;

public class LoadingDialog extends BaseDialog{

    public String message;
    public TextView messageView;

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void initView() {
        messageView = findViewById(R.id.textViewMessage);
        // A null or empty message leaves the message view with whatever visibility the layout
        // gives it.
        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
            messageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Holds a context and a message, and builds a LoadingDialog on a layout with that message.
     */
    public static class Builder {
        public Context context;
        public String message;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder message(String message) {
            this.message = message;
            return this;
        }

        public LoadingDialog build(int layoutResId) {
            LoadingDialog dialog = new LoadingDialog(context, layoutResId);
            dialog.message = message;
            return dialog;
        }

    }

}
