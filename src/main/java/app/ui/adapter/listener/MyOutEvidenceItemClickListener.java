/*
 * Forwards a click on one row of this evidence list to the adapter's item listener, passing the
 * clicked view, that row's evidence bean and the holder. The row is resolved at click time from
 * the holder's adapter position, so it follows the list as it is now. The bean is read from
 * getEvidenceBeans.
 */
package app.ui.adapter.listener;

import android.view.View;

import com.alrelio.cloud.bean.EvidenceBean;
import com.alrelio.cloud.ui.adapter.MyOutEvidenceListAdapter;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class MyOutEvidenceItemClickListener implements View.OnClickListener {

    private final MyOutEvidenceListAdapter.MyOutEvidenceViewHolder holder;
    private final MyOutEvidenceListAdapter adapter;

    public MyOutEvidenceItemClickListener(
        MyOutEvidenceListAdapter.MyOutEvidenceViewHolder holder,
        MyOutEvidenceListAdapter adapter
    ) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        MyOutEvidenceListAdapter.MyOutEvidenceViewHolder owner = this.holder;
        MyOutEvidenceListAdapter owner2 = this.adapter;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(owner2, "this$1");

        // For example, position 3 with ten beans selects the fourth bean.
        int position = owner.getAdapterPosition();
        ArrayList<EvidenceBean> evidenceBeans = owner2.getEvidenceBeans();
        // The bean list must be set on the adapter before clicks arrive, or this check throws.
        Intrinsics.checkNotNull(evidenceBeans);
        // Clicks whose adapter position is unknown or at or past the end of the list are ignored,
        // for example a click on a row whose item was just removed.
        if (position >= 0 && position < evidenceBeans.size()) {
            ArrayList<EvidenceBean> evidenceBeans2 = owner2.getEvidenceBeans();
            Intrinsics.checkNotNull(evidenceBeans2);
            Object obj = evidenceBeans2.get(position);
            Intrinsics.checkNotNullExpressionValue(obj, "mEvidenceBeans!!.get(adapterPosition)");
            EvidenceBean evidenceBean = (EvidenceBean) obj;
            MyOutEvidenceListAdapter.ItemViewClickListener itemViewClickListener =
                owner2.itemViewClickListener;
            // If no item listener is set, a valid click has no effect.
            if (itemViewClickListener != null) {
                Intrinsics.checkNotNull(itemViewClickListener);
                itemViewClickListener.OnItemViewClick(view, evidenceBean, owner);
            }
        }
    }

}
