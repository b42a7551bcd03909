/*
 * Supplies an Android Context on demand by reading it fresh from the shared ContextHolder on every
 * get call.
 */
package app.update;

import android.content.Context;

import emoji.ContextHolder;
import playcore.ValueProvider;

public final class ContextSupplier implements ValueProvider {
    public final ContextHolder contextHolder;

    public ContextSupplier(ContextHolder contextHolder) {
        this.contextHolder = contextHolder;
    }

    @Override
    public final Object get() {
        Context context = contextHolder.context;
        // A holder with no context yet fails here rather than passing null to its consumer.
        if (context == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return context;
    }
}
