// Stand-in for HBRecorder (not served here): codec queries answered from the platform's MediaCodecList.
package com.hbisoft.hbrecorder;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class HBRecorderCodecInfo {
    private static MediaCodecInfo[] encoders() {
        return new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos();
    }

    private static MediaCodecInfo encoder(String mime) {
        for (MediaCodecInfo info : encoders()) {
            if (!info.isEncoder()) continue;
            for (String type : info.getSupportedTypes()) {
                if (type.equalsIgnoreCase(mime)) return info;
            }
        }
        return null;
    }

    private static MediaCodecInfo.VideoCapabilities video(String mime) {
        return encoder(mime).getCapabilitiesForType(mime).getVideoCapabilities();
    }

    private static HashMap<String, String> types(String prefix) {
        HashMap<String, String> map = new HashMap<>();
        for (MediaCodecInfo info : encoders()) {
            if (!info.isEncoder()) continue;
            for (String type : info.getSupportedTypes()) {
                if (type.startsWith(prefix)) map.put(info.getName(), type);
            }
        }
        return map;
    }

    public boolean isMimeTypeSupported(String mime) {
        return encoder(mime) != null;
    }

    public String getDefaultVideoEncoderName(String mime) {
        return encoder(mime).getName();
    }

    public boolean isSizeAndFramerateSupported(int width, int height, int fps, String mime, int orientation) {
        // This stub ignores the orientation argument and checks width and height exactly as given.
        return video(mime).areSizeAndRateSupported(width, height, fps);
    }

    public double getMaxSupportedFrameRate(int width, int height, String mime) {
        return video(mime).getSupportedFrameRatesFor(width, height).getUpper();
    }

    public int getMaxSupportedBitrate(String mime) {
        return video(mime).getBitrateRange().getUpper();
    }

    public boolean isSizeSupported(int width, int height, String mime) {
        return video(mime).isSizeSupported(width, height);
    }

    public String getDefaultVideoFormat() {
        return "MPEG_4";
    }

    public HashMap<String, String> getSupportedVideoMimeTypes() {
        return types("video/");
    }

    public HashMap<String, String> getSupportedAudioMimeTypes() {
        return types("audio/");
    }

    public ArrayList<String> getSupportedVideoFormats() {
        return new ArrayList<>(Collections.singletonList("MPEG_4"));
    }
}
