package app.face.liveness;

/**
 * The step the face verification is at (5 is the upload) and the verify mode it was started with.
 */
public class FaceSdkParams {
    public enum VerifyMode {GRADE}

    public int state;
    public int mode;
    public int curLiveCheck;
    public boolean actPassed;
    public boolean actCheckFinished;
    public boolean recordFinished;

    public void setState(int state) {
        this.state = state;
    }

    public void nextState() {
        state++;
    }
}
