/*
 * Copies a fixed text, set when the listener is built, to the clipboard and shows the copied
 * toast; unlike EvidenceDetailActionClick it never reads labels, so the copied value does not
 * depend on what is on screen.
 */
package app.ui.listener;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.alrelio.cloud.ui.activity.EvidenceDetailActivity;
import com.alrelio.cloud.R;

import b.z.AppHelper;

/**
 * 证据详情页面, 复制点击监听
 */
public final class EvidenceDetailCopyClick implements View.OnClickListener {
    private final String text;
    private final EvidenceDetailActivity activity;

    public EvidenceDetailCopyClick(String text, EvidenceDetailActivity activity) {
        this.text = text;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        AppHelper.copyText(text);
        ToastUtils.showShort(activity.getString(R.string.copyed), new Object[0]);
    }
}
