/*
 * String holder whose toString returns it, used as a typed request tag.
 */
package app.net.request;

public class TextWrapper {
    public String text;
    public TextWrapper(String text) {this.text = text;}
    @Override
    public String toString() {
        return text;
    }
}
