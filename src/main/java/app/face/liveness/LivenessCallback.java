/*
 * Drives the liveness flow on the shared controller from pose-detection events. A passed action
 * advances the flow while flow.actPassed is false. Once it is true, a pass starts a single timer
 * on the UI thread, and that timer advances the flow if recording has not finished in time.
 * Recording callbacks count only when the action flags contain "2" and the flow mode is 2. The
 * first one after the first pass is only marked, and a later one ends recording, cancels the timer
 * and advances the flow.
 */
package app.face.liveness;

import app.face.common.RecordTimer;
import com.webank.facelight.process.PoseDetectProcess;
import com.webank.normal.thread.ThreadOperate;
import com.webank.normal.tools.WLogger;

public class LivenessCallback implements PoseDetectProcess.PoseDetectCallback {
    private static final String TAG = "FaceDetect";

    public final LivenessController controller;

    public LivenessCallback(LivenessController c) {
        controller = c;
    }

    @Override
    public void onPoseDetectFailed(int code, String s, String s2) {
        WLogger.d(TAG, "YTPoseDetectInterface.poseDetect.onFailed: "
                + code + " s: " + s);
    }

    @Override
    public void onCanReflect() {
        WLogger.d(TAG, "onCanReflect");
    }

    @Override
    public void onActResult(int resultCode) {
        // Result code 1 is a passed action; every other code is a failure that is only logged.
        if (resultCode == 1) {
            // Passes that arrive while the flow is in state 2 or 3 are ignored, so a late pass
            // cannot advance the flow again.
            if (controller.flow.state == 3
                    || controller.flow.state == 2) {
                return;
            }
            WLogger.i(TAG, "liveness_act pass:" +
                    controller.flow.actPassed);

            if (!controller.flow.actPassed) {

                WLogger.i(TAG, "first liveness_act pass");
                // firstActPassed lets onRecordingDone tell the first action's recording apart from
                // the final one.
                controller.firstActPassed = true;
                controller.flow.nextState();
            } else {
                // last action: start the recording timeout
                WLogger.i(TAG, "last liveness_act pass:" + controller.timeoutMillis);
                ThreadOperate.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The null check keeps repeated passes from starting more than one timer.
                        if (controller.recordTimer == null) {
                            // The tick interval is half the timeout, so 10000 ms ticks at 5000 ms,
                            // but onTick is empty and only onFinish acts.
                            RecordTimer cdt = new RecordTimer(controller.timeoutMillis, controller.timeoutMillis / 2) {
                                @Override
                                public void onTick(long millisUntilFinished) {

                                }

                                @Override
                                public void onFinish() {
                                    // If recording already finished, the flow was advanced there,
                                    // so the timeout must not advance it twice.
                                    if (!controller.recordingDone) {
                                        WLogger.i(TAG, "isOnRecordingDone time out,go to next");
                                        controller.recordingDone = true;
                                        controller.flow.nextState();
                                    }
                                }
                            };
                            cdt.start();
                            // The timer is stored so onRecordingDone can cancel it.
                            controller.recordTimer = cdt;
                            WLogger.i(TAG, "start counting:" + controller.timeoutMillis);
                        }
                    }
                });
            }
        } else {
            // Codes -4 and -5 get a named warning, -1 and 0 stay silent, and any other code gets a
            // generic warning.
            if (resultCode == -4) {// 灯光不合适
                WLogger.w(TAG, "Act failed: " + resultCode + ",fl_act_light_not_right");
            } else if (resultCode == -5) {// 屏幕抖动
                WLogger.w(TAG, "Act failed: " + resultCode + ",fl_act_screen_shaking");
            } else if (resultCode == -1
                    || resultCode == 0) {
                // these codes are not logged
            } else {
                WLogger.w(TAG, "Act failed: " + resultCode);
            }
        }
    }

    @Override
    public void onRecordingDone(byte[][] videoRecord, int sensorData, int sensorDataLen) {
        WLogger.d(TAG, "onRecordingDone");
        if (controller.actFlags.contains("2")) {
            if (controller.flow.mode == 2) {
                // The first recording after the first pass only sets firstActRecorded and returns,
                // so the next recording is the one that ends the step.
                if (controller.firstActPassed && !controller.firstActRecorded) {
                    WLogger.i(TAG, "first act onRecordingDone");
                    controller.firstActRecorded = true;
                    return;
                }
                WLogger.i(TAG, "====================onRecordingDone end!==========================");
                controller.recordingDone = true;
                // Cancelling and clearing the timer stops onFinish from firing and lets a later
                // pass start a new one.
                if (controller.recordTimer != null) {
                    WLogger.d(TAG, "cancel record timeout cdt");
                    controller.recordTimer.cancel();
                    controller.recordTimer = null;
                }
                // jump over to next stage directly
                controller.flow.nextState();
            }
        }
    }
}
