/*
 * Reacts to the liveness process's delay signal by moving the page from light state 2 to state 3,
 * and logs a refusal when the page is in any other state.
 */
package app.face.result;

import com.webank.facelight.process.DelayCalcListener;
import com.webank.normal.thread.ThreadOperate;
import com.webank.normal.tools.WLogger;

import app.util.TextBuilder;
import face.sdk.resources.ColorRes;

public class DelayCalcCallback implements DelayCalcListener {
    public final FacePageFragment page;

    @Override
    public void onDelayCalc() {
        WLogger.d(FacePageFragment.TAG, "onDelayCalc");
        if (page.lightState == 2) {
            page.changeState(3);
            // In white color mode both guide texts are recolored black. The change is posted to
            // the UI thread, where Android requires view changes to happen.
            if(page.session.colorMode.equals("white")) {
                ThreadOperate.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        page.guideText.setTextColor(page.getColorRes(ColorRes.wbcf_black_text));
                        page.whiteGuideText.setTextColor(page.getColorRes(ColorRes.wbcf_black_text));
                    }
                });
            }
        }  else{
            WLogger.w(FacePageFragment.TAG, TextBuilder.builder("curLightState：").append(page.lightState).append(",cant switch to STATE_DETECT_DELAY").toString());
        }

    }

    public DelayCalcCallback(FacePageFragment page) {
        this.page = page;
    }
}
