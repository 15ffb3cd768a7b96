// Stands in for the WebANK face SDK's device-check package request: its response type.
package com.webank.facelight.net;

public class SendTuringPackage {
    public static class GetFaceCompareTypeResponse {}
}
