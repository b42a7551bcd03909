/*
 * Wraps a Kotlin Function1 as an RxJava Consumer so that a lambda can be passed wherever RxJava
 * wants a Consumer, such as doOnNext or doOnSuccess. The int given at construction only chooses a
 * switch branch in accept, and every branch, including default, makes the same single call. So the
 * function's side effects are the only result.
 */
package com.velnolor.app.ui.search.result;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class FunctionConsumer implements Consumer {

    /**
     * Chosen by the caller and never changed. SearchViewModel passes 1 through 5, and any other
     * int behaves the same because it falls to the default branch.
     */
    public final int type;

    /**
     * Invoked once per accepted value. Its return value is discarded, and the constructor stores
     * it without a null check, so a null function fails with NullPointerException on the first
     * value rather than at construction.
     */
    public final Function1 function;

    public FunctionConsumer(int type, Function1 function) {
        this.type = type;
        this.function = function;
    }

    // Every type forwards the value unchanged to the wrapped function.
    @Override
    public final void accept(Object obj) {
        // One value in gives exactly one invoke call. An exception thrown by the function passes
        // straight out of accept, which in a doOnNext or doOnSuccess turns the stream into an
        // error.
        switch (this.type) {
            case 0:
                this.function.invoke(obj);
                break;
            case 1:
                this.function.invoke(obj);
                break;
            case 2:
                this.function.invoke(obj);
                break;
            case 3:
                this.function.invoke(obj);
                break;
            case 4:
                this.function.invoke(obj);
                break;
            case 5:
                this.function.invoke(obj);
                break;
            case 6:
                this.function.invoke(obj);
                break;
            case 7:
                this.function.invoke(obj);
                break;
            case 8:
                this.function.invoke(obj);
                break;
            case 9:
                this.function.invoke(obj);
                break;
            case 10:
                this.function.invoke(obj);
                break;
            case 11:
                this.function.invoke(obj);
                break;
            case 12:
                this.function.invoke(obj);
                break;
            case 13:
                this.function.invoke(obj);
                break;
            case 14:
                this.function.invoke(obj);
                break;
            case 15:
                this.function.invoke(obj);
                break;
            case 16:
                this.function.invoke(obj);
                break;
            case 17:
                this.function.invoke(obj);
                break;
            case 18:
                this.function.invoke(obj);
                break;
            case 19:
                this.function.invoke(obj);
                break;
            case 20:
                this.function.invoke(obj);
                break;
            case 21:
                this.function.invoke(obj);
                break;
            case 22:
                this.function.invoke(obj);
                break;
            case 23:
                this.function.invoke(obj);
                break;
            case 24:
                this.function.invoke(obj);
                break;
            case 25:
                this.function.invoke(obj);
                break;
            case 26:
                this.function.invoke(obj);
                break;
            case 27:
                this.function.invoke(obj);
                break;
            case 28:
                this.function.invoke(obj);
                break;
            // Reached by every type outside 0 to 28, negative values included. It does the same as
            // the numbered cases.
            default:
                this.function.invoke(obj);
                break;
        }
    }
}
