/*
 * Builds a white title bar by inflating a fixed layout into itself, taking the back icon,
 * right-top text, title text and bottom-line visibility from styled XML attributes. init reads
 * these attributes into public fields first and then calls inflateView, which looks up the child
 * views and applies those fields, so the fields must be set before inflation. The back arrow
 * finishes the hosting Activity when the stored context is one. The height and typeface setters
 * work on the inflated views afterwards.
 */
package com.alrelio.cloud.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrelio.cloud.R;

/**
 * 白色标题栏
 */

public class WhiteTitleView extends BaseModel {
    public RelativeLayout rootLayout;
    // 返回箭头图标
    public ImageView backImageView;
    // 右上角TAB名称
    public TextView rightTopTextView;
    // 标题文字
    public TextView titleTextView;
    // 底部分割线
    public View bottomLineView;
    // 返回键ICON
    public int backIconResId;
    // 右上角TAB名称
    public String rightTopText;
    // 要显示的标题
    public String titleText;
    public boolean showBottomLine;

    public WhiteTitleView(Context context) {
        super(context);
    }

    public WhiteTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WhiteTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // Attributes are read by index within the cv_title_area styleable: 0 back icon resource, 1
        // title, 2 bottom-line flag, 3 right-top text. Missing values give 0, null or false.
        TypedArray a = getContext().obtainStyledAttributes(attrs, com.alrelio.cloud.R.styleable.cv_title_area, defStyleAttr, 0);
        backIconResId = a.getResourceId(0, 0);
        rightTopText = a.getString(3);
        titleText = a.getString(1);
        showBottomLine = a.getBoolean(2, false);
        // Recycled before inflation, since every value needed later has already been copied into
        // fields.
        a.recycle();
        this.context = context;
        inflateView(context);
    }

    @Override
    public View inflateView(Context context) {
        inflate(context, R.layout.cv_model_page_white_title, this);
        rootLayout = (RelativeLayout) findViewById(R.id.cmpwt_root);
        backImageView = (ImageView) findViewById(R.id.cmpwt_back_iv);
        final ImageView rightImageView = (ImageView) findViewById(R.id.cmpwt_iv_right);
        rightTopTextView = (TextView) findViewById(R.id.cmpwt_right_top_text);
        titleTextView = (TextView) findViewById(R.id.cmpwt_content_text);
        bottomLineView = findViewById(R.id.mbci_bottom_line);

        // A zero resource id or empty text leaves whatever the layout defines in place.
        if (backIconResId != 0) {
            backImageView.setImageResource(backIconResId);
        }
        if (!TextUtils.isEmpty(rightTopText)) {
            rightTopTextView.setText(rightTopText);
        }
        if (!TextUtils.isEmpty(titleText)) {
            titleTextView.setText(titleText);
        }

        OnClickListener listener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.cmpwt_back_iv:
                        // Only an Activity context can be finished; with any other context the tap
                        // does nothing.
                        Context ownerContext = WhiteTitleView.this.context;
                        if (ownerContext instanceof Activity) {
                            ((Activity) ownerContext).finish();
                        }
                        break;
                    case R.id.cmpwt_root:
                        Log.d("ModelPageTitleArea", "for fucking sonar!");
                        break;
                    default:
                        break;
                }
            }
        };
        backImageView.setOnClickListener(listener);

        // GONE rather than INVISIBLE, so the line takes no space when hidden.
        bottomLineView.setVisibility(showBottomLine ? VISIBLE : GONE);

        return this;
    }

    public void setTitleBarHeight(final int height) {
        // Only valid after inflateView has set rootLayout; the height is in pixels and replaces
        // the current layout height.
        ViewGroup.LayoutParams layoutParams = rootLayout.getLayoutParams();
        layoutParams.height = height;
        rootLayout.setLayoutParams(layoutParams);
    }

    public void setTitleBold(boolean isBold) {
        if (isBold) {
            rightTopTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            rightTopTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }
}
