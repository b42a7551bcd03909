/*
 * Keeps listener callbacks, each paired with the Executor it should run on, in a map of inner
 * concurrent maps keyed by class and guarded by the instance lock. registerEvent files every
 * callback under one fixed class key.
 */
package app.provider;

import event.ComponentRegistrar;
import event.EventRegistrar;
import event.ListenerCallback;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class CallbackRegistry implements ComponentRegistrar, EventRegistrar {

    public final HashMap listeners = new HashMap();
    public ArrayDeque pendingEvents = new ArrayDeque();
    public final Executor executor;

    public CallbackRegistry(Executor executor) {
        this.executor = executor;
    }

    public final void registerEvent(Executor executor, ListenerCallback listenerCallback) {
        // Holding the instance lock makes the check-then-create of the inner map atomic. A null
        // executor throws before anything is stored, and registering the same callback twice keeps
        // only its latest executor.
        synchronized (this) {
            Objects.requireNonNull(executor);
            if (!listeners.containsKey(com.google.firebase.b_2.class)) {
                listeners.put(com.google.firebase.b_2.class, new ConcurrentHashMap());
            }
            ((ConcurrentHashMap) listeners.get(com.google.firebase.b_2.class)).put(listenerCallback, executor);
        }
    }
}
