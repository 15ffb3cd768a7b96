/*
 * On the batch web evidence screen, checking the box this listener is attached to clears
 * checkType2, so the two boxes are never left checked together by this box.
 */
package app.ui.listener;

import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.alrelio.cloud.R;
import com.alrelio.cloud.ui.activity.StartBatchWebRecordingActivity;

/**
 * 批量网页取证页面, 复选框选中监听
 */
public final class StartBatchCheckChangedListener implements CompoundButton.OnCheckedChangeListener {
    private final StartBatchWebRecordingActivity activity;

    public StartBatchCheckChangedListener(StartBatchWebRecordingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking changes nothing, so both boxes may end up unchecked.
        if (isChecked) {
            ((AppCompatCheckBox) activity.findViewById(R.id.checkType2)).setChecked(false);
        }
    }
}
