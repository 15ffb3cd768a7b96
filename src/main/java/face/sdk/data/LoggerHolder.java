/*
 * Shared static logger: an anonymous implementation that overrides no methods.
 */
package face.sdk.data;

import com.webank.mbank.wecamera.log.WeCameraLogger;

public class LoggerHolder {
    public static WeCameraLogger.Logger logger = new WeCameraLogger.Logger() {};
}
