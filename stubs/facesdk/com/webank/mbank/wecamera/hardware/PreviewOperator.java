// Stands in for WebANK WeCamera's preview operator.
package com.webank.mbank.wecamera.hardware;

public interface PreviewOperator {
    void startPreview();

    void stopPreview();
}
