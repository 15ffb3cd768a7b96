// Stands in for WebANK WeCamera's config selection: one selector per feature, plus user operators.
package com.webank.mbank.wecamera.config;

import com.webank.mbank.wecamera.config.feature.FpsRange;
import com.webank.mbank.wecamera.config.feature.PreviewSize;

import java.util.ArrayList;
import java.util.List;

public class ConfigSelection {
    public float zoom = -1;
    public FeatureSelector<String> flashModeSelector, focusModeSelector;
    public FeatureSelector<PreviewSize> pictureSizeSelector, videoSizeSelector, previewSizeSelector;
    public FeatureSelector<FpsRange> fpsRangeSelector;
    public List<ConfigOperate> operates = new ArrayList<>();
}
