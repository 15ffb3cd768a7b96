/*
 * Click handler that only finishes the WebActivity it was built with. The view argument is
 * ignored.
 */
package app.ui.listener;

import android.app.Activity;
import android.view.View;

import com.alrelio.cloud.ui.activity.WebActivity;

public final class WebCloseClick implements View.OnClickListener {
    public final WebActivity activity;

    @Override
    public final void onClick(View v) {
        Activity activity = this.activity;
        // finish removes the screen and returns to whatever is below it in the back stack.
        activity.finish();
    }

    public WebCloseClick(WebActivity activity) {
        this.activity = activity;
    }
}
