/*
 * Plain holder pairing raw image bytes with a float array and a name; both arrays are stored by
 * reference.
 */
package face.sdk.data;

public class FrameData {

    public byte[] imageData;
    public float[] floatValues;
    public String name;

    public FrameData(byte[] data, float[] floatValues, String name) {
        this.imageData = data;
        this.floatValues = floatValues;
        this.name = name;
    }
}
