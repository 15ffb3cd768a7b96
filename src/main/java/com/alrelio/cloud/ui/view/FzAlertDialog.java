/*
 * Alert dialog with an optional title, a message, up to three text buttons and a close image,
 * configured through the nested Builder. Builder.build copies its settings into public fields of a
 * new dialog; when the dialog is first shown, BaseDialog.onCreate sets layout_alert_dialog as
 * content and calls initView, which reads those fields to fill the views, hide absent parts and
 * attach click handlers built around the dialog. Builder.show also sets the window width after
 * showing, and skips showing when its context is null or belongs to a finishing or destroyed
 * Activity.
 */
package com.alrelio.cloud.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.alrelio.cloud.R;

import app.ui.clicklisteners.AlertFirstButtonClickListener;
import app.ui.clicklisteners.AlertFourthButtonClickListener;
import app.ui.clicklisteners.AlertSecondButtonClickListener;
import app.ui.clicklisteners.AlertThirdButtonClickListener;

public class FzAlertDialog extends BaseDialog {
    public TextView titleView, messageView, okButton, cancelButton;
    public CharSequence message;
    public String title, okText;
    public String cancelText;
    public View.OnClickListener cancelListener, okListener;
    public String centerText;
    public View.OnClickListener centerListener;
    public TextView centerButton;
    public View centerDivider;
    public View cancelDivider;
    public View buttonContainer;
    public ImageView closeImage;
    public View.OnClickListener extraListener;
    /**
     * Zero, which build stores as Gravity.NO_GRAVITY, is replaced in initView by
     * CENTER_HORIZONTAL, so any other value must be set on the dialog after build and before it is
     * shown.
     */
    public int gravity;

    public FzAlertDialog(Context context,int layoutResId) {
        super(context,layoutResId);
    }
    @Override
    public void initView() {
        titleView = findViewById(R.id.textViewTitle);
        messageView = findViewById(R.id.textViewMessage);
        okButton = findViewById(R.id.textViewOk);
        cancelButton = findViewById(R.id.textViewCancel);
        centerButton = findViewById(R.id.textViewCenter);
        centerDivider = findViewById(R.id.divider1);
        cancelDivider = findViewById(R.id.divider2);
        buttonContainer = findViewById(R.id.clad_btn_container);
        closeImage = findViewById(R.id.imageViewClose);
        // Each click handler is constructed with this dialog rather than with a listener field, so
        // it can reach every field that build set.
        closeImage.setOnClickListener(new AlertThirdButtonClickListener(this));


        messageView.setText(message);
        // LinkMovementMethod makes link spans in a spanned message respond to taps.
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        if (gravity == 0) {
            gravity = Gravity.CENTER_HORIZONTAL;
        }
        messageView.setGravity(gravity);
        titleView.setText(title);
        // TextUtils.isEmpty treats null and "" alike, so a title never set on the Builder hides
        // the title row; the same test decides each button below.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        }
        // Counts shown buttons to size the container: 0 hides it, 1 adds 20dp of padding on the
        // left and right, and 2 or 3 keep the layout's own padding. Each divider is shown or
        // hidden with its button; the ok button has none.
        int buttonCount = 0;
        if (TextUtils.isEmpty(okText)) {
            okButton.setVisibility(View.GONE);
        } else {
            okButton.setVisibility(View.VISIBLE);
            okButton.setText(okText);
            okButton.setOnClickListener(new AlertSecondButtonClickListener(this));
            buttonCount++;
        }
        if (TextUtils.isEmpty(centerText)) {
            centerButton.setVisibility(View.GONE);
            centerDivider.setVisibility(View.GONE);
        } else {
            centerButton.setVisibility(View.VISIBLE);
            centerDivider.setVisibility(View.VISIBLE);
            centerButton.setText(centerText);
            centerButton.setOnClickListener(new AlertFourthButtonClickListener(this));
            buttonCount++;
        }

        if (TextUtils.isEmpty(cancelText)) {
            cancelButton.setVisibility(View.GONE);
            cancelDivider.setVisibility(View.GONE);
        } else {
            cancelButton.setVisibility(View.VISIBLE);
            cancelDivider.setVisibility(View.VISIBLE);
            cancelButton.setText(cancelText);
            cancelButton.setOnClickListener(new AlertFirstButtonClickListener(this));
            buttonCount++;
        }
        if (buttonCount == 0) {
            buttonContainer.setVisibility(View.GONE);
        } else if (buttonCount == 1) {
            int dp20 = SizeUtils.dp2px(20);
            buttonContainer.setPadding(dp20, 0, dp20, 0);
        }
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
    }
    /**
     * Collects dialog settings; nothing reaches a dialog until build or show. cancelable starts
     * true.
     */
    public static class Builder {

