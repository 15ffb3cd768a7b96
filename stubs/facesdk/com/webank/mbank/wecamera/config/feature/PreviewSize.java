// Stands in for WebANK WeCamera's size (preview, picture or video).
package com.webank.mbank.wecamera.config.feature;

public class PreviewSize {
    public final int width, height;

    public PreviewSize(int width, int height) { this.width = width; this.height = height; }

    @Override
    public String toString() { return width + "x" + height; }
}
