package emoji;

import android.content.Context;

/** Holds the context that app.update.ContextSupplier hands out. */
public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
