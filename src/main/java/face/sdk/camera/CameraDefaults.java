/*
 * Holds a label fixed at class load and a public counter.
 */
package face.sdk.camera;

public class CameraDefaults {

    public static final String label;
    public static int counter = 0;

    static {
        label = "b";
    }
}
