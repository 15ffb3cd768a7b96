/*
 * Base for the app's dialogs, each created with the BaseDialogTheme style: onCreate removes the
 * title, clears the window background, inflates the optional layout and then calls the subclass's
 * initView. dismiss disposes the shared CompositeDisposable before closing. Show callbacks pass
 * through this class, which registers itself with the platform in onStart and forwards to whatever
 * listener callers set.
 */
package com.alrelio.cloud.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import com.alrelio.cloud.R;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Dialog基类
 */
public abstract class BaseDialog extends Dialog implements DialogInterface.OnShowListener {

    public static final String TAG = BaseDialog.class.getSimpleName();
    public Context context;
    /**
     * dismiss disposes it and sets it to null, so anything added to it has to be re-created before
     * a later show.
     */
    public CompositeDisposable disposable;
    public DialogInterface.OnShowListener showListener;

    public BaseDialog(Context context) {
        super(context, R.style.BaseDialogTheme);
    }

    public BaseDialog(Context context, int layoutResId) {
        super(context, R.style.BaseDialogTheme);
        this.layoutResId = layoutResId;
    }

    public abstract void initView();
    /**
     * Zero, as the one-argument constructor leaves it, means onCreate sets no content and the
     * subclass must set its own in initView.
     */
    public  int  layoutResId = 0;

    @Override
    public void dismiss() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        if (getOwnerActivity() != null) {
            Activity activity = getOwnerActivity();
            // A destroyed owner skips super.dismiss(); the isShowing check and the
            // catch guard the remaining cases.
            if (activity.isDestroyed()) {
                return;
            }
        }
        try {
            if (isShowing()) {
                super.dismiss();
            }
        } catch (Exception e) {
            Log.e(TAG, "dismiss: ", e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature has to come before setContentView below, since the platform rejects
        // window features once content exists.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        if (layoutResId > 0){
            setContentView(layoutResId);
        }
        context = getContext();
        initView();
    }

    @Override
    public void onShow(DialogInterface dialog) {
        if (showListener != null) {
            showListener.onShow(dialog);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        super.setOnShowListener(this); //为了添加自己的逻辑
    }

    @Override
    public void setOnShowListener(OnShowListener listener) {
        showListener = listener;
    }
}
