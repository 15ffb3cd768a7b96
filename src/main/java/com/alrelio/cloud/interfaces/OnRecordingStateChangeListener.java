/*
 * Callbacks for a recording: one on completion with a file path, one on each state change.
 */
package com.alrelio.cloud.interfaces;

public interface OnRecordingStateChangeListener {

    void onComplete(String filePath);

    void onStateChange();
}
