/*
 * A horizontal settings row with an icon and a title, set through setIcon and setContent. All
 * constructors chain into the three-argument one, which inflates the row layout into this
 * LinearLayout, centres children vertically and binds the icon and title views; both setters
 * depend on that binding having run.
 */
package com.alrelio.cloud.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrelio.cloud.R;

/**
 * 设置页子项Item
 */

public class ModelSettingItem extends LinearLayout {
    public TextView titleView;
    
    public ImageView iconView;


    public ModelSettingItem(Context context) {
        this(context, null);
    }

    public void setContent(CharSequence content) {
        titleView.setText(content);
    }

    public void setIcon(int icon) {
        iconView.setImageResource(icon);
    }

    public ModelSettingItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public ModelSettingItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init has an empty body and runs before any view is bound.
        init();
        inflate(context, R.layout.layout_setting_item, this);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        iconView =  findViewById(R.id.ivIcon);
        titleView =  findViewById(R.id.tvTitle);
        ImageView ivNext =  findViewById(R.id.ivNext);
    }

    public final void init() {

    }

}
