/*
 * Wraps a Kotlin Function1 so that one object can be passed to RxJava as a Function, a Predicate
 * or a Consumer. The constructor fixes a kind number and the function, and apply, accept and test
 * each switch on that kind. apply either hands off to mapResult or narrows the function's result
 * with a cast. test unboxes the result to a primitive boolean. accept invokes the function and
 * drops what it returns.
 */
package app.framework.common.ui.reader_group;


import app.util.ModelMappersKt;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import kotlin.jvm.functions.Function1;

import reader.state.ChapterCover;
import reader.state.ChapterState;

import resource.Resource;

/**
 * A single adapter serves the apply, accept and test callbacks. The kind chosen at construction
 * decides how apply treats what function returns. The same number means different things in each
 * method.
 */
public final class Function1Adapter implements io.reactivex.functions.Function, io.reactivex.functions.Predicate, io.reactivex.functions.Consumer {
    /**
     * The wrapped callable. Every branch of all three methods except apply's kind 0 calls invoke
     * on it once, passing the incoming value unchanged.
     */
    public final Function1 function;
    /**
     * Picks the branch in each switch. Because it is final, the branch an instance takes never
     * changes after construction.
     */
    public final int kind;

    /**
     * kind is not range-checked. Values without their own case fall into the default branch of
     * each method.
     */
    public Function1Adapter(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    /**
     * Kind 0 is handled by mapResult. Kinds 2 to 13 cast what function returns to a fixed type, and a
     * mismatch throws ClassCastException. A null passes every cast.
     */
    @Override
    public Object apply(Object obj) {
        int kind = this.kind;
        Function1 function = this.function;
        switch (kind) {
            case 0:
                // Only kind 0 does not invoke here. It passes the function and input to mapResult
                // and returns that result without a further cast.
                return BookReaderViewModel$catalogAction$disposable$1.mapResult(function, obj);
            case 16:
            case 17:
            // Kinds 1, 14 to 17 and any unlisted value land here and expect a List. Any other
            // non-null result throws ClassCastException.
            default:
                WelvaNoFragment.Companion companion = WelvaNoFragment.Companion;
                // The cast checks only the raw List type, not its elements, so a list of any
                // element type passes. A null result is returned as null.
                return (List) function.invoke(obj);
            case 2:
                // Kinds 2, 3 and 11 share this cast. The object returned is the one the function
                // produced, only narrowed to ChapterState.
                return (ChapterState) function.invoke(obj);
            case 3:
                return (ChapterState) function.invoke(obj);
            case 4:
                // Kinds 4 and 12 return the boxed Boolean as it is. Unlike test, apply does not
                // unbox it, so a null result comes back as null instead of throwing.
                return (Boolean) function.invoke(obj);
            case 5:
                return (Resource) function.invoke(obj);
            case 6:
                // Kinds 6, 7, 8 and 10 all expect a Single. The cast checks only the raw type, not
                // what the Single emits.
                return (Single) function.invoke(obj);
            case 7:
                return (Single) function.invoke(obj);
            case 8:
                return (Single) function.invoke(obj);
            case 9:
                // Kind 9 needs a Completable, which is a separate type from Single. A function
                // written for kind 6 that returns a Completable would therefore throw
                // ClassCastException under kind 6.
                return (Completable) function.invoke(obj);
            case 10:
                return (Single) function.invoke(obj);
            case 11:
                return (ChapterState) function.invoke(obj);
            case 12:
                return (Boolean) function.invoke(obj);
            case 13:
                // For kind 13, the result must be a ChapterCover or null.
                return (ChapterCover) function.invoke(obj);
        }
    }

    /**
     * accept ignores what the function returns. For example, a function that returns a List under
     * kind 3 still completes normally, because no cast is applied.
     */
    @Override
    public void accept(Object obj) {
        int kind = this.kind;
        Function1 function = this.function;
        // Cases 0 to 28 and default have identical bodies, so the kind has no effect on what
        // accept does. Each branch passes function to requireParameterNotNull under the label
        // "$tmp0" before invoking it with obj.
        switch (kind) {
            case 0:
                ModelMappersKt.requireParameterNotNull(function, "$tmp0");
                function.invoke(obj);
                break;
            case 1:
                ModelMappersKt.requireParameterNotNull(function, "$tmp0");
                function.invoke(obj);
                break;
            case 2:
                ModelMappersKt.requireParameterNotNull(function, "$tmp0");
                function.invoke(obj);
                break;
            case 3:
                ModelMappersKt.requireParameterNotNull(function, "$tmp0");
                function.invoke(obj);
                break;
            case 4:
                ModelMappersKt.requireParameterNotNull(function, "$tmp0");
                function.invoke(obj);
                break;
            case 5:
                ModelMappersKt.requireParameterNotNull(function, "$tmp0");
                function.invoke(obj);
                break;
            case 6:
                ModelMappersKt.requireParameterNotNull(function, "$tmp0");
                function.invoke(obj);
                break;
            case 7:
                ModelMappersKt.requireParameterNotNull(function, "$tmp0");
                function.invoke(obj);
                break;
            case 8:
                ModelMappersKt.requireParameterNotNull(function, "$tmp0");
                function.invoke(obj);
                break;
            case 9:
                ModelMappersKt.requireParameterNotNull(function, "$tmp0");
                function.invoke(obj);
                break;
            case 10:
                ModelMappersKt.requireParameterNotNull(function, "$tmp0");
                function.invoke(obj);
                break;
            case 11:
                ModelMappersKt.requireParameterNotNull(function, "$tmp0");
                function.invoke(obj);
                break;
            case 12:
                ModelMappersKt.requireParameterNotNull(function, "$tmp0");
                function.invoke(obj);
                break;
            case 13:
                ModelMappersKt.requireParameterNotNull(function, "$tmp0");
                function.invoke(obj);
                break;
            case 14:
                ModelMappersKt.requireParameterNotNull(function, "$tmp0");
                function.invoke(obj);
                break;
            case 15:
                ModelMappersKt.requireParameterNotNull(function, "$tmp0");
                function.invoke(obj);
                break;
            case 16:
                ModelMappersKt.requireParameterNotNull(function, "$tmp0");
                function.invoke(obj);
                break;
            case 17:
                ModelMappersKt.requireParameterNotNull(function, "$tmp0");
                function.invoke(obj);
                break;
            case 18:
                ModelMappersKt.requireParameterNotNull(function, "$tmp0");
                function.invoke(obj);
                break;
            case 19:
                ModelMappersKt.requireParameterNotNull(function, "$tmp0");
                function.invoke(obj);
                break;
            case 20:
                ModelMappersKt.requireParameterNotNull(function, "$tmp0");
                function.invoke(obj);
                break;
            case 21:
                ModelMappersKt.requireParameterNotNull(function, "$tmp0");
                function.invoke(obj);
                break;
            case 22:
                ModelMappersKt.requireParameterNotNull(function, "$tmp0");
                function.invoke(obj);
                break;
            case 23:
                ModelMappersKt.requireParameterNotNull(function, "$tmp0");
                function.invoke(obj);
                break;
            case 24:
                ModelMappersKt.requireParameterNotNull(function, "$tmp0");
                function.invoke(obj);
                break;
            case 25:
                ModelMappersKt.requireParameterNotNull(function, "$tmp0");
                function.invoke(obj);
                break;
            case 26:
                ModelMappersKt.requireParameterNotNull(function, "$tmp0");
                function.invoke(obj);
                break;
            case 27:
                ModelMappersKt.requireParameterNotNull(function, "$tmp0");
                function.invoke(obj);
                break;
            case 28:
                ModelMappersKt.requireParameterNotNull(function, "$tmp0");
                function.invoke(obj);
                break;
            default:
                ModelMappersKt.requireParameterNotNull(function, "$tmp0");
                // Negative kinds and kinds above 28 take this path and behave exactly like the
                // numbered cases.
                function.invoke(obj);
                break;
        }
    }

    /**
     * Every branch casts the result to Boolean and then unboxes it. A non-Boolean result throws
     * ClassCastException, and a null result throws NullPointerException at booleanValue. For
     * example, a function returning Boolean.TRUE makes test return true whatever the kind.
     */
    @Override
    public boolean test(Object obj) {
        int kind = this.kind;
        Function1 function = this.function;
        switch (kind) {
            case 1:
                // Kind 1 computes the answer exactly as kind 14 and default do.
                return ((Boolean) function.invoke(obj)).booleanValue();
            case 14:
                WelvaNoFragment.Companion companion2 = WelvaNoFragment.Companion;
                return ((Boolean) function.invoke(obj)).booleanValue();
            default:
                WelvaNoFragment.Companion companion3 = WelvaNoFragment.Companion;
                // Kind 0 and every kind other than 1 and 14 land here, including values that apply
                // or accept treat differently.
                return ((Boolean) function.invoke(obj)).booleanValue();
        }
    }
}
