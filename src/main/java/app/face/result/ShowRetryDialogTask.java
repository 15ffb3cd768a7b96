/*
 * Shows a try-again/quit dialog on the face page. The dialog is built once, after closing any
 * other page dialog, and reused on later runs. Confirming marks the page as retrying and sets
 * verify status 1; quitting reports the quit and ends through onFaceError.
 */
package app.face.result;

import app.report.EventReporter;
import com.webank.facelight.ui.widget.TipDialog;
import face.sdk.resources.ColorRes;
import face.sdk.resources.StringResources;

public class ShowRetryDialogTask implements Runnable {
    public final FacePageFragment page;
    public final String title;
    public final String message;
    public final String retryText;
    public final String quitText;
    public final String errorCode;

    @Override
    public void run() {
        // The dialog is only built when none exists, so an existing one keeps the title, message
        // and listener from the run that built it.
        if (page.retryDialog == null) {
            if (page.getActivity() == null){
                return;
            }
            if (page.dialog!= null){
                    page.dialog.dismiss();
                    page.dialog = null;
                }
                page.retryDialog = new TipDialog(page.getActivity());
                page.retryDialog.title = title;
                page.retryDialog.message = message;
                // The button labels come from string resources; the retryText and quitText fields
                // are not used as labels here.
                page.retryDialog.yesText = page.getStringRes(StringResources.wbcf_try_again);
                page.retryDialog.noText = page.getStringRes(StringResources.wbcf_no_try);
                page.retryDialog.getWindow().setBackgroundDrawableResource(ColorRes.wbcf_translucent_background);
                page.retryDialog.listener = new TipDialog.Listener() {
                    @Override
                    public void onConfirm() {
                        if (page.retryDialog != null) {
                            page.retryDialog.dismiss();
                        }
                        EventReporter.report(page.getActivity(), "facepage_get_flash_res_retry", null, null);
                        page.retrying = true;
                        page.verifyStatus.setState(1);
                    }

                    @Override
                    public void onCancel() {
                        EventReporter.report(page.getActivity(), "facepage_get_flash_res_quit", null, null);
                        // Quitting forwards retryText, quitText, message and errorCode, in that
                        // order, as the four onFaceError arguments.
                        page.onFaceError(retryText, quitText, message, errorCode);
                    }
                };
            }

            // The activity is checked again so the dialog is never shown on a finishing or
            // detached activity.
            if(page.getActivity() == null || page.getActivity().isFinishing()){
                return;
            }
            page.retryDialog.show();
        }

    public ShowRetryDialogTask(FacePageFragment page, String title, String message, String retryText, String quitText, String errorCode) {
        this.page = page;
        this.title = title;
        this.message = message;
        this.retryText = retryText;
        this.quitText = quitText;
        this.errorCode = errorCode;
    }
}
