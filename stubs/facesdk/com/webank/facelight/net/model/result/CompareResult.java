// Stands in for the WebANK face SDK's decrypted compare result.
package com.webank.facelight.net.model.result;

public class CompareResult {
    public String code, msg, retry, sign, liveRate, similarity;
    public RiskInfo riskInfo;
}
