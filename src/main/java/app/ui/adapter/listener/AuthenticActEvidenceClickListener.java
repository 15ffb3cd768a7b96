/*
 * Click handler bound to one evidence view holder and the adapter that owns it. On each click it
 * reads the holder's layout position and the adapter's evidence list.
 */
package app.ui.adapter.listener;

import android.view.View;

import com.alrelio.cloud.ui.adapter.AuthenticActEvidenceListAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class AuthenticActEvidenceClickListener implements View.OnClickListener {

    /**
     * Row whose position is read on each click; it is set once at construction and never replaced.
     */
    private final AuthenticActEvidenceListAdapter.AuthenticActEvidenceViewHolder holder;
    private final AuthenticActEvidenceListAdapter adapter;

    public AuthenticActEvidenceClickListener(
        AuthenticActEvidenceListAdapter.AuthenticActEvidenceViewHolder holder,
        AuthenticActEvidenceListAdapter adapter
    ) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        AuthenticActEvidenceListAdapter.AuthenticActEvidenceViewHolder owner = this.holder;
        AuthenticActEvidenceListAdapter owner2 = this.adapter;
        // Both checks run on every click and throw if the holder or the adapter is null.
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(owner2, "this$1");

        owner.getLayoutPosition();
        owner2.getEvidenceBeans();
        throw null;
    }

}
