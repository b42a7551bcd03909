package com.elritix.data;

import io.reactivex.functions.Function;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import kotlin.jvm.functions.Function1;

/**
 * Hands a Kotlin lambda to RxJava as a mapping function, a consumer, a filter. kind names the call site that built it; every
 * kind invokes the lambda alike.
 */
public final class CategoryWithTitleItemAdapter implements Function, Consumer, Predicate {
    public final int kind;
    public final Function1 function;

    public CategoryWithTitleItemAdapter(int kind, Function1 function) {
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

    @Override
    public boolean test(Object obj) {
        // The lambda must answer a Boolean, or the cast throws.
        return (Boolean) function.invoke(obj);
    }
}
