/*
 * Logs, at error level, what the device's encoders can do for H.264 ("video/avc") on the
 * multi-function test page. A recorder is built only to read its default width and height, and
 * these feed the size and frame-rate queries on the codec-info object. When the type is
 * unsupported, one line is logged; otherwise it logs the default encoder, limits, size checks at
 * full and half size, and every supported video and audio encoder and video format.
 */
package app.ui.listener;

import android.util.Log;
import android.view.View;

import com.alrelio.cloud.ui.activity.TestActivity;
import com.hbisoft.hbrecorder.HBRecorder;
import com.hbisoft.hbrecorder.HBRecorderCodecInfo;

import java.util.ArrayList;
import java.util.Map;

/**
 * @classDesc 类描述：多功能页面 打印编码器信息
 */
public final class CodecInfoClickListener implements View.OnClickListener {
    public final TestActivity activity;

    @Override
    public final void onClick(View v) {
        TestActivity activity = this.activity;
        HBRecorderCodecInfo info = new HBRecorderCodecInfo();
        // The activity is passed twice to the recorder constructor; this method only reads its
        // default dimensions and does not start it.
        HBRecorder recorder = new HBRecorder(activity, activity);
        int defaultWidth = recorder.getDefaultWidth();
        int defaultHeight = recorder.getDefaultHeight();
        // All the queries below sit behind this check, so an unsupported device logs just the
        // single line in the else branch.
        if (info.isMimeTypeSupported("video/avc")) {
            String defaultVideoEncoderName = info.getDefaultVideoEncoderName("video/avc");
            boolean sizeAndFramerateSupported = info.isSizeAndFramerateSupported(defaultWidth, defaultHeight, 30,
                    "video/avc", 1);
            Log.e("EXAMPLE", "THIS IS AN EXAMPLE OF HOW TO USE THE (HBRecorderCodecInfo) TO GET CODEC INFO:");
            Log.e("HBRecorderCodecInfo", "defaultVideoEncoder for (video/avc) -> " + defaultVideoEncoderName);
            Log.e("HBRecorderCodecInfo",
                    "MaxSupportedFrameRate -> " + info.getMaxSupportedFrameRate(defaultWidth, defaultHeight, "video/avc"));
            Log.e("HBRecorderCodecInfo",
                    "MaxSupportedBitrate -> " + info.getMaxSupportedBitrate("video/avc"));
            Log.e("HBRecorderCodecInfo",
                    "isSizeAndFramerateSupported @ Width = " + defaultWidth + " Height = " + defaultHeight
                    + " FPS = 30 -> " + sizeAndFramerateSupported);
            // Integer division truncates, so a default of 1081 by 1920 gives 540 by 960.
            int halfWidth = defaultWidth / 2;
            int halfHeight = defaultHeight / 2;
            boolean halfSizeSupported = info.isSizeAndFramerateSupported(halfWidth, halfHeight, 20, "video/avc", 1);
            Log.e("HBRecorderCodecInfo",
                    "isSizeAndFramerateSupported @ Width = " + halfWidth + " Height = " + halfHeight + " FPS = " + 30
                    + " -> " + halfSizeSupported);
            Log.e("HBRecorderCodecInfo",
                    "isSizeSupported @ Width = " + defaultWidth + " Height = " + defaultHeight + " -> "
                    + info.isSizeSupported(defaultWidth, defaultHeight, "video/avc"));
            Log.e("HBRecorderCodecInfo", "Default Video Format = " + info.getDefaultVideoFormat());
            // Each map entry becomes one log line of the form key -> value; an empty map logs
            // nothing.
            for (Map.Entry<String, String> entry : info.getSupportedVideoMimeTypes().entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                Log.e("HBRecorderCodecInfo", "Supported VIDEO encoders and mime types : " + key + " -> " + value);
            }
            for (Map.Entry<String, String> entry : info.getSupportedAudioMimeTypes().entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                Log.e("HBRecorderCodecInfo", "Supported AUDIO encoders and mime types : " + key + " -> " + value);
            }
            // The list size is read once before the loop, and each format is logged in list order.
            ArrayList<String> supportedVideoFormats = info.getSupportedVideoFormats();
            int size = supportedVideoFormats.size();
            for (int index = 0; index < size; index++) {
                Log.e("HBRecorderCodecInfo", "Available Video Formats : " + supportedVideoFormats.get(index));
            }
        } else {
            Log.e("HBRecorderCodecInfo", "MimeType not supported");
        }
    }

    public CodecInfoClickListener(TestActivity activity) {
        this.activity = activity;
    }
}
