package face.sdk.util;

import com.webank.mbank.wejson.WeJson;

/**
 * Reads the face service's compare result. A plain stand-in: no decryption is done here, the text
 * is read as plain JSON and the key is not used.
 */
public class ResultDecryptor {
    private static final ResultDecryptor instance = new ResultDecryptor();

    public static ResultDecryptor getInstance() {
        return instance;
    }

    public <T> T decrypt(String text, Class<T> type, String key) throws Exception {
        return new WeJson().fromJson(text, type);
    }
}
