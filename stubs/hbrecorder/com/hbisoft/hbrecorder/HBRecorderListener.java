// Stand-in for HBRecorder (not served here): the recorder callbacks the app overrides.
package com.hbisoft.hbrecorder;

public interface HBRecorderListener {
    void HBRecorderOnStart();

    void HBRecorderOnComplete(String path);

    void HBRecorderOnError(int errorCode, String reason);

    void HBRecorderOnStateChange();

    void HBRecorderElapsedTimeUpdate(long elapsedMillis);
}
