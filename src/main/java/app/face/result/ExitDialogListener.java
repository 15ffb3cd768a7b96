/*
 * Listens to the exit confirmation dialog. Confirming reports which page the user left from and
 * ends verification with a user-cancel error; cancelling only closes the dialog.
 */
package app.face.result;

import app.report.EventReporter;
import com.webank.facelight.ui.widget.PreviewMask;
import com.webank.facelight.ui.widget.TipDialog;

public class ExitDialogListener implements TipDialog.Listener {
    public final FacePageFragment page;
    public final String orderNo;

    public ExitDialogListener(FacePageFragment page, String orderNo) {
        this.page = page;
        this.orderNo = orderNo;
    }

    @Override
    public void onConfirm() {
    // In flow types containing "3", the preview mask's color filter is reset to the default before
    // leaving.
    if (page.flowType.contains("3")){
        page.previewMask.colorFilter = PreviewMask.DEFAULT_FILTER;
        page.previewMask.invalidate();
    }
        // Verify state 5 reports the exit as leaving the upload page; any other state reports it
        // as leaving the face page.
        EventReporter.report(page.getActivity(), page.verifyStatus.state == 5 ? "uploadpage_exit_self" : "facepage_exit_self", orderNo, null);
        page.onFaceError("WBFaceErrorDomainNativeProcess", "41000", "用户取消", orderNo);
    }

    @Override
    public void onCancel() {
        EventReporter.report(page.getActivity(), "facepage_exit_comfirm_cancel", null, null);
        if(page.dialog != null){
            page.dialog.dismiss();
        }
    }
}
