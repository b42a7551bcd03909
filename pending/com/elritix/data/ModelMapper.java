package com.elritix.data;

import io.reactivex.functions.Predicate;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

// Adapts a Kotlin function to the map and filter interfaces; the case id tells the call sites apart
public final class ModelMapper implements Function, Predicate {
    /**
     * Callers in this package pass ids 0 to 4, 6 to 9 and 13 to 18, each id from only one call
     * site.
     */
    public final int caseId;
    public final Function1 mapper;

    public ModelMapper(int caseId, Function1 mapper) {
        this.caseId = caseId;
        this.mapper = mapper;
    }

    @Override
    public final Object apply(Object t) {
        int caseId = this.caseId;
        Function1 tmp0 = this.mapper;
        // Every branch, default included, makes the same call with the stored function and the
        // input. An unlisted id such as 21 or 23 therefore behaves exactly like a listed one.
        switch (caseId) {
            case 0: {
                return android.support.v4.media.session.a.j(tmp0, "$tmp0", t, "p0", t);
            }
            case 1: {
                return android.support.v4.media.session.a.j(tmp0, "$tmp0", t, "p0", t);
            }
            case 2: {
                return android.support.v4.media.session.a.j(tmp0, "$tmp0", t, "p0", t);
            }
            case 3: {
                return android.support.v4.media.session.a.j(tmp0, "$tmp0", t, "p0", t);
            }
            case 4: {
                return android.support.v4.media.session.a.j(tmp0, "$tmp0", t, "p0", t);
            }
            case 5: {
                return android.support.v4.media.session.a.j(tmp0, "$tmp0", t, "p0", t);
            }
            case 6: {
                return android.support.v4.media.session.a.j(tmp0, "$tmp0", t, "p0", t);
            }
            case 7: {
                return android.support.v4.media.session.a.j(tmp0, "$tmp0", t, "p0", t);
            }
            case 8: {
                return android.support.v4.media.session.a.j(tmp0, "$tmp0", t, "p0", t);
            }
            case 9: {
                return android.support.v4.media.session.a.j(tmp0, "$tmp0", t, "p0", t);
            }
            case 10: {
                return android.support.v4.media.session.a.j(tmp0, "$tmp0", t, "p0", t);
            }
            case 11: {
                return android.support.v4.media.session.a.j(tmp0, "$tmp0", t, "p0", t);
            }
            case 12: {
                return android.support.v4.media.session.a.j(tmp0, "$tmp0", t, "p0", t);
            }
            case 13: {
                return android.support.v4.media.session.a.j(tmp0, "$tmp0", t, "p0", t);
            }
            case 14: {
                return android.support.v4.media.session.a.j(tmp0, "$tmp0", t, "p0", t);
            }
            case 15: {
                return android.support.v4.media.session.a.j(tmp0, "$tmp0", t, "p0", t);
            }
            case 16: {
                return android.support.v4.media.session.a.j(tmp0, "$tmp0", t, "p0", t);
            }
            case 17: {
                return android.support.v4.media.session.a.j(tmp0, "$tmp0", t, "p0", t);
            }
            case 18: {
                return android.support.v4.media.session.a.j(tmp0, "$tmp0", t, "p0", t);
            }
            case 19: {
                return android.support.v4.media.session.a.j(tmp0, "$tmp0", t, "p0", t);
            }
            case 20: {
                return android.support.v4.media.session.a.j(tmp0, "$tmp0", t, "p0", t);
            }
            case 22: {
                return android.support.v4.media.session.a.j(tmp0, "$tmp0", t, "p0", t);
            }
            case 24: {
                return android.support.v4.media.session.a.j(tmp0, "$tmp0", t, "p0", t);
            }
            case 25: {
                return android.support.v4.media.session.a.j(tmp0, "$tmp0", t, "p0", t);
            }
            case 26: {
                return android.support.v4.media.session.a.j(tmp0, "$tmp0", t, "p0", t);
            }
            case 27: {
                return android.support.v4.media.session.a.j(tmp0, "$tmp0", t, "p0", t);
            }
            case 28: {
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
        // The result is cast to Boolean and unboxed, so the function must return a non-null
        // Boolean. A null result fails with NullPointerException and any other type with
        // ClassCastException.
        switch (caseId) {
            case 21: {
                return (Boolean) android.support.v4.media.session.a.j(tmp0, "$tmp0", t, "p0", t);
            }
            default: {
                return (Boolean) android.support.v4.media.session.a.j(tmp0, "$tmp0", t, "p0", t);
            }
        }
    }
}
