/*
 * Inflates a floating control panel from layout_float_window, binds each of its four buttons to a
 * listener holding the test activity, then builds and shows it with the FloatWindow library. The
 * wiring is buttonStop to TestButtonListener, buttonResume to PauseRecordingListener, buttonHome
 * to ResumeRecordClickListener and button4 to StopRecordingClickListener.
 */
package app.ui.listener;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.alrelio.cloud.ui.activity.TestActivity;
import com.alrelio.cloud.R;
import com.yhao.floatwindow.FloatWindow;

public final class FloatWindowClickListener implements View.OnClickListener {
    public final TestActivity activity;

    public FloatWindowClickListener(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Inflated with no parent and not attached, because the view goes to FloatWindow rather
        // than into the activity's layout.
        View floatWindow = LayoutInflater.from(activity).inflate(R.layout.layout_float_window, null, false);

        Button buttonHome = floatWindow.findViewById(R.id.buttonHome);
        Button buttonStop = floatWindow.findViewById(R.id.buttonStop);
        Button buttonResume = floatWindow.findViewById(R.id.buttonResume);
        Button button4 = floatWindow.findViewById(R.id.button4);
        buttonStop.setOnClickListener(new TestButtonListener(activity));
        buttonResume.setOnClickListener(new PauseRecordingListener(activity));
        buttonHome.setOnClickListener(new ResumeRecordClickListener(activity));
        button4.setOnClickListener(new StopRecordingClickListener(activity));
        FloatWindow.with(activity.getApplicationContext())
                .setView(floatWindow)
                .setX(0, 0.3f)
                .setY(1, 0.3f)
                .setDesktopShow(true)
                .setPermissionListener(new FloatWindowPermissionListener())
                .build();
        // Show is called only after build has set the window up.
        FloatWindow.get().show();
    }
}
