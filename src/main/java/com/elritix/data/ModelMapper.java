/*
 * Wraps a Kotlin one-argument function for RxJava as both a map Function and a filter Predicate.
 * Each branch in apply and test calls the stored function on the argument as given, so the case id
 * picks a branch but never changes the result. BookLoadTask, ChapterLoadTask and ReportRepository
 * each pass their own ids.
 */
package com.elritix.data;

import io.reactivex.functions.Predicate;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

// Adapts a Kotlin function to the map and filter interfaces; the case id tells the call sites apart
public final class ModelMapper implements Function, Predicate {
    /**
     * Ids used in these files include 0 to 4 for catalog and chapter-detail steps, 6 to 9 for the
     * book path, 13 and 14 for unlock mapping and 15 to 18 for reports; ids without a branch, like
     * 21 and 23 in apply, fall to default.
     */
    public final int caseId;
    /**
     * RxJava rejects a null returned from this function with NullPointerException.
     */
    public final Function1 mapper;

    public ModelMapper(int caseId, Function1 mapper) {
        this.caseId = caseId;
        this.mapper = mapper;
    }

    @Override
    public final Object apply(Object t) {
        int caseId = this.caseId;
        Function1 tmp0 = this.mapper;
        switch (caseId) {
            case 0: {
                return tmp0.invoke(t);
            }
            case 1: {
                return tmp0.invoke(t);
            }
            case 2: {
                return tmp0.invoke(t);
            }
            case 3: {
                return tmp0.invoke(t);
            }
            case 4: {
                return tmp0.invoke(t);
            }
            case 5: {
                return tmp0.invoke(t);
            }
            case 6: {
                return tmp0.invoke(t);
            }
            case 7: {
                return tmp0.invoke(t);
            }
            case 8: {
                return tmp0.invoke(t);
            }
            case 9: {
                return tmp0.invoke(t);
            }
            case 10: {
                return tmp0.invoke(t);
            }
            case 11: {
                return tmp0.invoke(t);
            }
            case 12: {
                return tmp0.invoke(t);
            }
            case 13: {
                return tmp0.invoke(t);
            }
            case 14: {
                return tmp0.invoke(t);
            }
            case 15: {
                return tmp0.invoke(t);
            }
            case 16: {
                return tmp0.invoke(t);
            }
            case 17: {
                return tmp0.invoke(t);
            }
            case 18: {
                return tmp0.invoke(t);
            }
            case 19: {
                return tmp0.invoke(t);
            }
            case 20: {
                return tmp0.invoke(t);
            }
            case 22: {
                return tmp0.invoke(t);
            }
            case 24: {
                return tmp0.invoke(t);
            }
            case 25: {
                return tmp0.invoke(t);
            }
            case 26: {
                return tmp0.invoke(t);
            }
            case 27: {
                return tmp0.invoke(t);
            }
            case 28: {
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
            case 21: {
                return (Boolean) tmp0.invoke(t);
            }
            default: {
                return (Boolean) tmp0.invoke(t);
            }
        }
    }
}
