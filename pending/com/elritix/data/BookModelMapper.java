package com.elritix.data;

import io.reactivex.functions.Predicate;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

// Adapts a Kotlin function to the map and filter interfaces; the case id tells the call sites apart
public final class BookModelMapper implements Function, Predicate {
    /**
     * Callers in this package pass ids 1 to 4 only. Id 6 is listed only in test, and no id appears
     * twice within a method.
     */
    public final int caseId;
    public final Function1 mapper;

    public BookModelMapper(int caseId, Function1 mapper) {
        this.caseId = caseId;
        this.mapper = mapper;
    }

    @Override
    public final Object apply(Object t) {
        int caseId = this.caseId;
        Function1 tmp0 = this.mapper;
        // The branches run from 28 down to 0, but all make the same call. Neither their order nor
        // the gaps at 6 and 23 change the result.
        switch (caseId) {
            case 28: {
                return android.support.v4.media.session.a.j(tmp0, "$tmp0", t, "p0", t);
            }
            case 27: {
                return android.support.v4.media.session.a.j(tmp0, "$tmp0", t, "p0", t);
            }
            case 26: {
                return android.support.v4.media.session.a.j(tmp0, "$tmp0", t, "p0", t);
            }
            case 25: {
                return android.support.v4.media.session.a.j(tmp0, "$tmp0", t, "p0", t);
            }
            case 24: {
                return android.support.v4.media.session.a.j(tmp0, "$tmp0", t, "p0", t);
            }
            case 22: {
                return android.support.v4.media.session.a.j(tmp0, "$tmp0", t, "p0", t);
            }
            case 21: {
                return android.support.v4.media.session.a.j(tmp0, "$tmp0", t, "p0", t);
            }
            case 20: {
                return android.support.v4.media.session.a.j(tmp0, "$tmp0", t, "p0", t);
            }
            case 19: {
                return android.support.v4.media.session.a.j(tmp0, "$tmp0", t, "p0", t);
            }
            case 18: {
                return android.support.v4.media.session.a.j(tmp0, "$tmp0", t, "p0", t);
            }
            case 17: {
                return android.support.v4.media.session.a.j(tmp0, "$tmp0", t, "p0", t);
            }
            case 16: {
                return android.support.v4.media.session.a.j(tmp0, "$tmp0", t, "p0", t);
            }
            case 15: {
                return android.support.v4.media.session.a.j(tmp0, "$tmp0", t, "p0", t);
            }
            case 14: {
                return android.support.v4.media.session.a.j(tmp0, "$tmp0", t, "p0", t);
            }
            case 13: {
                return android.support.v4.media.session.a.j(tmp0, "$tmp0", t, "p0", t);
            }
            case 12: {
                return android.support.v4.media.session.a.j(tmp0, "$tmp0", t, "p0", t);
            }
            case 11: {
                return android.support.v4.media.session.a.j(tmp0, "$tmp0", t, "p0", t);
            }
            case 10: {
                return android.support.v4.media.session.a.j(tmp0, "$tmp0", t, "p0", t);
            }
            case 9: {
                return android.support.v4.media.session.a.j(tmp0, "$tmp0", t, "p0", t);
            }
            case 8: {
                return android.support.v4.media.session.a.j(tmp0, "$tmp0", t, "p0", t);
            }
            case 7: {
                return android.support.v4.media.session.a.j(tmp0, "$tmp0", t, "p0", t);
            }
            case 5: {
                return android.support.v4.media.session.a.j(tmp0, "$tmp0", t, "p0", t);
            }
            case 4: {
                return android.support.v4.media.session.a.j(tmp0, "$tmp0", t, "p0", t);
            }
            case 3: {
                return android.support.v4.media.session.a.j(tmp0, "$tmp0", t, "p0", t);
            }
            case 2: {
                return android.support.v4.media.session.a.j(tmp0, "$tmp0", t, "p0", t);
            }
            case 1: {
                return android.support.v4.media.session.a.j(tmp0, "$tmp0", t, "p0", t);
            }
            case 0: {
                return android.support.v4.media.session.a.j(tmp0, "$tmp0", t, "p0", t);
            }
            default: {
                return android.support.v4.media.session.a.j(tmp0, "$tmp0", t, "p0", t);
            }
        }
    }

    @Override
    public final boolean test(Object t) {
        int caseId = this.caseId;
        Function1 tmp0 = this.mapper;
        // The result is unboxed from Boolean, so a null or non-Boolean return from the function
        // throws instead of yielding false.
        switch (caseId) {
            case 6: {
                return (Boolean) android.support.v4.media.session.a.j(tmp0, "$tmp0", t, "p0", t);
            }
            default: {
                return (Boolean) android.support.v4.media.session.a.j(tmp0, "$tmp0", t, "p0", t);
            }
        }
    }
}
