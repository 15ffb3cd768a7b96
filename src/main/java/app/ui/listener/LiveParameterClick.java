/*
 * Click handler that asks the recording screen's presenter for live parameters for the screen's
 * current evidence id.
 */
package app.ui.listener;

import android.view.View;

import app.mvp.presenter.VideoRecordingPresenter;
import com.alrelio.cloud.ui.activity.VideoRecordingActivity;

public final class LiveParameterClick implements View.OnClickListener {
    public final VideoRecordingActivity activity;

    @Override
    public final void onClick(View v) {
        VideoRecordingActivity activity = this.activity;
        Number liveId = activity.evidenceId;
        // evidenceId is a nullable Number, so a click with no id does nothing. The presenter cast
        // throws ClassCastException if the presenter is of another type.
        if (liveId != null) {
            long id = liveId.longValue();
            ((VideoRecordingPresenter) activity.presenter).getLiveParameter(id);
        }
    }

    public LiveParameterClick(VideoRecordingActivity activity) {
        this.activity = activity;
    }
}
