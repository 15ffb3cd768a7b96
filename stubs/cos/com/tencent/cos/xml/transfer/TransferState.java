// Stand-in for Tencent COS (not served here): the final states of an upload.
package com.tencent.cos.xml.transfer;

public enum TransferState {
    COMPLETED, FAILED
}
