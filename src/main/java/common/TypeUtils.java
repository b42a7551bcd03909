package common;

import com.squareup.moshi.Types;

import java.lang.reflect.Type;

/** Builds the generic types that Moshi adapters are looked up with. */
public final class TypeUtils {
    private TypeUtils() {
    }

    /** raw parameterized by argument, e.g. (List, String) gives List<String>. */
    public static Type parameterizedTypeOf(Class raw, Class argument) {
        return Types.newParameterizedType(raw, argument);
    }
}
