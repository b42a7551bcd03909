package app.framework.common.ui.reader_group;

/**
 * Starts the text of a data class's toString: the five parts appended in order, the builder left
 * open for the caller to finish.
 */
public final class AnalyticsJsonBuilder {
    public static StringBuilder buildStringBuilder(String s1, Object v1, String s2, Object v2, String s3) {
        StringBuilder sb = new StringBuilder();
        sb.append(s1);
        sb.append(v1);
        sb.append(s2);
        sb.append(v2);
        sb.append(s3);
        return sb;
    }
}
