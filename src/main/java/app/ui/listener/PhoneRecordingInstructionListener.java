/*
 * Starts the phone recording instruction screen from the start-recording screen, using an explicit
 * intent that carries no extras.
 */
package app.ui.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.alrelio.cloud.ui.activity.PhoneRecordingInstructionActivity;
import com.alrelio.cloud.ui.activity.StartPhoneRecordingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneRecordingInstructionListener implements View.OnClickListener {
    public final StartPhoneRecordingActivity activity;

    public PhoneRecordingInstructionListener(StartPhoneRecordingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        Context context = this.activity;
        int defaultCode = StartPhoneRecordingActivity.defaultCode;
        Intrinsics.checkNotNullParameter(context, "this$0");
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent(context, PhoneRecordingInstructionActivity.class);
        // The start-recording activity is not finished, so pressing back on the instruction screen
        // returns to it with its state intact.
        context.startActivity(intent);
    }
}
