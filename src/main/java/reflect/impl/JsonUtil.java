package reflect.impl;

import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.internal.Util;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;

/**
 * The Moshi helpers that the generated adapters and the type implementations beside this class
 * call under one name: most are Moshi's own {@link Util}; typeToString and checkNotPrimitive are
 * the two that Moshi keeps package-private.
 */
public final class JsonUtil {
    /** The marker class that a data class's synthetic defaults constructor takes last. */
    public static final Class<?> DEFAULT_CONSTRUCTOR_MARKER = Util.DEFAULT_CONSTRUCTOR_MARKER;
    public static final Class<?> defaultConstructorMarker = DEFAULT_CONSTRUCTOR_MARKER;
    public static final Class<?> flag = DEFAULT_CONSTRUCTOR_MARKER;
    public static final Class<?> defaultsMarker = DEFAULT_CONSTRUCTOR_MARKER;
    public static final Class<?> marker = DEFAULT_CONSTRUCTOR_MARKER;
    public static final Class<?> markerClass = DEFAULT_CONSTRUCTOR_MARKER;
    public static final Class<?> markerType = DEFAULT_CONSTRUCTOR_MARKER;
    public static final Class<?> constructorMarker = DEFAULT_CONSTRUCTOR_MARKER;

    public static final Set<Annotation> NO_ANNOTATIONS = Util.NO_ANNOTATIONS;
    public static final Set<Annotation> EMPTY_ANNOTATIONS = NO_ANNOTATIONS;
    public static final Set<Annotation> emptySet = NO_ANNOTATIONS;
    public static final Set<Annotation> factory = NO_ANNOTATIONS;
    public static final Type[] EMPTY_TYPE_ARRAY = Util.EMPTY_TYPE_ARRAY;

    private JsonUtil() {
    }

    public static JsonDataException unexpectedNull(String propertyName, String jsonName, JsonReader reader) {
        return Util.unexpectedNull(propertyName, jsonName, reader);
    }

    public static JsonDataException unexpectedNullException(String propertyName, String jsonName, JsonReader reader) {
        return Util.unexpectedNull(propertyName, jsonName, reader);
    }

    public static JsonDataException missingProperty(String propertyName, String jsonName, JsonReader reader) {
        return Util.missingProperty(propertyName, jsonName, reader);
    }

    public static JsonDataException missingPropertyException(String propertyName, String jsonName, JsonReader reader) {
        return Util.missingProperty(propertyName, jsonName, reader);
    }

    public static Type canonicalize(Type type) {
        return Util.canonicalize(type);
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
