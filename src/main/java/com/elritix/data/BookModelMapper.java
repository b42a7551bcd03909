/*
 * Wraps a Kotlin one-argument function so it can be passed to RxJava as a map Function or a filter
 * Predicate. Each branch of apply and of test invokes the same stored function on the argument
 * unchanged, so the case id picks a branch but never changes the result.
 */
package com.elritix.data;

import io.reactivex.functions.Predicate;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

// Adapts a Kotlin function to the map and filter interfaces; the case id tells the call sites apart
public final class BookModelMapper implements Function, Predicate {
    /**
     * Any int is accepted; ids without their own branch, such as 6 or 23 in apply, reach the
     * default branch, which behaves the same.
     */
    public final int caseId;
    /**
     * Called once per item, and whatever it returns is the emitted value; RxJava rejects a null
     * returned from it with NullPointerException.
     */
    public final Function1 mapper;

    public BookModelMapper(int caseId, Function1 mapper) {
        this.caseId = caseId;
        this.mapper = mapper;
    }

    /**
     * Returns the function's result as is; BookLoadTask uses ids 1 to 3 for its network steps and
     * 4 for the cached-book step.
     */
    @Override
    public final Object apply(Object t) {
        int caseId = this.caseId;
        Function1 tmp0 = this.mapper;
        switch (caseId) {
            case 28: {
                return tmp0.invoke(t);
            }
            case 27: {
                return tmp0.invoke(t);
            }
            case 26: {
                return tmp0.invoke(t);
            }
            case 25: {
                return tmp0.invoke(t);
            }
            case 24: {
                return tmp0.invoke(t);
            }
            case 22: {
                return tmp0.invoke(t);
            }
            case 21: {
                return tmp0.invoke(t);
            }
            case 20: {
                return tmp0.invoke(t);
            }
            case 19: {
                return tmp0.invoke(t);
            }
            case 18: {
                return tmp0.invoke(t);
            }
            case 17: {
                return tmp0.invoke(t);
            }
            case 16: {
                return tmp0.invoke(t);
            }
            case 15: {
                return tmp0.invoke(t);
            }
            case 14: {
                return tmp0.invoke(t);
            }
            case 13: {
                return tmp0.invoke(t);
            }
            case 12: {
                return tmp0.invoke(t);
            }
            case 11: {
                return tmp0.invoke(t);
            }
            case 10: {
                return tmp0.invoke(t);
            }
            case 9: {
                return tmp0.invoke(t);
            }
            case 8: {
                return tmp0.invoke(t);
            }
            case 7: {
                return tmp0.invoke(t);
            }
            case 5: {
                return tmp0.invoke(t);
            }
            case 4: {
                return tmp0.invoke(t);
            }
            case 3: {
                return tmp0.invoke(t);
            }
            case 2: {
                return tmp0.invoke(t);
            }
            case 1: {
                return tmp0.invoke(t);
            }
            case 0: {
                return tmp0.invoke(t);
            }
            default: {
                return tmp0.invoke(t);
            }
        }
    }

    /**
     * The result is cast to Boolean and unboxed, so a non-Boolean result throws ClassCastException
     * and a null result throws NullPointerException.
     */
    @Override
    public final boolean test(Object t) {
        int caseId = this.caseId;
        Function1 tmp0 = this.mapper;
        switch (caseId) {
            case 6: {
                return (Boolean) tmp0.invoke(t);
            }
            default: {
                return (Boolean) tmp0.invoke(t);
            }
        }
    }
}
