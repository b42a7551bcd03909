package reflect.impl;

import java.lang.reflect.Type;

/**
 * The two type helpers of Moshi's internal Util that Moshi keeps package-private; the type
 * implementations beside this class need them. Everything else comes from
 * {@link com.squareup.moshi.internal.Util} itself.
 */
public final class JsonUtil {
    private JsonUtil() {
    }

    /** A class prints as its name; any other type as its own toString(). */
    public static String typeToString(Type type) {
        return type instanceof Class ? ((Class<?>) type).getName() : type.toString();
    }

    /** Type arguments and bounds can't be primitive (List&lt;int&gt; is no type). */
    public static void checkNotPrimitive(Type type) {
        if (type instanceof Class && ((Class<?>) type).isPrimitive()) {
            throw new IllegalArgumentException("Unexpected primitive " + type + ". Use the boxed type.");
        }
    }
}
