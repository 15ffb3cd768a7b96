/*
 * Provides a lazily created, process-wide holder for the FaceVerifySession instance, plus a
 * serializable InputData record. InputData carries the identifiers, signature, verify mode and
 * licence for one verification request. getInstance uses double-checked locking on the class, so
 * concurrent first calls create only one holder.
 */
package face.sdk.config;

import app.face.liveness.FaceSdkParams;
import app.face.liveness.FaceVerifySession;

import java.io.Serializable;

public class FaceSdkConfig {

    /**
     * Set once when the holder is constructed, so it keeps whatever FaceVerifySession.getInstance
     * returned at that moment.
     */
    public FaceVerifySession config = FaceVerifySession.getInstance();
    /**
     * Volatile so that a thread seeing a non-null value also sees the fully constructed object, as
     * the double-checked pattern requires.
     */
    public static volatile FaceSdkConfig instance;

    public static FaceSdkConfig getInstance() {
        if (instance == null) {
            synchronized (FaceSdkConfig.class) {
                // Checked again inside the lock because another thread may have created the
                // instance between the first check and taking the lock.
                if (instance == null) {
                    instance = new FaceSdkConfig();
                }
            }
        }
        return instance;
    }

    public static class InputData implements Serializable {

        /**
         * Unlike the other fields, faceId is not final and can be reassigned after construction.
         */
        public String faceId = null;

        public final String agreementNo;
        public final String openApiAppId;
        public final String openApiAppVersion;
        public final String openApiNonce;
        public final String openApiUserId;
        public final String openApiSign;
        public final FaceSdkParams.VerifyMode verifyMode;
        public final String keyLicence;

        public InputData(String faceId, String agreementNo, String appId, String version, String nonce,
                         String userId, String sign, FaceSdkParams.VerifyMode verifyMode, String keyLicence) {
            this.faceId = faceId;
            this.agreementNo = agreementNo;
            this.openApiAppId = appId;
            this.openApiAppVersion = version;
            this.openApiNonce = nonce;
            this.openApiUserId = userId;
            this.openApiSign = sign;
            this.verifyMode = verifyMode;
            this.keyLicence = keyLicence;
        }

        @Override
        public String toString() {
            return "InputData{" +
                    "faceId='" + faceId + '\'' +
                    ", agreementNo='" + agreementNo + '\'' +
                    ", openApiAppId='" + openApiAppId + '\'' +
                    ", openApiAppVersion='" + openApiAppVersion + '\'' +
                    ", openApiNonce='" + openApiNonce + '\'' +
                    ", openApiUserId='" + openApiUserId + '\'' +
                    ", openApiSign='" + openApiSign + '\'' +
                    ", verifyMode=" + verifyMode +
                    ", keyLicence='" + keyLicence + '\'' +
                    '}';
        }
    }
}
