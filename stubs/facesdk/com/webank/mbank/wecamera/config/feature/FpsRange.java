// Stands in for WebANK WeCamera's preview fps range (Android's values, x1000).
package com.webank.mbank.wecamera.config.feature;

public class FpsRange {
    public final int min, max;

    public FpsRange(int min, int max) { this.min = min; this.max = max; }

    @Override
    public String toString() { return "[" + min + "," + max + "]"; }
}
