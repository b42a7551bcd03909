package com.elritix.common.transform

import io.reactivex.Single

/**
 * The resolved error, not the original throwable, is passed to Single.error.
 */
internal class ExceptionTransformSingleErrorResolverLambda : Function1<Throwable, Single<out Any?>> {
	override operator fun invoke(t: Throwable): Single<out Any?> {
		val resolved = ExceptionTransform.resolveError(t)
		return Single.error(resolved)
	}
}
