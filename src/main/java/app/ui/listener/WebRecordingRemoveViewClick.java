/*
 * Removes one website row from StartWebRecordingActivity. It drops the WebsiteItem from the
 * activity's list and detaches its root view from the container layout, so the list and the
 * on-screen rows stay in step.
 */
package app.ui.listener;

import android.view.View;
import android.widget.LinearLayout;

import com.alrelio.cloud.R;
import com.alrelio.cloud.ui.activity.StartWebRecordingActivity;

public final class WebRecordingRemoveViewClick implements View.OnClickListener {
    public final StartWebRecordingActivity.WebsiteItem holder;

    @Override
    public final void onClick(View v) {
        StartWebRecordingActivity.WebsiteItem holder = this.holder;
        StartWebRecordingActivity activity = holder.getActivity();
        // Both removals must happen together, or the list and the layout would disagree about
        // which rows exist.
        activity.getWebsiteItems().remove(holder);
        ((LinearLayout) activity.findViewById(R.id.container)).removeView(holder.getRootView());
    }

    public WebRecordingRemoveViewClick(StartWebRecordingActivity.WebsiteItem holder) {
        this.holder = holder;
    }
}
