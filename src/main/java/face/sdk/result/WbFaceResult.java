/*
 * Outcome flag plus an error; they default to false and null.
 */
package face.sdk.result;

public class WbFaceResult {
    public WbFaceError error;

    public boolean success;
}
