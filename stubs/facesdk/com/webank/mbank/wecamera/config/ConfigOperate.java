// Stands in for WebANK WeCamera's user config operator marker.
package com.webank.mbank.wecamera.config;

public interface ConfigOperate {}
