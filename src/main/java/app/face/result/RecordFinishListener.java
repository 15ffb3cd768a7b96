/*
 * Called when video recording finishes: it marks recording as done on both the fragment and its
 * verify status, then advances the verify status only if the live type matches the current live
 * check. Live type "1" advances when curLiveCheck is 1; type "2" needs curLiveCheck 2 and
 * actCheckFinished true. Every other combination returns without advancing.
 */
package app.face.result;

import com.webank.normal.tools.WLogger;
import com.webank.record.WbRecordFinishListener;

public class RecordFinishListener implements WbRecordFinishListener {
    public final FacePageFragment fragment;

    public RecordFinishListener(FacePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRecordFinish() {
        WLogger.d(FacePageFragment.TAG, "onRecordFinish,frame full:"
                + Thread.currentThread().getName());
        fragment.recordFinished = true;
        fragment.verifyStatus.recordFinished = true;
        int curLiveCheck = fragment.verifyStatus.curLiveCheck;
        WLogger.d(FacePageFragment.TAG, "curLiveCheck=" + curLiveCheck);
        // equals is called on liveType, so liveType must not be null here.
        if (fragment.liveType.equals("1") && curLiveCheck == 1) {
            WLogger.i(FacePageFragment.TAG, "=================end silentCheck======================");
        } else if (fragment.liveType.equals("2") && curLiveCheck == 2
                && fragment.verifyStatus.actCheckFinished) {
            WLogger.i(FacePageFragment.TAG, "=================end actCheck======================");
        } else {
            return;
        }
        fragment.verifyStatus.nextState();
    }
}
