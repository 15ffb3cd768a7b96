// Stand-in for Tencent COS (not served here): upload progress callback.
package com.tencent.cos.xml.listener;

public interface CosXmlProgressListener {
    void onProgress(long complete, long target);
}
