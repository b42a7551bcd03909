package com.velnolor.app.ui.wallet;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/** Hands a Kotlin lambda to RxJava as a consumer. kind names the call site that built it. */
public final class Function1Consumer implements Consumer {
    public final int kind;
    public final Function1 function;

    public Function1Consumer(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public void accept(Object obj) {
        function.invoke(obj);
    }
}
