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
            case 0: return ApiTransform$flowableRefreshBalance$1$1.onErrorReturnValue(target, (Throwable) value);
            case 1: return ApiTransform$observableRefreshBalance$1$1.onErrorReturnValue(target, (Throwable) value);
            default: return ApiTransform$singleRefreshBalance$1$1.onErrorReturnValue(target, (Throwable) value);
        }
    }
}
