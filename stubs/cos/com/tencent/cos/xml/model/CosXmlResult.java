// Stand-in for Tencent COS (not served here): base of the results handed to the result listeners.
package com.tencent.cos.xml.model;

public class CosXmlResult {
    public int httpCode;
    public String httpMessage;
    public String accessUrl;

    public String printResult() {
        return httpCode + " " + httpMessage;
    }
}
