/*
 * Mutable error record of domain, code, description and reason strings; toString prints all four
 * and shows null for unset ones.
 */
package face.sdk.result;

public class WbFaceError {


    public String domain;
    public String code;
    public String desc;
    public String reason;

    @Override
    public String toString() {
        return "WbFaceError{" +
                "domain='" + domain + '\'' +
                ", code='" + code + '\'' +
                ", desc='" + desc + '\'' +
                ", reason='" + reason + '\'' +
                '}';
    }
}
