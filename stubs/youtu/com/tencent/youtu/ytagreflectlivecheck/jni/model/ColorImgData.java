// Stands in for Tencent YouTu's uploadable frame (image as Base64 text).
package com.tencent.youtu.ytagreflectlivecheck.jni.model;

public class ColorImgData {
    public String image, checksum;
    public long capture_time;
    public int x, y;

    public void setImage(String image) { this.image = image; }

    public void setCapture_time(long time) { capture_time = time; }

    public void setX(int x) { this.x = x; }

    public void setY(int y) { this.y = y; }
}
