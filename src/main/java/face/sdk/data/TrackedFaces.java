/*
 * Wraps an array of tracked faces; the array starts null.
 */
package face.sdk.data;

import com.tencent.youtu.liveness.YTFaceTracker;

public class TrackedFaces {
    public YTFaceTracker.TrackedFace[] faces;
}
