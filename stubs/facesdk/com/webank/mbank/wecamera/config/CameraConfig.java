// Stands in for WebANK WeCamera's camera config: chosen values by key.
package com.webank.mbank.wecamera.config;

import com.webank.mbank.wecamera.config.feature.PreviewSize;

import java.util.EnumMap;
import java.util.Map;

public class CameraConfig {
    public enum ConfigKey { FLASH_MODE, FOCUS_MODE, PICTURE_SIZE, VIDEO_SIZE, PREVIEW_SIZE, FPS, ZOOM }

    public final Map<ConfigKey, Object> values = new EnumMap<>(ConfigKey.class);

    public PreviewSize getPreviewSize() { return (PreviewSize) values.get(ConfigKey.PREVIEW_SIZE); }

    public void setZoom(float zoom) { values.put(ConfigKey.ZOOM, zoom); }

    @Override
    public String toString() { return "CameraConfig" + values; }
}