        public String titleText;
        public CharSequence message;
        public String okText;
        public String cancelText;
        public View.OnClickListener cancelListener, okListener;
        public String centerText;
        public boolean cancelable = true;
        public View.OnClickListener centerListener;
        public Context context;

        public Builder(Context context) {
            this.context = context;
        }


        /**
         * Creates a fresh dialog on each call, so calling build twice yields two independent
         * dialogs sharing the same listeners.
         */
        public FzAlertDialog build() {
            FzAlertDialog dialog;
            dialog = new FzAlertDialog(context,R.layout.layout_alert_dialog);
            dialog.message = message;
            dialog.title = titleText;
            dialog.cancelText = cancelText;
            dialog.okText = okText;
            dialog.cancelListener = cancelListener;
            dialog.okListener = okListener;
            dialog.centerText = centerText;
            dialog.centerListener = centerListener;
            dialog.extraListener = null;
            dialog.gravity = Gravity.NO_GRAVITY;
            // No views exist yet at this point; only fields and cancelable are set, and initView
            // applies them once the dialog is shown.
            dialog.setCancelable(cancelable);
            return dialog;
        }


        /**
         * Walks ContextWrapper layers to the base context: null is dead, an Activity is alive
         * unless finishing or destroyed, and any other non-wrapper context counts as alive. The
         * Activity test must come first because Activity is itself a ContextWrapper.
         */
        public final boolean isContextAlive(Context context) {
            if (context == null) {
                return false;
            }
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                return !activity.isDestroyed() &&
                        !activity.isFinishing();
            } else if (context instanceof ContextWrapper) {
                return isContextAlive(((ContextWrapper) context).getBaseContext());
            }
            return true;
        }

        /**
         * The int overloads resolve string resources only when context is non-null; otherwise the
         * text stays as it was. This one also clears cancelListener, unlike setCancelText(String),
         * which leaves it untouched.
         */
        public Builder setCancelText(int cancelText) {
            if (context != null) {
                this.cancelText = context.getString(cancelText);
            }
            this.cancelListener = null;
            return this;
        }

        public Builder setCancelButton(int cancelText, View.OnClickListener listener) {
            if (context != null) {
                this.cancelText = context.getString(cancelText);
            }
            this.cancelListener = listener;
            return this;
        }

        public Builder setOkButton(int okText, View.OnClickListener listener) {
            if (context != null) {
                this.okText = context.getString(okText);
            }
            this.okListener = listener;
            return this;
        }

        public Builder setTitle(int titleText) {
            if (context != null) {
                this.titleText = context.getString(titleText);
            }
            return this;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setOkText(String okText) {
            this.okText = okText;
            return this;
        }

        public Builder setOkListener(View.OnClickListener okListener) {
            this.okListener = okListener;
            return this;
        }

        public Builder setOkButton(String okText, View.OnClickListener listener) {
            this.okText = okText;
            this.okListener = listener;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setCancelListener(View.OnClickListener cancelListener) {
            this.cancelListener = cancelListener;
            return this;
        }

        public Builder setCancelButton(String cancelText, View.OnClickListener listener) {
            this.cancelText = cancelText;
            this.cancelListener = listener;
            return this;
        }

        public Builder setCenterButton(String centerText, View.OnClickListener listener) {
            this.centerText = centerText;
            this.centerListener = listener;
            return this;
        }

        /**
         * The dialog is always built and returned; with a dead context it is simply not shown, so
         * callers should not assume it is visible.
         */
        public FzAlertDialog show() {
            FzAlertDialog dialog = build();
            if (!isContextAlive(context)) {
                return dialog;
            }
            dialog.show();
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            // Set after show() to 83% of the screen width: on a 1080-pixel-wide screen, 0.83 ×
            // 1080 = 896.4, cast down to 896.
            params.width = (int) (0.83F * ScreenUtils.getScreenWidth());
            window.setAttributes(params);
            return dialog;
        }
    }

}
