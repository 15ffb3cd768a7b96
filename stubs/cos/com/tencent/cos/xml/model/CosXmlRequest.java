// Stand-in for Tencent COS (not served here): base of the requests handed back to the result listeners.
package com.tencent.cos.xml.model;

public class CosXmlRequest {
}
