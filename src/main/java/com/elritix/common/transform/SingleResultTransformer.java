/*
 * Replaces any error raised by a Single with the Single that a resolver lambda returns, as the
 * Single counterpart of CompletableErrorTransform.
 */
package com.elritix.common.transform;

import kotlin.jvm.internal.Intrinsics;

import com.velnolor.app.ui.bookdetail.Function1Adapter;


import io.reactivex.Single;
import io.reactivex.SingleTransformer;

public final class SingleResultTransformer implements SingleTransformer {

    @Override
    public final Single apply(Single it) {
        Intrinsics.checkNotNullParameter(it, "it");
        ExceptionTransformSingleErrorResolverLambda resolver = new ExceptionTransformSingleErrorResolverLambda();
        Function1Adapter adapter = new Function1Adapter(11, resolver);
        // The adapter serves as the Function from Throwable to SingleSource that onErrorResumeNext
        // needs.
        return it.onErrorResumeNext(adapter);
    }
}
