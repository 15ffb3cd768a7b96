package app.ui.clicklisteners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.alrelio.cloud.ui.activity.StartPhoneRecordingActivity;

/**
 * Opens StartPhoneRecordingActivity from the held activity on click. The activity itself serves as
 * the Context, so no FLAG_ACTIVITY_NEW_TASK is needed and the new screen joins the caller's task.
 */
public final class StartPhoneRecordingClickListener implements View.OnClickListener {
    public final ComponentActivity activity;

    public StartPhoneRecordingClickListener(ComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Context context = activity;
        context.startActivity(new Intent(context, StartPhoneRecordingActivity.class));
    }
}
