/*
 * Turns a throwable into a failed Flowable. The error comes from an ErrorSupplier built from
 * ExceptionTransform.resolveError's result and 9, not from the original throwable.
 */
package com.elritix.common.transform

import callables.ErrorSupplier
import io.reactivex.Flowable
import org.reactivestreams.Publisher
internal class ExceptionTransformFlowableErrorResolverLambda : Function1<Throwable, Publisher<out Any?>> {
	override operator fun invoke(t: Throwable): Publisher<out Any?> {
		val resolved = ExceptionTransform.resolveError(t)
		return io.reactivex.Flowable.error(ErrorSupplier(resolved, 9))
	}
}
