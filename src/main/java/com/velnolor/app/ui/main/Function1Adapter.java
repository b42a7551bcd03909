/*
 * Wraps a Kotlin Function1 so it can serve as an RxJava Consumer (for doOnNext and subscribe) or
 * Function (for map and flatMapCompletable). Every branch in both methods makes the same call, so
 * kind only tags the instance and does not change behaviour. accept runs the function for its side
 * effect and drops the result, while apply hands the result back to the operator.
 */
package com.velnolor.app.ui.main;

import kotlin.jvm.functions.Function1;

public final class Function1Adapter implements io.reactivex.functions.Consumer, io.reactivex.functions.Function {
    /**
     * Every value, including ones outside the listed cases, behaves the same way.
     */
    public final int kind;
    public final Function1 function;

    public Function1Adapter(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public void accept(Object p0) {
        switch (kind) {
            case 0:
                function.invoke(p0);
                break;
            case 1:
                function.invoke(p0);
                break;
            case 2:
                function.invoke(p0);
                break;
            case 3:
                function.invoke(p0);
                break;
            case 4:
                function.invoke(p0);
                break;
            case 5:
                function.invoke(p0);
                break;
            case 6:
                function.invoke(p0);
                break;
            case 7:
                function.invoke(p0);
                break;
            case 8:
                function.invoke(p0);
                break;
            case 9:
                function.invoke(p0);
                break;
            case 10:
                function.invoke(p0);
                break;
            case 11:
                function.invoke(p0);
                break;
            case 12:
                function.invoke(p0);
                break;
            case 13:
                function.invoke(p0);
                break;
            default :
                function.invoke(p0);
                break;
        }
    }

    @Override
    public Object apply(Object p0) {
        switch (kind) {
            case 0:
                return function.invoke(p0);
            case 1:
                return function.invoke(p0);
            case 2:
                return function.invoke(p0);
            case 3:
                return function.invoke(p0);
            default :
                return function.invoke(p0);
        }
    }

}
