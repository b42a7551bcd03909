package com.elritix.data;

import io.reactivex.functions.Function;
import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Hands a Kotlin lambda to RxJava as a mapping function, a consumer. kind names the call site that built it; every
 * kind invokes the lambda alike.
 */
public final class BannerItemModel implements Function, Consumer {
    public final int kind;
    public final Function1 function;

    public BannerItemModel(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public Object apply(Object obj) {
        return function.invoke(obj);
    }

    @Override
    public void accept(Object obj) {
        function.invoke(obj);
    }
}
