/*
 * Handles checking the video-recording package on the purchase page. On check it sets the evidence
 * type to "DFSP" and unchecks the 15-minute-plus option, so only one of the two stays selected. It
 * then swaps the description text and asks the presenter for that type's price.
 */
package app.ui.listener;

import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.alrelio.cloud.R;
import com.alrelio.cloud.ui.activity.BuyActivity;
import com.alrelio.cloud.R;

import app.mvp.presenter.BuyPresenter;

/**
 * @classDesc 类描述：购买套餐页面 勾选视频录制套餐
 */
public final class PayModeCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final BuyActivity activity;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        BuyActivity activity = this.activity;
        if (isChecked) {
            // The type is stored here, and the price query below uses the same string.
            activity.evidenceType = "DFSP";
            ((AppCompatCheckBox) activity.findViewById(R.id.check15MinsPlus)).setChecked(false);
            ((TextView) activity.findViewById(R.id.tvDesc)).setText(R.string.msg_video_recording_1);
            ((BuyPresenter) activity.presenter).queryEvidencePrice("DFSP");
        }
        // The refresh also runs on uncheck, so the free button follows in both directions.
        activity.updateFreeButton();
    }

    public PayModeCheckedListener(BuyActivity activity) {
        this.activity = activity;
    }
}
