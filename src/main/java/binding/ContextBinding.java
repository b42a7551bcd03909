package binding;

import android.content.Context;

/**
 * Binds a context under a key (the comment store keeps its own under 27).
 */
public final class ContextBinding {
    public final int key;
    public final Context context;

    public ContextBinding(int key, Context context) {
        this.key = key;
        this.context = context;
    }
}
