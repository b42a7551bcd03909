/*
 * Holds a Provider that may not be available yet, marked by the EMPTY_PROVIDER sentinel. While the
 * sentinel is in place, registerDeferred chains each new listener onto registration. Otherwise it
 * calls the listener straight away with the current provider. get delegates to whatever provider
 * is current.
 */
package app.provider;

import callback.DeferredComponent;
import callback.Listener;
import com.google.firebase.inject.Provider;

public final class DeferredProvider implements Provider, DeferredComponent {
    public static final androidx.core.splashscreen.b_2 EMPTY_LISTENER = new androidx.core.splashscreen.b_2(28);
    public static final BannerItem EMPTY_PROVIDER = new BannerItem(1);
    public Listener registration;
    public volatile Provider provider;

    public DeferredProvider(androidx.core.splashscreen.b_2 registration, Provider provider) {
        this.registration = registration;
        this.provider = provider;
    }

    public final void registerDeferred(Listener listener) {
        Provider provider = this.provider;
        // This is the lock-free fast path: the volatile read lets an already available provider be
        // handed over without synchronizing.
        if (provider != EMPTY_PROVIDER) {
            listener.onResult(provider);
            return;
        }

        Provider deferredProvider = null;
        synchronized (this) {
            // The provider is re-read under the lock because it may have been replaced between the
            // first check and acquiring the lock. The new chain object wraps the previous
            // registration together with this listener. The listener itself is called outside the
            // lock.
            provider = this.provider;
            if (provider != EMPTY_PROVIDER) {
                deferredProvider = provider;
            } else {
                final Listener prev = this.registration;
                this.registration = new androidx.privacysandbox.ads.adservices.java.internal.a(3, prev, listener);
            }
        }

        if (deferredProvider != null) {
            listener.onResult(provider);
        }
    }

    @Override
    public final Object get() {
        return provider.get();
    }
}
