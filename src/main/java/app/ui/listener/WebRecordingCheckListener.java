package app.ui.listener;

import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.alrelio.cloud.R;
import com.alrelio.cloud.ui.activity.StartWebRecordingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class WebRecordingCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final StartWebRecordingActivity activity;

    public WebRecordingCheckListener(StartWebRecordingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        androidx.appcompat.app.AppCompatActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Unchecking does nothing, so both boxes can end up unchecked. Only the checked case
        // clears the other box.
        if (z) {
            ((AppCompatCheckBox) activity.findViewById(R.id.checkType1)).setChecked(false);
        }
    }
}
