/*
 * Handles taps on rows of the V2 folder selector. A tap on the check icon only asks the adapter to
 * redraw. Any other tap records the row's folder as the dialog's selectedFolder and shows the
 * folder name in the dialog's title view.
 */
package app.ui.clicklisteners;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrelio.cloud.R;
import com.alrelio.cloud.bean.EvidenceFileBean;
import com.alrelio.cloud.ui.view.BaseRecyclerViewAdapter;
import com.alrelio.cloud.ui.view.FolderSelectorDialogV2;
import com.alrelio.cloud.R;

public final class FolderSelectorItemClickListener implements BaseRecyclerViewAdapter.ItemViewOnClickListener {
    public final FolderSelectorDialogV2 dialog;

    public FolderSelectorItemClickListener(FolderSelectorDialogV2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void OnItemViewOnClick(View view, Object o, RecyclerView.ViewHolder viewHolder) {
        EvidenceFileBean item = (EvidenceFileBean) o;
        if (view.getId() == R.id.if_check_iv) {
            RecyclerView.Adapter adapter = dialog.getAdapter();
            viewHolder.getAdapterPosition();
            adapter.notifyDataSetChanged();
        } else {
            // This is the value FolderConfirmClickListener later passes to the callback, and it
            // stays set until another row is tapped.
            dialog.selectedFolder = item;
            ((TextView) dialog.findViewById(R.id.dsf_title_tv)).setText(item.name);
        }
    }
}
