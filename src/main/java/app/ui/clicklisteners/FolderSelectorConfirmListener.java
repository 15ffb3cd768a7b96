/*
 * Confirms a choice in the folder-selector dialog by reading the adapter's selected position. A
 * selected entry has its file name shown in a short toast and closes the dialog. With no
 * selection, a fixed toast is shown and the dialog stays open.
 */
package app.ui.clicklisteners;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.alrelio.cloud.bean.rsp.FileBean;
import com.alrelio.cloud.ui.adapter.FileListAdapter;
import com.alrelio.cloud.ui.view.FolderSelectorDialogV1;

public final class FolderSelectorConfirmListener implements View.OnClickListener {
    public final FolderSelectorDialogV1 dialog;

    public FolderSelectorConfirmListener(FolderSelectorDialogV1 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        FileListAdapter adapter = dialog.getAdapter();
        int selectedPosition = adapter.selectedPosition;
        FileBean bean;
        // -1 means nothing is selected; any other value is used directly as an index into
        // adapter.items.
        if (selectedPosition == -1) {
            bean = null;
        } else {
            bean = adapter.items.get(selectedPosition);
        }
        if (bean != null) {
            // The empty Object array fills ToastUtils' format-argument parameter.
            ToastUtils.showShort(bean.file.getName(), new Object[0]);
            dialog.dismiss();
        } else {
            ToastUtils.showShort("\u672a\u9009\u62e9\u6587\u4ef6", new Object[0]);
        }
    }
}
