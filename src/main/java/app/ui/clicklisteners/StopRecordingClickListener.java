/*
 * Stops the app's screen recording and opens the home activity through the owning window. It then
 * hides the floating window rather than destroying it, so the window still exists afterwards.
 */
package app.ui.clicklisteners;

import android.view.View;

import com.alrelio.cloud.base.FzApp;
import com.yhao.floatwindow.FloatWindow;

public final class StopRecordingClickListener implements View.OnClickListener {
    public final RecordingFloatWindow owner;

    public StopRecordingClickListener(RecordingFloatWindow owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        FzApp.getInstance().stopScreenRecording();
        owner.openHomeActivity();
        FloatWindow.get().hide();
    }
}
