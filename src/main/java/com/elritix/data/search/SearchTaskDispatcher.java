/*
 * Adapts a Kotlin one-argument function to RxJava's Consumer and Function interfaces, so the
 * repository can pass its mappers to map().
 */
package com.elritix.data.search;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Runs the wrapped search lambda as a consumer or mapping function; kind picks the lambda's role.
public final class SearchTaskDispatcher implements Consumer, Function {
    /**
     * The repository passes values 0 to 6.
     */
    public final int kind;
    public final Function1 function;

    public SearchTaskDispatcher(int aKind, Function1 aFunction) {
        kind = aKind;
        function = aFunction;
    }

    @Override
    public void accept(Object o) {
        // Every kind invokes the function and drops its result.
        switch (kind) {
            case 0:
                function.invoke(o);
                break;
            case 1:
                function.invoke(o);
                break;
            default:
                function.invoke(o);
                break;
        }
    }

    @Override
    public Object apply(Object o) {
        // Each kind returns the function's result as it is, except kinds above 5: their result is
        // cast to List, which throws ClassCastException for any other type.
        switch (kind) {
            case 0:
                return function.invoke(o);
            case 1:
                return function.invoke(o);
            case 2:
                return function.invoke(o);
            case 3:
                return function.invoke(o);
            case 4:
                return function.invoke(o);
            case 5:
                return function.invoke(o);
            default:
                return (List) function.invoke(o);
        }
    }
}
