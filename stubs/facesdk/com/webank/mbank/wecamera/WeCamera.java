// Stands in for WebANK WeCamera: no device here; start and stop tell the listeners, and no frame ever comes.
package com.webank.mbank.wecamera;

import com.webank.mbank.wecamera.hardware.CameraDevice;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class WeCamera {
    private final List<CameraListener> listeners = new CopyOnWriteArrayList<>();
    private final CameraDevice device = zoom -> {};

    public void registerCallback(CameraListener listener) { listeners.add(listener); }

    public void removeCameraListener(CameraListener listener) { listeners.remove(listener); }

    public void start() {
        for (CameraListener l : listeners) l.previewAfterStart(device);
    }

    public void stop() {
        for (CameraListener l : listeners) l.cameraClosed();
    }

    /** Runs queued camera work; there is none without a device. */
    public void execute() {}
}
