/*
 * Adds a balance-refresh step to RxJava Single and Flowable streams through BalanceTransformer,
 * using the CoreStore given to the constructor. Each method binds a callback to coreStore, wraps
 * it in a RefreshBalanceDispatcher and flat-maps every upstream item through that dispatcher.
 */
package com.elritix.data.transform;

import com.elritix.data.CoreStore;

import io.reactivex.internal.functions.ObjectHelper;

import reactive.BalanceTransformer;
import io.reactivex.Single;

import app.util.ModelMappersKt;
import io.reactivex.Flowable;

public final class ApiTransform implements BalanceTransformer {

    public final CoreStore coreStore;

    public ApiTransform(CoreStore coreStore) {
        this.coreStore = coreStore;
    }

    @Override
    public Single singleRefreshBalance(Single upstream) {
        ModelMappersKt.requireParameterNotNull(coreStore, "$coreStore");
        ModelMappersKt.requireParameterNotNull(upstream, "upstream");
        ApiTransformSingleRefreshBalance onSuccess = new ApiTransformSingleRefreshBalance(coreStore);
        // Kind 3 selects the SingleSource branch of RefreshBalanceDispatcher.apply.
        RefreshBalanceDispatcher mapper = new RefreshBalanceDispatcher(3, onSuccess);
        // flatMap subscribes to the SingleSource that the callback returns for the success value.
        // A ClassCastException from the dispatcher's cast makes the resulting Single fail.
        return upstream.flatMap(mapper);
    }

    public Flowable flowableRefreshBalance(Flowable upstream) {
        ModelMappersKt.requireParameterNotNull(coreStore, "$coreStore");
        ApiTransformFlowableRefreshBalance onNext = new ApiTransformFlowableRefreshBalance(coreStore);
        // Kind 4 falls into the dispatcher's default branch, which also casts the callback's
        // result to SingleSource.
        RefreshBalanceDispatcher mapper = new RefreshBalanceDispatcher(4, onNext);
        // Integer.MAX_VALUE is passed to Flowable as its concurrency, and the check requires a positive
        // value.
        ObjectHelper.verifyPositive(Integer.MAX_VALUE, "maxConcurrency");
        // Each item is mapped to a Single, and all of them may run at once. Their results are
        // emitted in completion order rather than in upstream order.
        return upstream.flatMapSingle(mapper);
    }
}
