/*
 * Turns a throwable into a failed Observable. The error comes from an ErrorSupplier wrapping
 * ExceptionTransform.resolveError's result and 9, not the raw throwable.
 */
package com.elritix.common.transform

import callables.ErrorSupplier
import io.reactivex.Observable

internal class ExceptionTransformObservableErrorResolverLambda : Function1<Throwable, Observable<out Any?>> {
	override operator fun invoke(t: Throwable): Observable<out Any?> {
		val resolved = ExceptionTransform.resolveError(t)
		return io.reactivex.Observable.error(ErrorSupplier(resolved, 9))
	}
}
