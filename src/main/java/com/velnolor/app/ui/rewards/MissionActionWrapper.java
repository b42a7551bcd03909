/*
 * Adapts a Kotlin Function1 to the RxJava Function and Consumer interfaces so one lambda can be
 * handed to operators such as flatMapSingle, map, doOnNext, doOnSuccess and doOnError. Both
 * methods call the wrapped function with their argument; type only decides how apply casts the
 * result.
 */
package com.velnolor.app.ui.rewards;

import resource.Resource;

import kotlin.jvm.functions.Function1;

import io.reactivex.SingleSource;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class MissionActionWrapper implements Function, Consumer {

    public final int type;
    public final Function1 function;

    public MissionActionWrapper(int type, Function1 function) {
        this.type = type;
        this.function = function;
    }

    @Override
    public final void accept(Object v) {
        // Every branch, default included, just invokes the function and drops what it returns, so
        // type has no effect here.
        Function1 function1 = function;
        switch (type) {
            case 0:
                function1.invoke(v);
                return;
            case 1:
                function1.invoke(v);
                return;
            case 2:
                function1.invoke(v);
                return;
            case 3:
                function1.invoke(v);
                return;
            case 4:
                function1.invoke(v);
                return;
            case 5:
                function1.invoke(v);
                return;
            case 6:
                function1.invoke(v);
                return;
            case 7:
                function1.invoke(v);
                return;
            case 8:
                function1.invoke(v);
                return;
            case 9:
                function1.invoke(v);
                return;
            case 10:
                function1.invoke(v);
                return;
            case 11:
                function1.invoke(v);
                return;
            case 12:
                function1.invoke(v);
                return;
            case 13:
                function1.invoke(v);
                return;
            case 14:
                function1.invoke(v);
                return;
            case 15:
                function1.invoke(v);
                return;
            default:
                function1.invoke(v);
                return;
        }
    }

    @Override
    public final Object apply(Object it) {
        // Types 0 to 4 return the result uncast, 5 to 7 cast it to SingleSource as flatMapSingle
        // needs, and any other type to Resource; a result of the wrong class throws
        // ClassCastException inside the stream. In MissionViewModel, type 8 feeds map and types 5,
        // 6 and 7 feed flatMapSingle.
        Function1 function1 = function;
        switch (type) {
            case 0:
                return function1.invoke(it);
            case 1:
                return function1.invoke(it);
            case 2:
                return function1.invoke(it);
            case 3:
                return function1.invoke(it);
            case 4:
                return function1.invoke(it);
            case 5:
                return (SingleSource) function1.invoke(it);
            case 6:
                return (SingleSource) function1.invoke(it);
            case 7:
                return (SingleSource) function1.invoke(it);
            default:
                return (Resource) function1.invoke(it);
        }
    }

}
