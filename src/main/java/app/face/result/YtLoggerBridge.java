/*
 * Forwards log lines from the live-check native library to both the app's debug log and the
 * crash-report log, keeping the original tag. The stored fragment is not used when logging.
 */
package app.face.result;

import com.tencent.bugly.webank.crashreport.BuglyLog;
import com.tencent.youtu.ytagreflectlivecheck.jni.YTAGReflectLiveCheckJNIInterface;
import com.webank.normal.tools.WLogger;

public class YtLoggerBridge implements YTAGReflectLiveCheckJNIInterface.IYtLoggerListener {
    public final FacePageFragment fragment;

    public YtLoggerBridge(FacePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void log(String logTag, String logText) {
        WLogger.d(logTag, logText);
        BuglyLog.i(logTag, logText);
    }
}
