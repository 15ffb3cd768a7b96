/*
 * Clears the checkType1 box whenever the box this listener watches becomes checked; unchecking the
 * watched box leaves checkType1 as it is.
 */
package app.ui.listener;

import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.alrelio.cloud.R;
import com.alrelio.cloud.ui.activity.StartBatchWebRecordingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class StartBatchWebRecordingCheckListener
    implements CompoundButton.OnCheckedChangeListener {

    private final StartBatchWebRecordingActivity activity;

    public StartBatchWebRecordingCheckListener(StartBatchWebRecordingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        StartBatchWebRecordingActivity owner = this.activity;
        int i = StartBatchWebRecordingActivity.defaultCode;
        Intrinsics.checkNotNullParameter(owner, "this$0");

        // The other box is looked up by id on each change, and the button argument is not
        // consulted.
        if (isChecked) {
            ((AppCompatCheckBox) owner.findViewById(R.id.checkType1)).setChecked(false);
        }
    }

}
