/*
 * Wraps a Provider so that its get runs at most once and the result is cached. Double-checked
 * locking on volatile fields keeps every call after the first lock-free.
 */
package app.provider;

import com.google.firebase.inject.Provider;

public final class LazyProvider implements Provider {
    public static final Object UNINITIALIZED = new Object();
    public volatile Object value = UNINITIALIZED;
    public volatile Provider provider;

    public LazyProvider(Provider provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        Object result = value;

        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = value;
                if (result == UNINITIALIZED) {
                    result = provider.get();
                    value = result;
                    // The wrapped provider is dropped after the first call. Because the
                    // UNINITIALIZED sentinel rather than null marks the unset state, a null result
                    // is cached too.
                    provider = null;
                }
            }
        }
        return result;
    }
}
