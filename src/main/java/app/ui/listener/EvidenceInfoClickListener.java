package app.ui.listener;

import android.view.View;

import com.alrelio.cloud.ui.activity.TestActivity;

import app.network.ApiClient;

public final class EvidenceInfoClickListener implements View.OnClickListener {

    public final TestActivity activity;

    public EvidenceInfoClickListener(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Requests evidence info for the fixed id 502L; the result goes to an observer bound to
        // this activity.
        ApiClient.service.evidenceInfo(502L).d(f.a.m.a_2.a).b(f.a.g.a.a_2.a()).subscribe(new EvidenceInfoObserver(activity));
    }
}
