// Stands in for Tencent YouTu's reflect-check result pack.
package com.tencent.youtu.ytagreflectlivecheck.jni.cppDefine;

public class FullPack {
    public DataPack AGin;
}
