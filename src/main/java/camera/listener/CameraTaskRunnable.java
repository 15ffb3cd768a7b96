package camera.listener;

/**
 * Defers controller.execute() to whatever runs this task.
 */
public class CameraTaskRunnable implements Runnable{
    public final CameraDevice2 controller;


    public CameraTaskRunnable(CameraDevice2 controller){
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.execute();
    }
}
