package strings;

/**
 * The steps of the data classes' hashCode and toString written out by hand: one string field
 * folded into a running hash, and the last field plus the closing text appended.
 */
public final class BuilderHelpers {
    private BuilderHelpers() {
    }

    /** (hash + value's hash) * multiplier, the step that adds one more field after hash. */
    public static int addHash(String value, int hash, int multiplier) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static String appendAndClose(StringBuilder builder, String value, String close) {
        return builder.append(value).append(close).toString();
    }

    public static String appendObjectAndClose(StringBuilder builder, Object value, String close) {
        return builder.append(value).append(close).toString();
    }
}
