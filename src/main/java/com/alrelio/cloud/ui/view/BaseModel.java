/*
 * Abstract LinearLayout whose constructors all end in inflateView, the one-argument one directly
 * and the others through init, which subclasses may override to read XML attributes before
 * inflating.
 */
package com.alrelio.cloud.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public abstract class BaseModel extends LinearLayout {

    public Context context;

    public BaseModel(Context context) {
        super(context, null);
        this.context = context;
        inflateView(this.context);
    }

    public void init(Context context, AttributeSet attrs, int defStyleAttr) {
        this.context = context;
        inflateView(this.context);
    }
    /**
     * Runs inside this class's constructor, before any subclass constructor body.
     */
    public abstract View inflateView(Context context);

    public BaseModel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public BaseModel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

}
