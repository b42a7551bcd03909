package app.util;

import util.ObjectUtils;

/**
 * The data-class hashCode/toString steps of the model classes. hashStringSeeded and hashListSeeded
 * are ObjectUtils' own; the two toString endings are its appendTwoAndGet under their call names.
 */
public abstract class DataClassHelpers extends ObjectUtils {

    public static String appendStringAndClose(StringBuilder sb, String value, String suffix) {
        return appendTwoAndGet(sb, value, suffix);
    }

    public static String appendValueAndClose(StringBuilder sb, Object value, String suffix) {
        return appendTwoAndGet(sb, value, suffix);
    }
}
