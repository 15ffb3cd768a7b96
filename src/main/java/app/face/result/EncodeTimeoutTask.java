/*
 * Runnable that uploads face data when encoding has finished or timed out, then marks encoding as
 * handled and calls finishEncode. It acts only while encodeHandled is false and verifyStatus is in
 * state 5, so whichever instance runs first does the upload and a later one does nothing.
 */
package app.face.result;

import com.webank.normal.tools.WLogger;

public class EncodeTimeoutTask implements Runnable {
    public final FacePageFragment fragment;
    public final boolean timedOut;

    public EncodeTimeoutTask(FacePageFragment fragment, boolean timedOut) {
        this.fragment = fragment;
        this.timedOut = timedOut;
    }

    @Override
    public void run() {
        if (!fragment.encodeHandled
                && fragment.verifyStatus != null
                && fragment.verifyStatus.state == 5) {
            // On timeout the upload flag depends on whether the file at videoPath passes
            // isVideoValid; without a timeout the video is taken as usable.
            if (timedOut) {
                WLogger.d(FacePageFragment.TAG, "onEncodeFinish timeout!");
                if (!fragment.isVideoValid(fragment.videoPath)) {
                    fragment.uploadFaceData(false);
                }else{
                    fragment.uploadFaceData(true);
                }
            } else {
                fragment.uploadFaceData(true);
            }
            // Set before finishEncode so any later instance fails the first check.
            fragment.encodeHandled = true;
            fragment.finishEncode();

        }
    }
}
