// Stands in for Tencent YouTu's reflect-check data: the captured frames and their timing.
package com.tencent.youtu.ytagreflectlivecheck.jni.cppDefine;

public class DataPack {
    public RawImgData[] videoData;
    public long beginTime, changePointTime, offsetSys;
    public long[] changePointTimeList;
    public int frameNum, landMarkNum, width, height, config_begin;
    public byte[] log;
}
