// Stand-in for Tencent COS (not served here): upload settings; the stand-in always sends the file in one PUT.
package com.tencent.cos.xml.transfer;

public class TransferConfig {
    public static class Builder {
        public Builder setDivisionForUpload(long bytes) {
            return this;
        }

        public Builder setSliceSizeForUpload(long bytes) {
            return this;
        }

        public TransferConfig build() {
            return new TransferConfig();
        }
    }
}
