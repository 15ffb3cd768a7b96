// Stands in for Tencent YouTu's captured frame.
package com.tencent.youtu.ytagreflectlivecheck.jni.cppDefine;

public class RawImgData {
    public byte[] frameBuffer;
    public String checksum;
    public long captureTime;
    public int x, y;
}
