/*
 * Turns any throwable into a failed Completable carrying ExceptionTransform.resolveError's result
 * instead of the original throwable.
 */
package com.elritix.common.transform

import io.reactivex.Completable

internal class ExceptionTransformCompletableErrorResolverLambda : Function1<Throwable, Completable> {
	override operator fun invoke(t: Throwable): Completable {
		val resolved = ExceptionTransform.resolveError(t)
		return io.reactivex.Completable.error(resolved)
	}
}
