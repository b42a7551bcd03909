package com.elritix.data;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/**
 * Hands a Kotlin lambda to RxJava as a mapping function. kind names the call site that built it; every
 * kind invokes the lambda alike.
 */
public final class IndexedFunction implements Function {
    public final int kind;
    public final Function1 function;

    public IndexedFunction(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public Object apply(Object obj) {
        return function.invoke(obj);
    }
}
