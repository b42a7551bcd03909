/*
 * Replaces any error raised by a Completable with the Completable produced by a resolver lambda,
 * so callers apply one error mapping to their requests.
 */
package com.elritix.common.transform;

import kotlin.jvm.internal.Intrinsics;

import com.velnolor.app.ui.bookdetail.Function1Adapter;

import io.reactivex.Completable;


public abstract class CompletableErrorTransform {

    public static Completable resolveCompletable(io.reactivex.Completable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        ExceptionTransformCompletableErrorResolverLambda resolver = new ExceptionTransformCompletableErrorResolverLambda();
        Function1Adapter adapter = new Function1Adapter(12, resolver);
        // The adapter serves as the Function from Throwable to CompletableSource that
        // onErrorResumeNext needs.
        return it.onErrorResumeNext(adapter);
    }

    /** resolveCompletable, under the name the reward request calls it by. */
    public static Completable apply(io.reactivex.Completable it) {
        return resolveCompletable(it);
    }
}
