package holder;

import android.content.Context;

/** Holds the application context that ContextSingleton hands out (its system services are read from it). */
public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context, int unused) {
        this.context = context;
    }
}
