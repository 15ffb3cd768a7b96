// Stands in for Tencent YouTu's uploadable reflect-check data.
package com.tencent.youtu.ytagreflectlivecheck.jni.model;

import java.util.List;

public class ReflectColorData {
    public List<ColorImgData> images_data;
    public List<Long> changepoint_time_list;
    public long begin_time, changepoint_time, offset_sys;
    public int frame_num, landmark_num, width, height, config_begin;
    public String log, version;

    public void setImages_data(List<ColorImgData> data) { images_data = data; }

    public void setBegin_time(long time) { begin_time = time; }

    public void setChangepoint_time(long time) { changepoint_time = time; }

    public void setOffset_sys(long offset) { offset_sys = offset; }

    public void setFrame_num(int n) { frame_num = n; }

    public void setLandmark_num(int n) { landmark_num = n; }

    public void setWidth(int w) { width = w; }

    public void setHeight(int h) { height = h; }

    public void setLog(String log) { this.log = log; }

    public void setConfig_begin(int begin) { config_begin = begin; }
}
