package suppressed;

import androidx.annotation.NonNull;

import java.lang.reflect.Method;

/**
 * Calls {@code Throwable#addSuppressed} only if the method has been resolved.
 */
public class ThrowableSuppressor {

    /**
     * Does nothing when addSuppressed was not resolved.
     */
    public void addSuppressed(@NonNull Throwable cause, @NonNull Throwable exception) {
        try {
            Method method = SuppressedMethods.addSuppressedMethod;
            if (method != null) {
                method.invoke(cause, exception);
            }
        } catch (Throwable throwable) {
            // Anything from invoke is rethrown unchanged and unchecked. That includes the
            // InvocationTargetException wrapping an error thrown by addSuppressed itself.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
