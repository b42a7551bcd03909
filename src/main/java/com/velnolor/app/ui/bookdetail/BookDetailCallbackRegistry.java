/*
 * Keeps a static, insertion-ordered map from an id to a weak reference to a
 * BookDetailViewPagerInfo, so the map alone does not keep the object reachable.
 */
package com.velnolor.app.ui.bookdetail;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

import app.model.BookDetailViewPagerInfo;

public abstract class BookDetailCallbackRegistry {
    public static final LinkedHashMap callbacks = new LinkedHashMap<>();

    public static void register(String id, BookDetailViewPagerInfo callback) {
        // put() replaces the entry of an id that is registered again.
        callbacks.put(id, new WeakReference<>(callback));
    }
}
