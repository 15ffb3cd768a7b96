/*
 * Turns a ConfigSelection into camera settings for an open legacy android.hardware.Camera. First
 * each selector picks a value from the features the context reports as supported. Then a list of
 * parameter operators writes those values to the camera one at a time. The result is read back
 * from the camera, so the returned config shows what the device accepted. If there is no
 * selection, or picking fails, the current camera parameters are read and returned and nothing is
 * written.
 */
package app.camera.v1;

import android.hardware.Camera;

import com.webank.mbank.wecamera.config.ConfigOperate;
import com.webank.mbank.wecamera.hardware.CameraDevice;
import com.webank.mbank.wecamera.hardware.ConfigOperator;
import com.webank.mbank.wecamera.hardware.v1.V1CameraContext;
import com.webank.mbank.wecamera.hardware.v1.V1ParameterOperator;
import com.webank.mbank.wecamera.log.WeCameraLogger;

import com.webank.mbank.wecamera.config.CameraConfig;
import com.webank.mbank.wecamera.config.ConfigSelection;
import com.webank.mbank.wecamera.config.feature.FpsRange;
import com.webank.mbank.wecamera.config.feature.PreviewSize;
import com.webank.mbank.wecamera.error.ErrorInfo;
import com.webank.mbank.wecamera.error.ErrorReporter;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses the camera and feature lists in the shared context; the device receives the zoom request.
 */
public class V1ConfigOperator implements ConfigOperator {

    /**
     * Target of takeZoom once the other parameters have been applied.
     */
    public CameraDevice device;
    /**
     * Supplies the open Camera and its supported features; both must be set before selectAndApply
     * runs.
     */
    public V1CameraContext context;


    public V1ConfigOperator(CameraDevice device, V1CameraContext context) {
        this.device = device;
        this.context = context;
    }

    /**
     * Any exception from selecting or applying is logged and turned into a null result, so callers
     * must handle null.
     */
    @Override
    public CameraConfig updateConfig(ConfigSelection selection) {
        try {
            return selectAndApply(selection);
        } catch (Exception e) {
            WeCameraLogger
                .e("V1ConfigOperator", e, "update camera config error:%s", e.getMessage());
            return null;
        }
    }

