/*
 * Handles taps on rows of the V1 folder dialog's file list. A tap on the check icon marks that row
 * as the adapter's selected position. Any other tap clears the selection and opens the tapped
 * entry's file as the dialog's new current directory.
 */
package app.ui.clicklisteners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alrelio.cloud.bean.rsp.FileBean;
import com.alrelio.cloud.ui.adapter.FileListAdapter;
import com.alrelio.cloud.ui.view.BaseRecyclerViewAdapter;
import com.alrelio.cloud.ui.view.FolderSelectorDialogV1;
import com.alrelio.cloud.R;

import java.io.File;

public final class FolderFileClickListener implements BaseRecyclerViewAdapter.ItemViewOnClickListener {
    public final FolderSelectorDialogV1 dialog;

    public FolderFileClickListener(FolderSelectorDialogV1 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void OnItemViewOnClick(View view, Object o, RecyclerView.ViewHolder viewHolder) {
        FileBean item = (FileBean) o;
        if (view.getId() == R.id.if_check_iv) {
            FileListAdapter adapter = dialog.getAdapter();
            // getAdapterPosition returns -1 (RecyclerView.NO_POSITION) while the holder is being
            // removed, which then reads the same as no selection.
            adapter.selectedPosition = viewHolder.getAdapterPosition();
            adapter.notifyDataSetChanged();
        } else {
            FileListAdapter adapter = dialog.getAdapter();
            // The selection is cleared before navigating, since the old row position would not
            // point at the same entry after the new directory loads.
            adapter.selectedPosition = -1;
            adapter.notifyDataSetChanged();
            File file = item.file;
            dialog.loadDirectories(file);
            // currentFile is assigned after loadDirectories, and updateTitle runs last so the
            // title reflects the new currentFile.
            dialog.currentFile = item.file;
            dialog.updateTitle();
        }
    }
}
