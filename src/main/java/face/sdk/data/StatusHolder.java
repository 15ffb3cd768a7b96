/*
 * Mutable status pair; code starts at 0 and message at null.
 */
package face.sdk.data;

public class StatusHolder {
    public int code = 0;
    public String message = null;
}
