package app.face.liveness;

import android.content.Context;

import com.tencent.bugly.webank.crashreport.CrashReport;

/**
 * The crash reporter's callback for the face verification.
 */
public class CrashCallback extends CrashReport.CrashHandleCallback {
    public final Context context;

    public CrashCallback(Context context) {
        this.context = context;
    }
}
