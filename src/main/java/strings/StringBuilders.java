package strings;

/** The last step of the data classes' toString: the final value, then the closing text. */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static String appendTail(StringBuilder sb, Object value, String tail) {
        sb.append(value);
        sb.append(tail);
        return sb.toString();
    }
}
