// Stands in for WebANK WeCamera's config operator.
package com.webank.mbank.wecamera.hardware;

import com.webank.mbank.wecamera.config.CameraConfig;
import com.webank.mbank.wecamera.config.ConfigSelection;

public interface ConfigOperator {
    CameraConfig updateConfig(ConfigSelection selection);
}
