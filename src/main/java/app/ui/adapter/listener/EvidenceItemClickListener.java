/*
 * Forwards a click on one row of the evidence list to the adapter's item listener, passing the
 * clicked view, the evidence bean under that row and the holder. The row is found at click time
 * from the holder's adapter position, so it matches the current list even after items move. The
 * bean is taken from the list returned by getEvidenceBeans.
 */
package app.ui.adapter.listener;

import android.view.View;

import com.alrelio.cloud.bean.EvidenceBean;
import com.alrelio.cloud.ui.adapter.EvidenceListAdapter;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class EvidenceItemClickListener implements View.OnClickListener {

    private final EvidenceListAdapter.EvidenceViewHolder holder;
    private final EvidenceListAdapter adapter;

    public EvidenceItemClickListener(
        EvidenceListAdapter.EvidenceViewHolder holder,
        EvidenceListAdapter adapter
    ) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        EvidenceListAdapter.EvidenceViewHolder owner = this.holder;
        EvidenceListAdapter owner2 = this.adapter;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(owner2, "this$1");

        // For example, position 0 with three beans in the list selects the first bean.
        int position = owner.getAdapterPosition();
        ArrayList<EvidenceBean> evidenceBeans = owner2.getEvidenceBeans();
        // The adapter's bean list must exist before clicks arrive, or this check throws.
        Intrinsics.checkNotNull(evidenceBeans);
        // Clicks whose adapter position is unknown or at or past the end of the list are ignored,
        // for example a click on a row whose item was just removed.
        if (position >= 0 && position < evidenceBeans.size()) {
            ArrayList<EvidenceBean> evidenceBeans2 = owner2.getEvidenceBeans();
            Intrinsics.checkNotNull(evidenceBeans2);
            Object obj = evidenceBeans2.get(position);
            Intrinsics.checkNotNullExpressionValue(obj, "mEvidenceBeans!!.get(adapterPosition)");
            EvidenceBean evidenceBean = (EvidenceBean) obj;
            EvidenceListAdapter.ItemViewClickListener itemViewClickListener =
                owner2.itemViewClickListener;
            // If no item listener is set on the adapter, the click is dropped.
            if (itemViewClickListener != null) {
                Intrinsics.checkNotNull(itemViewClickListener);
                itemViewClickListener.OnItemViewClick(view, evidenceBean, owner);
            }
        }
    }

}
