package com.elritix.common.transform

import io.reactivex.internal.operators.flowable.j_2
import callables.ErrorSupplier
import io.reactivex.Flowable
import streams.StreamSource

/**
 * The resolved error, not the original one, is wrapped in ErrorSupplier before being passed on.
 */
internal class ExceptionTransformFlowableErrorResolverLambda : Function1<Throwable, StreamSource<out Any?>> {
	override operator fun invoke(t: Throwable): StreamSource<out Any?> {
		val resolved = ExceptionTransform.resolveError(t)
		return j_2(ErrorSupplier(resolved, 9), 1)
	}
}
