/*
 * Wraps a WeCamera so that whatever thread or handler runs this task calls the camera's execute().
 */
package camera.listener;

import com.webank.mbank.wecamera.WeCamera;

public class CameraTaskRunnable implements Runnable{
    public final WeCamera controller;


    public CameraTaskRunnable(WeCamera controller){
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.execute();
    }
}
