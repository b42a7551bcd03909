package com.elritix.common.transform

import io.reactivex.internal.operators.flowable.j_2
import callables.ErrorSupplier
import io.reactivex.Flowable
import io.reactivex.ObservableSource
/**
 * The resolved error, not the original one, is wrapped in ErrorSupplier before being passed on.
 */
internal class ExceptionTransformFlowableErrorResolverLambda : Function1<Throwable, ObservableSource<out Any?>> {
	override operator fun invoke(t: Throwable): ObservableSource<out Any?> {
		val resolved = ExceptionTransform.resolveError(t)
		return io.reactivex.Flowable.error(ErrorSupplier(resolved, 9))
	}
}
