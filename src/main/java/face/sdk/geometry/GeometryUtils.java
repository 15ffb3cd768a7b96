/*
 * Computes the determinant of a 2x2 matrix; for example, rows (1,2) and (3,4) give 1*4-3*2 = -2.
 */
package face.sdk.geometry;

public class GeometryUtils {

    public static final String label;

    static {
        label = "b";
    }

    public static float determinant(float x00, float x01, float x10, float x11) {
        return x00 * x11 - x10 * x01;
    }
}
