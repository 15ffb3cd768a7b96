// Stands in for Tencent YouTu's face tracker: keeps its parameters, tracks no faces.
package com.tencent.youtu.liveness;

public class YTFaceTracker {
    private Param param = new Param();

    public Param getParam() { return param; }

    public void setParam(Param p) { param = p; }

    public static class Param {
        public int detInterval;
    }

    public static class TrackedFace {}
}
