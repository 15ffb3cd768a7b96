/*
 * Shared stateless listener that clears the app's recordingActive flag and then destroys the
 * floating window. It does not stop the recording itself.
 */
package app.ui.clicklisteners;

import android.view.View;

import com.alrelio.cloud.base.FzApp;
import com.yhao.floatwindow.FloatWindow;

public final class StopFloatWindowClickListener implements View.OnClickListener {
    public static final StopFloatWindowClickListener INSTANCE = new StopFloatWindowClickListener();

    @Override
    public final void onClick(View v) {
        FzApp.getInstance().recordingActive = false;
        FloatWindow.destroy();
    }
}
