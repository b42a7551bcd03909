package com.velnolor.app.ui.reader.end;

import kotlin.jvm.functions.Function1;

import io.reactivex.SingleSource;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * Adapts one Kotlin Function1 to both rd interfaces. accept invokes the function and drops its
 * result, while apply casts the helper's result to SingleSource.
 */
public final class Function1Consumer implements Function, Consumer {

    public final Function1 function;

    public Function1Consumer(Function1 function1) {
        this.function = function1;
    }

    @Override
    public void accept(Object obj) {
        Function1 function1 = this.function;
        function1.invoke(obj);
    }

    @Override
    public Object apply(Object obj) {
        return (SingleSource) function.invoke(obj);
    }
}