    public final CameraConfig selectAndApply(ConfigSelection selection) {
        final Camera camera = context.camera;

        // pick the values of the selection from what the camera supports
        CameraConfig newConfig = null;
        // A null selection skips picking, leaves newConfig null and leads to the read-only path
        // below.
        if (selection != null) {
            try {
                newConfig = new CameraConfig();
                // When zoom is unsupported, -1 is stored, and the zoom step after the operators
                // then does nothing.
                newConfig.setZoom(context.features.zoomSupported ? selection.zoom : -1.0F);
                // Each selector chooses from its own supported list; a null choice leaves that key
                // out of the config.
                String flashMode = selection.flashModeSelector.select(context.features.flashModes, context);
                if (flashMode != null) {
                    newConfig.values.put(CameraConfig.ConfigKey.FLASH_MODE, flashMode);
                }
                String focusMode = selection.focusModeSelector.select(context.features.focusModes, context);
                if (focusMode != null) {
                    newConfig.values.put(CameraConfig.ConfigKey.FOCUS_MODE, focusMode);
                }
                PreviewSize pictureSize = selection.pictureSizeSelector.select(context.features.pictureSizes, context);
                if (pictureSize != null) {
                    newConfig.values.put(CameraConfig.ConfigKey.PICTURE_SIZE, pictureSize);
                }
                PreviewSize videoSize = selection.videoSizeSelector.select(context.features.videoSizes, context);
                if (videoSize != null) {
                    newConfig.values.put(CameraConfig.ConfigKey.VIDEO_SIZE, videoSize);
                }
                PreviewSize previewSize = selection.previewSizeSelector.select(context.features.previewSizes, context);
                if (previewSize != null) {
                    newConfig.values.put(CameraConfig.ConfigKey.PREVIEW_SIZE, previewSize);
                }
                FpsRange fpsRange = selection.fpsRangeSelector.select(context.features.fpsRanges, context);
                if (fpsRange != null) {
                    newConfig.values.put(CameraConfig.ConfigKey.FPS, fpsRange);
                }
                WeCameraLogger.i("V1ConfigSelector", "get camera config:" + newConfig.toString());
            } catch (Exception e) {
                // Any selector failure drops the partial config, so nothing is applied and only
                // the current state is returned.
                ErrorReporter.report(ErrorInfo.create(21, "read parameter error", e));
                newConfig = null;
            }
        }

        // Fetched before any operator runs; only its max zoom is used later.
        Camera.Parameters parameters = camera.getParameters();
        if (newConfig == null) {
            newConfig = new CameraConfig();
            readConfig(newConfig, parameters);
            return newConfig;
        }

        WeCameraLogger.i("V1ConfigOperator", "start camera config.");
        // The operators below share newConfig, which this holder carries along with the selection.
        ConfigHolder configHolder = new ConfigHolder(newConfig, selection);
        V1CameraContext context = this.context;

        List<V1ParameterOperator> operator = new ArrayList<V1ParameterOperator>();
        newConfig = configHolder.config;

        V1ParameterOperator tempOpe = null;


        // Built-in operators run in this order: focus, flash, preview size, picture size, then
        // fps.
        tempOpe = new FocusModeOperator(configHolder, newConfig);
        if (!operator.contains(tempOpe)) {
            operator.add(tempOpe);
        }

        tempOpe = new FlashModeOperator(configHolder, newConfig);
        if (!operator.contains(tempOpe)) {
            operator.add(tempOpe);
        }

        tempOpe = new PreviewSizeOperator(configHolder, newConfig);
        if (!operator.contains(tempOpe)) {
            operator.add(tempOpe);
        }

        tempOpe = new PictureSizeOperator(configHolder, newConfig);
        if (!operator.contains(tempOpe)) {
            operator.add(tempOpe);
        }

        tempOpe = new FpsOperator(configHolder, newConfig);
        if (!operator.contains(tempOpe)) {
            operator.add(tempOpe);
        }




        //note: user defined operators has the high priority.
        List<ConfigOperate> tmp = configHolder.selection.operates;
        int errorIndex = -1;
        if (tmp != null && tmp.size() > 0) {
            // User operates are walked from last to first and appended after the built-ins, so
            // they run later and their settings win. For operates [A, B], B runs and then A.
            // Entries that are not V1ParameterOperator are skipped.
            for (int i = tmp.size() - 1; i >= 0; i--) {
                ConfigOperate configOperate = tmp.get(i);
                if (configOperate instanceof V1ParameterOperator) {
                    tempOpe = (V1ParameterOperator) configOperate;
                } else {
                    continue;
                }
                if (tempOpe != null && !operator.contains(tempOpe)) {
                    operator.add(tempOpe);
                }
            }
        }


        Exception error = null;
        long time = System.currentTimeMillis();
        for (int i = 0; i < operator.size(); i++) {
            // Each operator gets a fresh Parameters object and commits it right away, so one
            // rejected value does not undo the others.
            Camera.Parameters operParameters = camera.getParameters();
            try {
                operator.get(i).operate(operParameters, context);
                camera.setParameters(operParameters);
            } catch (Exception e) {
                // The loop keeps going after a failure; only the last error and its index are
                // kept.
                error = e;
                errorIndex = i;

            }
        }
        // If operators 1 and 3 both fail, this single report, code 22, names index 3 and its
        // exception.
        if (error != null) {
            ErrorReporter.report(new ErrorInfo(22,
                "set some parameter failed:" + errorIndex, error, "type_normal"));
        }

        WeCameraLogger.d("V1ParasOperator",
            "set config success. use time:" + (System.currentTimeMillis() - time));


        Object zoomTmp = newConfig.values.get(CameraConfig.ConfigKey.ZOOM);
        // No stored zoom counts as -1, which skips zooming.
        float zoom = zoomTmp == null ? -1F : (float) zoomTmp;
        if (zoom >= 0) {
            // Scales the stored zoom by the max zoom. For example, 10 with a max of 30 passes
            // about 0.333.
            device.takeZoom((zoom * 1F / parameters.getMaxZoom()));
        }

        // Overwrites the selected preview size, picture size, focus, flash, fps and zoom with what
        // the camera now reports. The video size is not read back, so it keeps its selected value.
        readConfig(newConfig, context.camera.getParameters());


        return newConfig;
    }

    /**
     * Fills the given config from the parameters and returns that same object.
     */
    public final CameraConfig readConfig(CameraConfig config, Camera.Parameters parameters) {

        //get current parameters
        int[] range = new int[2];
        // Android fills the array with min and max scaled by 1000.
        parameters.getPreviewFpsRange(range);
        FpsRange currentFps = new FpsRange(range[0], range[1]);
        // Zoom becomes a fraction of the max zoom, for example index 15 of 30 gives 0.5, or -1
        // when zoom is unsupported.
        float zoom = parameters.isZoomSupported() ?
            parameters.getZoom() * 1.0f / parameters.getMaxZoom() : -1.0f;

        // This raw zoom index is replaced by the normalized value set further down.
        config.setZoom(parameters.getZoom());

        PreviewSize previewSize = new PreviewSize(parameters.getPreviewSize().width,
            parameters.getPreviewSize().height);
        config.values.put(CameraConfig.ConfigKey.PREVIEW_SIZE, previewSize);


        PreviewSize pictureSize = new PreviewSize(parameters.getPictureSize().width,
            parameters.getPictureSize().height);
        config.values.put(CameraConfig.ConfigKey.PICTURE_SIZE, pictureSize);

        String focusMode = parameters.getFocusMode();
        if (focusMode != null) {
            config.values.put(CameraConfig.ConfigKey.FOCUS_MODE, focusMode);
        }

        // getFlashMode returns null when the camera has no flash setting, and then no flash key is
        // written.
        String flashMode = parameters.getFlashMode();
        if (flashMode != null) {
            config.values.put(CameraConfig.ConfigKey.FLASH_MODE, flashMode);
        }


        // This normalized value is the zoom the returned config holds.
        config.setZoom(zoom);

        config.values.put(CameraConfig.ConfigKey.FPS, currentFps);
        return config;
    }


}
