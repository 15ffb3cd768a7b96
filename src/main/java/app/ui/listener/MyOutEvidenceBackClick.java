/*
 * Back button on the out-evidence list screen; finishing the activity returns to the previous
 * screen on the back stack without setting a result.
 */
package app.ui.listener;

import android.view.View;

import com.alrelio.cloud.ui.activity.MyOutEvidenceListActivity;

/**
 * 证据列表页面, 返回按钮监听
 */
public final class MyOutEvidenceBackClick implements View.OnClickListener {
    private final MyOutEvidenceListActivity activity;

    public MyOutEvidenceBackClick(MyOutEvidenceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
