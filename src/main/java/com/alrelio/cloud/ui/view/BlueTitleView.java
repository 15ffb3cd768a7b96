/*
 * Title bar built from the cv_model_page_blue_title layout and optionally configured from XML:
 * init reads the back icon, title, content text and bottom-line flag, then inflateView inflates
 * the layout, applies whatever was set and wires the back image to finish the hosting Activity.
 * Since init runs inside the BaseModel constructor, these values are in place before this class's
 * constructor body.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrelio.cloud.R;
import com.alrelio.cloud.R;

public class BlueTitleView extends BaseModel {
    public View bottomLine;
    public boolean bottomLineVisible;
    public ImageView backImage;
    public TextView rightTopText, contentText, rightText;
    public int backIconRes;
    /**
     * These fields must stay without initializers: an initializer would run after the superclass
     * constructor has already called init and would overwrite the parsed values.
     */
    public String title, content;

    /**
     * This path skips init, so no attributes are read: the layout's own icon and texts remain and
     * the bottom line is hidden.
     */
    public BlueTitleView(Context context) {
        super(context);
    }

    @Override
    public void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // Indices are positions within R.styleable.cv_title_area, so reordering that array changes
        // which value lands in each field.
        TypedArray t = getContext().obtainStyledAttributes(attrs,
                R.styleable.cv_title_area, defStyleAttr, 0);

        backIconRes = t.getResourceId(0, 0);
        title = t.getString(3);
        content = t.getString(1);
        bottomLineVisible = t.getBoolean(2, false);
        t.recycle();
        this.context = context;
        inflateView(this.context);
    }

    @Override
    public View inflateView(Context context) {
        inflate(context, R.layout.cv_model_page_blue_title, this);
        RelativeLayout modelRootView = (RelativeLayout) findViewById(R.id.cmpwt_root);
        backImage = (ImageView) findViewById(R.id.cmpwt_back_iv);
        ImageView rightImg = (ImageView) findViewById(R.id.cmpwt_iv_right);
        rightText = (TextView) findViewById(R.id.cmpwt_tv_right);
        rightTopText = (TextView) findViewById(R.id.cmpwt_right_top_text);
        contentText = (TextView) findViewById(R.id.cmpwt_content_text);
        bottomLine = findViewById(R.id.mbci_bottom_line);

        // getResourceId returns the default 0 when the attribute is absent, which leaves the
        // layout's own back icon in place.
        if (backIconRes != 0) {
            backImage.setImageResource(backIconRes);
        }
        if (!TextUtils.isEmpty(title)) {
            rightTopText.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            contentText.setText(content);
        }
        // Only the back image gets this listener; a context that is not itself an Activity, such
        // as a wrapper around one, is not unwrapped, so the click then does nothing.
        View.OnClickListener click = (View view) -> {

            int id = view.getId();

            if (id == R.id.cmpwt_back_iv) {
                if (BlueTitleView.this.context instanceof Activity) {
                    Activity activity = (Activity) BlueTitleView.this.context;
                    activity.finish();
                }
                return;
            }
            if (id == R.id.cmpwt_root) {
                Log.d("ModelPageTitleArea", "for fucking sonar!");
                return;
            }
        };
        backImage.setOnClickListener(click);
        bottomLine.setVisibility(bottomLineVisible ? VISIBLE : GONE);
        return this;
    }

    /**
     * Switches the title text between the bold and normal default typefaces; rightTopText is set
     * during construction, so this works on any instance.
     */
    public void setTitleBold(boolean isBold) {
        if (isBold) {
            rightTopText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        } else {
            rightTopText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        }
    }

    public BlueTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlueTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
