package com.elritix.common.transform

import io.reactivex.Single as SingleSource
import io.reactivex.Single as SingleStream

/**
 * The resolved error, not the original throwable, is passed to SingleSource.error.
 */
internal class ExceptionTransformSingleErrorResolverLambda : Function1<Throwable, SingleStream<out Any?>> {
	override operator fun invoke(t: Throwable): SingleStream<out Any?> {
		val resolved = ExceptionTransform.resolveError(t)
		return SingleSource.error(resolved)
	}
}
