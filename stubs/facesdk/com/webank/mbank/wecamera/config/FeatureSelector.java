// Stands in for WebANK WeCamera's feature selector: picks one of the supported values, or null.
package com.webank.mbank.wecamera.config;

import com.webank.mbank.wecamera.hardware.CameraV;

import java.util.List;

public interface FeatureSelector<T> {
    T select(List<T> supported, CameraV camera);
}
