package storage;

import android.content.Context;

/**
 * The local side of a store that keeps its data through the application context; kind tells
 * which store (the system settings use 1).
 */
public final class ContextStore {
    public final Context context;
    public final int kind;

    public ContextStore(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
