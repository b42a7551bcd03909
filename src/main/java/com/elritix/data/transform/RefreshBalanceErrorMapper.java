package com.elritix.data.transform;

import io.reactivex.functions.Function;

/**
 * Maps an incoming Throwable through the handler chosen by kind: 0 is flowable, 1 is observable
 * and any other value is single.
 */
public final class RefreshBalanceErrorMapper implements Function {
    public final int kind;
    public final Object target;
    public RefreshBalanceErrorMapper(Object target, int kind) { this.kind = kind; this.target = target; }
    @Override public final Object apply(Object value) {
        switch (kind) {
            // The input must be a Throwable, and anything else fails the cast.
            case 0: return onErrorReturnValue(target, (Throwable) value);
            case 1: return onErrorReturnValue(target, (Throwable) value);
            default: return onErrorReturnValue(target, (Throwable) value);
        }
    }

    /**
     * A failed balance refresh is swallowed: the value that was passing through is emitted
     * unchanged (as ApiTransformSingleRefreshBalance's onErrorReturn does).
     */
    static Object onErrorReturnValue(Object target, Throwable error) {
        return target;
    }
}
