/*
 * Test click handler that shows a fixed toast and then launches the activity's
 * screenCaptureLauncher with null input and null options.
 */
package app.ui.listener;

import android.view.View;

import com.alrelio.cloud.ui.activity.TestActivity;

import b.z.AppHelper;

public final class TestButtonListener implements View.OnClickListener {
    public final TestActivity activity;

    public TestButtonListener(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        AppHelper.showToast("Click button1");
        activity.screenCaptureLauncher.launch(null, null);
    }
}
