package suppressed;

import java.lang.reflect.Method;
import java.util.Objects;

/**
 * Looks up {@code Throwable#addSuppressed(Throwable)} by reflection; the field stays null where it is missing.
 */
final class SuppressedMethods {

    public static final SuppressedMethods INSTANCE = new SuppressedMethods();

    public static final Method addSuppressedMethod;

    public SuppressedMethods() {
    }

    static {
        // getMethods lists only public methods. The first addSuppressed with exactly one Throwable
        // parameter is chosen.
        Method[] methods = Throwable.class.getMethods();
        int length = methods.length;

        Method it;
        int i = 0;
        while (true) {
            // Reset on each pass, so reaching the end leaves null.
            it = null;
            if (i >= length) {
                break;
            }
            it = methods[i];
            if (Objects.equals(it.getName(), "addSuppressed")) {
                Class<?>[] parameterTypes = it.getParameterTypes();
                Object p = parameterTypes.length == 1 ? parameterTypes[0] : null;
                if (Objects.equals(p, Throwable.class)) {
                    break;
                }
            }
            i++;
        }
        addSuppressedMethod = it;

        // getSuppressed is searched for as well, but the result is not kept
        int length2 = methods.length;
        int j = 0;
        while (j < length2 && !Objects.equals(methods[j].getName(), "getSuppressed")) {
            j++;
        }
    }
}
