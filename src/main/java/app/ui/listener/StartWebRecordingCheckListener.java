/*
 * Clears the checkType2 box whenever the box this listener watches becomes checked; unchecking
 * leaves checkType2 untouched.
 */
package app.ui.listener;

import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.alrelio.cloud.R;
import com.alrelio.cloud.ui.activity.StartWebRecordingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class StartWebRecordingCheckListener
    implements CompoundButton.OnCheckedChangeListener {

    private final StartWebRecordingActivity activity;

    public StartWebRecordingCheckListener(StartWebRecordingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        StartWebRecordingActivity owner = this.activity;
        Intrinsics.checkNotNullParameter(owner, "this$0");

        // The other box is found by id on each change; the button argument is not used.
        if (isChecked) {
            ((AppCompatCheckBox) owner.findViewById(R.id.checkType2)).setChecked(false);
        }
    }

}
