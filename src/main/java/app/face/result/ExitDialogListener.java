package app.face.result;

import app.report.EventReporter;
import com.webank.facelight.ui.widget.PreviewMask;
import com.webank.facelight.ui.widget.a_2;

/**
 * Handles the exit confirmation dialog. The order number is kept for the report and the error
 * callback.
 */
public class ExitDialogListener implements a_2.a_3 {
    public final FacePageFragment page;
    public final String orderNo;

    public ExitDialogListener(FacePageFragment page, String orderNo) {
        this.page = page;
        this.orderNo = orderNo;
    }

    @Override
    public void a() {
    // In flow "3" the preview mask is reset first. State 5 reports the upload-page exit event
    // instead of the face-page one.
    if (page.flowType.contains("3")){
        page.previewMask.c = PreviewMask.d;
        page.previewMask.invalidate();
    }
        EventReporter.report(page.getActivity(), page.sdkParams.state == 5 ? "uploadpage_exit_self" : "facepage_exit_self", orderNo, null);
        page.onFaceError("WBFaceErrorDomainNativeProcess", "41000", "用户取消", orderNo);
    }

    @Override
    public void b() {
        EventReporter.report(page.getActivity(), "facepage_exit_comfirm_cancel", null, null);
        if(page.dialog != null){
            page.dialog.dismiss();
        }
    }
}
