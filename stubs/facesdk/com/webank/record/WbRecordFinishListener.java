// Stands in for the WebANK SDK's video-record finish listener.
package com.webank.record;

public interface WbRecordFinishListener {
    void onRecordFinish();
}
