/*
 * Starts the reflect live check on the fragment's camera, with a new LiveCheckCallback receiving
 * the result. First it cancels any running check, sets the face tracker's detInterval to -1 and
 * sets state 2. The session's start counter catches repeat starts: when the count is above zero,
 * the count and record are reported, the check is cancelled again and both are reset before this
 * start is counted.
 */
package app.face.result;

import com.tencent.youtu.liveness.YTFaceTracker;
import com.tencent.youtu.ytagreflectlivecheck.YTAGReflectLiveCheckInterface;
import com.webank.normal.tools.WLogger;

import app.face.liveness.FaceVerifySession;
import face.sdk.camera.CameraDefaults;
import app.report.EventReporter;

public class StartReflectTask implements Runnable {
    public final FacePageFragment fragment;

    public StartReflectTask(FacePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        WLogger.d(FacePageFragment.TAG, "startReflect：" + Thread.currentThread().getName());
        YTAGReflectLiveCheckInterface.cancel();
        YTFaceTracker.Param param = fragment.faceTracker.getParam();
        param.detInterval = -1;
        fragment.faceTracker.setParam(param);

        fragment.changeState(2);
        String faceId = FaceVerifySession.getInstance().inputData.faceId;
        int startCount = fragment.session.reflectStartCount;
        WLogger.w(FacePageFragment.TAG, "start count=" + startCount);
        // For example, a second run finds count 1 and record "1", reports "count=1,record=1",
        // resets both, then leaves count 1 and record "1" again.
        if (startCount > 0) {
            String msg = "多次start:"+startCount;
            WLogger.w(FacePageFragment.TAG, msg);
            EventReporter.report(fragment.getActivity(), "facepage_reflect_duplicate_start", "count="+startCount+",record="+fragment.session.reflectStartRecord, null);
            YTAGReflectLiveCheckInterface.cancel();
            fragment.session.reflectStartCount = 0;
            fragment.session.reflectStartRecord = "";
        }
        fragment.session.reflectStartCount++;
        fragment.session.reflectStartRecord += "1";

        // faceId comes from the session singleton's input data.
        YTAGReflectLiveCheckInterface.start(fragment.getActivity(), fragment.camera, CameraDefaults.counter, faceId, new LiveCheckCallback(fragment));
    }
}
