/*
 * Turns a long press on an evidence row into an OnItemViewLongClick call on the adapter's item
 * listener, passing the pressed view, the bean of that row and the holder. The row is found from
 * the holder's adapter position at press time, so it matches the current list contents.
 */
package app.ui.adapter.listener;

import android.view.View;

import com.alrelio.cloud.bean.EvidenceBean;
import com.alrelio.cloud.ui.adapter.EvidenceListAdapter;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class EvidenceItemLongClickListener implements View.OnLongClickListener {

    private final EvidenceListAdapter.EvidenceViewHolder holder;
    private final EvidenceListAdapter adapter;

    public EvidenceItemLongClickListener(
        EvidenceListAdapter.EvidenceViewHolder holder,
        EvidenceListAdapter adapter
    ) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View view) {
        EvidenceListAdapter.EvidenceViewHolder owner = this.holder;
        EvidenceListAdapter owner2 = this.adapter;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(owner2, "this$1");

        // For example, position 1 with two beans selects the second bean, and position 2 is
        // skipped.
        int position = owner.getAdapterPosition();
        ArrayList<EvidenceBean> evidenceBeans = owner2.getEvidenceBeans();
        // The adapter's bean list must be set, or this check throws.
        Intrinsics.checkNotNull(evidenceBeans);
        // Long clicks whose adapter position is unknown or at or past the end of the list are
        // ignored, as are those made when no listener is set.
        if (position >= 0 && position < evidenceBeans.size()) {
            ArrayList<EvidenceBean> evidenceBeans2 = owner2.getEvidenceBeans();
            Intrinsics.checkNotNull(evidenceBeans2);
            Object obj = evidenceBeans2.get(position);
            Intrinsics.checkNotNullExpressionValue(obj, "mEvidenceBeans!!.get(adapterPosition)");
            EvidenceBean evidenceBean = (EvidenceBean) obj;
            EvidenceListAdapter.ItemViewClickListener itemViewClickListener =
                owner2.itemViewClickListener;
            if (itemViewClickListener != null) {
                Intrinsics.checkNotNull(itemViewClickListener);
                itemViewClickListener.OnItemViewLongClick(view, evidenceBean, owner);
            }
        }

        // The long press is reported as consumed in every case, including the ignored ones, so a
        // normal click is not fired after it.
        return true;
    }

}
