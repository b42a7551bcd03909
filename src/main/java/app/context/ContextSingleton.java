/*
 * Lazily creates one shared ContextHolder while holding the INSTANCE lock. It is built from the
 * application context, or from the given context when getApplicationContext returns null. Every
 * later call returns that same holder, whatever context is passed.
 */
package app.context;

import android.content.Context;

import holder.ContextHolder;

public final class ContextSingleton {
    public static final ContextSingleton INSTANCE = new ContextSingleton();
    public ContextHolder instance = null;

    public static ContextHolder getInstance(Context context) {
        ContextSingleton singleton = ContextSingleton.INSTANCE;
        ContextHolder holder;
        synchronized (singleton) {
            if (singleton.instance == null) {
                Context applicationContext = context.getApplicationContext();
                if (applicationContext != null) context = applicationContext;
                singleton.instance = new ContextHolder(context, 0);
            }
            holder = singleton.instance;
        }
        return holder;
    }
}
