/*
 * Fans each camera lifecycle event out to every listener in its public list, so one object can be
 * registered with the camera while many observers receive the calls. Start-side events (open,
 * config change, preview start) go in list order. Stop-side events (preview stop, close) go in
 * reverse, so the last listener added is the first told about teardown.
 */
package camera.listener;

import com.webank.mbank.wecamera.CameraListener;
import com.webank.mbank.wecamera.hardware.CameraDevice;
import com.webank.mbank.wecamera.hardware.CameraV;
import com.webank.mbank.wecamera.view.CameraView;

import java.util.ArrayList;
import java.util.List;

import com.webank.mbank.wecamera.config.CameraConfig;
import com.webank.mbank.wecamera.config.feature.CameraFacing;

public class CameraListenerDispatcher implements CameraListener{

    /**
     * Public and mutable: callers add and remove entries directly, and insertion order decides the
     * notification order below.
     */
    public List<CameraListener> listeners = new ArrayList<>();

    @Override
    public void cameraClosed() {
        // Walks from the last index down to 0, the reverse of cameraOpened; with listeners [A, B],
        // B hears the close before A.
        for(int i=listeners.size()-1; i>=0;i--){
            listeners.get(i).cameraClosed();
        }
    }

    @Override
    public void cameraConfigChanged(CameraFacing change, CameraV cameraV, CameraConfig cameraConfig) {
        for(int i=0; i<listeners.size();i++){
            listeners.get(i).cameraConfigChanged(change,cameraV,cameraConfig);
        }
    }

    @Override
    public void cameraOpened(CameraDevice cameraDevice, CameraV cameraV, CameraConfig cameraConfig) {
        for(int i=0; i<listeners.size();i++){
            listeners.get(i).cameraOpened(cameraDevice,cameraV,cameraConfig);
        }
    }

    @Override
    public void previewAfterStart(CameraDevice cameraDevice) {
        for(int i=0; i<listeners.size();i++){
            listeners.get(i).previewAfterStart(cameraDevice);
        }
    }

    @Override
    public void previewBeforeStart(CameraView cameraView, CameraConfig cameraConfig,
                                   CameraFacing cameraFacing, CameraV cameraV) {
        for(int i=0; i<listeners.size();i++){
            listeners.get(i).previewBeforeStart(cameraView,cameraConfig,cameraFacing,cameraV);
        }
    }

    @Override
    public void previewBeforeStop(CameraDevice cameraDevice) {
        // Reverse order, matching cameraClosed, so teardown mirrors the forward order used by
        // previewAfterStart.
        for(int i= listeners.size() -1; i>=0;i--){
            listeners.get(i).previewBeforeStop(cameraDevice);
        }
    }
}
