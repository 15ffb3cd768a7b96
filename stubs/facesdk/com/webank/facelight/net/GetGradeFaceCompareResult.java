// Stands in for the WebANK face SDK's compare-result request: its response type.
package com.webank.facelight.net;

public class GetGradeFaceCompareResult {
    public static class GetResultReflectModeResponse {
        public String code, msg, debugMsg, enMsg;
    }
}
