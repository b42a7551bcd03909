package com.velnolor.app.ui.home;

import kotlin.jvm.functions.Function1;

/**
 * The consumer body of HomeFragment's view listeners: hands the value to the fragment's callback.
 */
public final class HomeFragment$ensureViewListener$2 {

    private HomeFragment$ensureViewListener$2() {
    }

    public static void forward(Function1 handler, Object value) {
        handler.invoke(value);
    }
}
