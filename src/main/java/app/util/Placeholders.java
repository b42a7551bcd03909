package app.util;

import java.util.regex.Pattern;

/**
 * Non-instantiable holder whose only value, DEFAULT_VALUE, is zero.
 */
public abstract class Placeholders {
    public static final int DEFAULT_VALUE = 0;

    static {
        // Pattern for ${...} placeholders; the compiled result is not kept.
        Pattern.compile("\\$\\{(.*?)\\}");
    }
}
