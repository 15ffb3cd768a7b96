// Stands in for the WebANK face SDK's light-detection delay listener.
package com.webank.facelight.process;

public interface DelayCalcListener {
    void onDelayCalc();
}
