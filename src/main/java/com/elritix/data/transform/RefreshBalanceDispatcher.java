package com.elritix.data.transform;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

import io.reactivex.SingleSource;

/**
 * One class serves several lambdas, with kind choosing the body. Note that accept and apply number
 * their branches differently.
 */
public final class RefreshBalanceDispatcher implements Consumer, Function {
    // Selects which refresh-balance lambda this instance stands for.
    public final int kind;
    public final Function1 function;

    public RefreshBalanceDispatcher(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public void accept(Object value) {
        // In accept, 0 is flowable, 1 is observable and any other value is single, so kinds 3 and
        // 4 reach the single handler.
        switch (kind) {
            case 0:
                ApiTransformFlowableRefreshBalanceReturn.acceptValue(function, value);
                return;
            case 1:
                ApiTransformObservableRefreshBalanceReturn.acceptValue(function, value);
                return;
            default:
                ApiTransformSingleRefreshBalanceReturn.acceptValue(function, value);
                return;
        }
    }

    @Override
    public Object apply(Object value) {
        // In apply, 2 is single, while 3 and every other value return the helper's result cast to
        // SingleSource.
        switch (kind) {
            case 0:
                return ApiTransformFlowableRefreshBalanceReturn.applyValue(function, value);
            case 1:
                return ApiTransformObservableRefreshBalanceReturn.applyValue(function, value);
            case 2:
                return ApiTransformSingleRefreshBalanceReturn.applyValue(function, value);
            case 3:
                // The cast throws ClassCastException if the helper returns anything other than a
                // SingleSource.
                return (SingleSource) function.invoke(value);
            default:
                return (SingleSource) function.invoke(value);
        }
    }
}
