/*
 * Handles the delete dialog's confirm tap. It first switches on the owning list's loading state,
 * then sends a delete request for the held evidence's id. The request runs on the io scheduler,
 * and its answer comes back on the main thread to a DeleteEvidenceCallback built with the same
 * fragment.
 */
package app.evidence.outlist;

import android.view.View;

import com.alrelio.cloud.bean.EvidenceBean;

import app.network.ApiClient;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Confirm button of the delete dialog: deletes this evidence on the server, with the loading
 * indicator shown until DeleteEvidenceCallback answers.
 */
public final class DeleteEvidenceClickListener implements View.OnClickListener {
    public final EvidenceBean evidence;
    public final EvidenceListFragment owner;

    public DeleteEvidenceClickListener(EvidenceBean evidence, EvidenceListFragment evidenceListFragment) {
        this.evidence = evidence;
        this.owner = evidenceListFragment;
    }

    @Override
    public final void onClick(View it) {
        EvidenceListFragment fragment = this.owner;
        fragment.showLoading(true);
        // Only the id of the evidence captured at construction is sent, so the listener must be
        // built for the row the dialog was opened from.
        ApiClient.ApiClientHolder.INSTANCE.api.deleteEvidence(evidence.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DeleteEvidenceCallback(fragment));
    }
}
