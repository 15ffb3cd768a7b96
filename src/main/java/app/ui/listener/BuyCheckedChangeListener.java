/*
 * Reacts to the video evidence plan checkbox on the buy screen. When it is checked, it sets the
 * activity's evidenceType to DFSP_L, unchecks the 15-minute box, swaps the description text and
 * asks the presenter for that type's price. In either state it then refreshes the free button.
 */
package app.ui.listener;

import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.alrelio.cloud.ui.activity.BuyActivity;
import com.alrelio.cloud.R;

import app.mvp.presenter.BuyPresenter;

import kotlin.jvm.internal.Intrinsics;

/**
 * 类功能介绍：视频存证套餐勾选监听，选中时取消15分钟选项并查询价格
 */
public final class BuyCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final BuyActivity activity;

    public BuyCheckedChangeListener(BuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        BuyActivity activity = this.activity;
        BuyActivity.Companion companion = BuyActivity.Companion;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (isChecked) {
            activity.evidenceType = "DFSP_L";
            ((AppCompatCheckBox) activity.findViewById(com.alrelio.cloud.R.id.check15Mins)).setChecked(false);
            ((TextView) activity.findViewById(com.alrelio.cloud.R.id.tvDesc)).setText(R.string.msg_video_recording_2);
            ((BuyPresenter) activity.presenter).queryEvidencePrice("DFSP_L");
        }
        // This runs on uncheck too, so the free button follows both states of the box.
        activity.updateFreeButton();
    }
}
