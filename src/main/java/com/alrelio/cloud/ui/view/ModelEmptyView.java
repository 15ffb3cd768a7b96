/*
 * An empty-state view for lists: inflateView fills this BaseModel subclass with an icon and
 * message layout, binds both views to fields so callers can set them, and paints a white
 * background. It returns itself rather than a separate child, since the layout is inflated
 * directly into this view.
 */
package com.alrelio.cloud.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrelio.cloud.R;

public class ModelEmptyView extends BaseModel {
    public ImageView iconView;
    public TextView messageView;

    public ModelEmptyView(Context context) {
        super(context);
    }

    public ModelEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ModelEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View inflateView(Context context) {
        inflate(context, R.layout.cv_layout_list_empty_view_2, this);
        this.iconView = findViewById(R.id.imageViewIcon);
        this.messageView = findViewById(R.id.textViewMessage);
        setBackgroundColor(Color.WHITE);
        return this;
    }
}
