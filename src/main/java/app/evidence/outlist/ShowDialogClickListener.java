/*
 * On click, shows the owning fragment's createFolderDialog if that field has been set; while it is
 * still null, the click does nothing.
 */
package app.evidence.outlist;

import android.app.Dialog;
import android.view.View;

public final class ShowDialogClickListener implements View.OnClickListener {
    public final FolderFileListFragment owner;

    public ShowDialogClickListener(FolderFileListFragment folderFileListFragment) {
        this.owner = folderFileListFragment;
    }

    @Override
    public final void onClick(View view) {
        FolderFileListFragment fragment = this.owner;
        int i = FolderFileListFragment.UNSET;
        Dialog dialog = fragment.createFolderDialog;
        // The null check covers clicks that arrive before the dialog has been created.
        if (dialog != null) {
            dialog.show();
        }
    }
}
