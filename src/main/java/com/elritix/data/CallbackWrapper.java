package com.elritix.data;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Hands a Kotlin lambda to RxJava as a consumer. kind names the call site that built it; every
 * kind invokes the lambda alike.
 */
public final class CallbackWrapper implements Consumer {
    public final int kind;
    public final Function1 function;

    public CallbackWrapper(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public void accept(Object obj) {
        function.invoke(obj);
    }
}
