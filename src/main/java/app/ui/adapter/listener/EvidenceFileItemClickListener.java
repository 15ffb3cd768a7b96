/*
 * Forwards a click on one row of the evidence file list to the adapter's item listener, passing
 * the clicked view, the file bean under that row and the holder itself. The row is resolved at
 * click time from the holder's adapter position, not from a position captured when the listener
 * was built, so it stays correct after rows move. The bean is read from the adapter's
 * evidenceFiles list.
 */
package app.ui.adapter.listener;

import android.view.View;

import com.alrelio.cloud.bean.EvidenceFileBean;
import com.alrelio.cloud.ui.adapter.EvidenceFileListAdapter;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class EvidenceFileItemClickListener implements View.OnClickListener {

    private final EvidenceFileListAdapter.EvidenceFileViewHolder holder;
    private final EvidenceFileListAdapter adapter;

    public EvidenceFileItemClickListener(
        EvidenceFileListAdapter.EvidenceFileViewHolder holder,
        EvidenceFileListAdapter adapter
    ) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        EvidenceFileListAdapter.EvidenceFileViewHolder owner = this.holder;
        EvidenceFileListAdapter owner2 = this.adapter;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(owner2, "this$1");

        // Read on each click, so the row maps to the current data; for example, position 2 with a
        // list of five files selects the third file.
        int position = owner.getAdapterPosition();
        ArrayList<EvidenceFileBean> evidenceFiles = owner2.evidenceFiles;
        // The adapter's file list must be set before any click arrives, or this check throws.
        Intrinsics.checkNotNull(evidenceFiles);
        // Clicks whose adapter position is unknown or at or past the end of the list are ignored,
        // for example a click on a row whose item was just removed.
        if (position >= 0 && position < evidenceFiles.size()) {
            ArrayList<EvidenceFileBean> arrayList = owner2.evidenceFiles;
            Intrinsics.checkNotNull(arrayList);
            Object obj = arrayList.get(position);
            Intrinsics.checkNotNullExpressionValue(obj, "mEvidenceFileBeans!!.get" +
                    "(adapterPosition)");
            EvidenceFileBean evidenceFileBean = (EvidenceFileBean) obj;
            EvidenceFileListAdapter.ItemViewClickListener itemViewClickListener =
                owner2.itemViewClickListener;
            // If no item listener is set on the adapter, a valid click does nothing.
            if (itemViewClickListener != null) {
                Intrinsics.checkNotNull(itemViewClickListener);
                itemViewClickListener.OnItemViewClick(view, evidenceFileBean, owner);
            }
        }
    }

}
