// Stands in for Tencent YouTu's reflect-check native bridge: only its log listener type.
package com.tencent.youtu.ytagreflectlivecheck.jni;

public class YTAGReflectLiveCheckJNIInterface {
    public interface IYtLoggerListener {
        void log(String tag, String text);
    }
}
