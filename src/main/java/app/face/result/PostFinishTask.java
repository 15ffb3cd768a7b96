/*
 * Runnable that animates the status view to 50 and, when the animation ends, lets FinishCallback
 * deliver the stored WbFaceResult and close the activity.
 */
package app.face.result;

import face.sdk.result.WbFaceResult;

public class PostFinishTask implements Runnable {
    public final FacePageFragment fragment;
    public final WbFaceResult result;

    public PostFinishTask(FacePageFragment fragment, WbFaceResult result) {
        this.fragment = fragment;
        this.result = result;
    }

    @Override
    public void run() {
        fragment.previewLayout.statusView.progressTo(50, new FinishCallback(this));
    }
}
