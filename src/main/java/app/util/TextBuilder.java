package app.util;

/**
 * Builds log and message strings piece by piece.
 */
public final class TextBuilder {

    private TextBuilder() {
    }

    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }

    /**
     * Appends value and then suffix to builder and returns the whole text.
     */
    public static String build(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
