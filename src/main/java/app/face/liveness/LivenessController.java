package app.face.liveness;

import app.face.common.RecordTimer;

/**
 * State of the action liveness check that LivenessCallback drives.
 */
public class LivenessController {
    public FaceSdkParams flow;
    public RecordTimer recordTimer;
    public long timeoutMillis;
    public boolean recordingDone;
    public boolean firstActPassed;
    public boolean firstActRecorded;
    /** The liveness types in use, e.g. "2" for the action check. */
    public String actFlags;
}
