/*
 * Handles loss of the face during live detection by resetting detection and returning the verify
 * status to state 2. The reset is skipped while uploading (status 5). It is also skipped in flow
 * types containing "3" once the light state has passed 2, so in those phases the current state is
 * left as it is.
 */
package app.face.result;

import android.view.View;

import app.report.EventReporter;
import app.util.TextBuilder;
import com.webank.facelight.process.NoFaceListener;
import com.webank.facelight.ui.widget.PreviewMask;
import com.webank.normal.tools.WLogger;
import face.sdk.resources.ColorRes;
import face.sdk.resources.DrawableRes;

public class NoFaceDetectListener implements NoFaceListener {
    public final FacePageFragment page;

    public NoFaceDetectListener(FacePageFragment page) {
        this.page = page;
    }

    @Override
    public void onNoFace() {
        if (page.verifyStatus != null && page.verifyStatus.state == 5) {
            WLogger.d(FacePageFragment.TAG, "already in upload,no need reset");
            return;
        }

            // For example, flow "3" with lightState 3 only logs. lightState 2, or a flow without
            // "3", goes on to the reset.
            if (page.flowType.contains("3") && page.lightState > 2)
            {
                WLogger.d(FacePageFragment.TAG, TextBuilder.build(TextBuilder.builder("mState="),page.lightState,",no need reset"));
            }  else {
            //人脸消失 无结果
            WLogger.d(FacePageFragment.TAG, "onDetectNoFaceInFaceLive");
            EventReporter.report(page.getActivity(), "facepage_detect_intermediate", null, null);

            FacePageFragment.resetDetect(page);
            // For flow "3", the mask filter is cleared and the mask hidden, the light state
            // returns to 0, and guide text colors are set for the session's black or white mode.
            if (page.flowType.contains("3")){

                page.previewMask.colorFilter = PreviewMask.DEFAULT_FILTER;
                page.previewMask.invalidate();
                page.previewMask.setVisibility(View.GONE);
                page.changeState(0);
                if ( page.session.colorMode.equals("black")) {
                    if (page.tipView.getVisibility() == View.VISIBLE){
                        page.tipView.setBackgroundResource(DrawableRes.wbcf_customer_long_tip_bg);
                        page.blackGuideText.setTextColor(page.getColorRes(ColorRes.wbcf_guide_text_black));
                    }

                } else if (page.session.colorMode.equals("white")){
                    page.whiteGuideText.setTextColor(page.getColorRes(ColorRes.wbcf_black_text));
                }
            }


            page.verifyStatus.setState(2);
        }
    }
}
