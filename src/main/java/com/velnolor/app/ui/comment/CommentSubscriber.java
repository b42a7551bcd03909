/*
 * Lets CommentViewModel pass Kotlin one-argument functions into RxJava chains. The view model
 * passes type 0 and 1 wrappers to map, where apply calls the function and returns its result. It
 * passes types 14, 15 and 16 to doOnSuccess or doOnNext, where accept calls the function and drops
 * its result. The type code is fixed at construction and is the only state besides the function.
 */
package com.velnolor.app.ui.comment;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import resource.Resource;

/**
 * Wraps a function as a consumer or mapper; the type selects the call site.
 */
public final class CommentSubscriber implements Consumer, Function {

    /**
     * Any int is accepted without checks; only accept can treat it differently.
     */
    public final int type;
    /**
     * The wrapped function: accept ignores its return value, while apply casts it to Resource.
     */
    public final Function1 function;

    public CommentSubscriber(int type, Function1 function1) {
        this.type = type;
        this.function = function1;
    }

    /**
     * Type 0 is routed through CommentCallbackInvoker.accept. Every other value,
     * including any above 18, simply invokes the function with the item.
     */
    @Override
    public void accept(Object obj) {
        int none = this.type;
        Object obj2 = obj;
        switch (none) {
            case 0:
                CommentCallbackInvoker.accept(this.function, obj2);
                break;
            case 1:
                int none2 = CommentFragment.NONE;
                this.function.invoke(obj2);
                break;
            case 2:
                int none3 = CommentFragment.NONE;
                this.function.invoke(obj2);
                break;
            case 3:
                int none4 = CommentFragment.NONE;
                this.function.invoke(obj2);
                break;
            case 4:
                int none5 = CommentFragment.NONE;
                this.function.invoke(obj2);
                break;
            case 5:
                int none6 = CommentFragment.NONE;
                this.function.invoke(obj2);
                break;
            case 6:
                int none7 = CommentFragment.NONE;
                this.function.invoke(obj2);
                break;
            case 7:
                int none8 = CommentFragment.NONE;
                this.function.invoke(obj2);
                break;
            case 8:
                int none9 = CommentFragment.NONE;
                this.function.invoke(obj2);
                break;
            case 9:
                int none10 = CommentFragment.NONE;
                this.function.invoke(obj2);
                break;
            case 10:
                int none11 = CommentFragment.NONE;
                this.function.invoke(obj2);
                break;
            case 11:
                int none12 = CommentFragment.NONE;
                this.function.invoke(obj2);
                break;
            case 12:
                this.function.invoke(obj2);
                break;
            case 13:
                this.function.invoke(obj2);
                break;
            case 14:
                this.function.invoke(obj2);
                break;
            case 15:
                this.function.invoke(obj2);
                break;
            case 16:
                this.function.invoke(obj2);
                break;
            case 17:
                this.function.invoke(obj2);
                break;
            case 18:
                this.function.invoke(obj2);
                break;
            default:
                this.function.invoke(obj2);
                break;
        }
    }

    @Override
    public Object apply(Object obj) {
        int none = this.type;
        Object obj2 = obj;
        // Every branch does the same thing, so the type has no effect here. A result that is not a
        // Resource fails the cast with ClassCastException. A null result passes the cast, but
        // RxJava's map then rejects it as a null value.
        switch (none) {
            case 0:
                return (Resource) this.function.invoke(obj2);
            case 1:
                return (Resource) this.function.invoke(obj2);
            case 2:
                return (Resource) this.function.invoke(obj2);
            default:
                return (Resource) this.function.invoke(obj2);
        }
    }
}
