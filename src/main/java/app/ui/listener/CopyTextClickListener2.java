/*
 * Passes a fixed text to AppHelper.copyText, then shows a short toast with the copyed string
 * resource.
 */
package app.ui.listener;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.alrelio.cloud.ui.activity.EvidenceDetailActivity;
import com.alrelio.cloud.R;

import b.z.AppHelper;

public final class CopyTextClickListener2 implements View.OnClickListener {
    /**
     * Fixed at construction, so a listener built before the text changes still uses the old value.
     */
    public final String text;
    public final EvidenceDetailActivity activity;

    public CopyTextClickListener2(String text, EvidenceDetailActivity activity) {
        this.text = text;
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        AppHelper.copyText(text);
        ToastUtils.showShort(activity.getString(R.string.copyed));
    }

}
