package text;

/** String building that the compiled string templates left behind. */
public final class StringHelper {
    private StringHelper() {
    }

    /** Appends middle and end to builder and returns the whole text, e.g. ("en:", "abc", ":time") gives "en:abc:time". */
    public static String concat(StringBuilder builder, String middle, String end) {
        builder.append(middle);
        builder.append(end);
        return builder.toString();
    }
}
