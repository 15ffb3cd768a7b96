/*
 * Confirms the folder chosen in the V2 selector dialog by passing its selectedFolder to the
 * callback's onFolderSelected. With no selection, a short toast is shown instead. The dialog is
 * not dismissed here.
 */
package app.ui.clicklisteners;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.alrelio.cloud.bean.EvidenceFileBean;
import com.alrelio.cloud.ui.view.FolderSelectorDialogV2;

public final class FolderConfirmClickListener implements View.OnClickListener {
    public final FolderSelectorDialogV2 dialog;

    public FolderConfirmClickListener(FolderSelectorDialogV2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        EvidenceFileBean selectedFolder = dialog.selectedFolder;
        if (selectedFolder != null) {
            FolderSelectorDialogV2.Callback1 callback = dialog.callback;
            // A selection with no callback set is dropped silently.
            if (callback != null) {
                callback.onFolderSelected(selectedFolder);
            }
        } else {
            ToastUtils.showShort("还未选择文件夹", new Object[0]);
        }
    }
}
