package com.elritix.common.transform

import io.reactivex.Completable
import io.reactivex.Completable as CompletableStream

/**
 * Every upstream error goes through ExceptionTransform.resolveError before it is handed on.
 */
internal class ExceptionTransformCompletableErrorResolverLambda : Function1<Throwable, CompletableStream> {
	override operator fun invoke(t: Throwable): CompletableStream {
		val resolved = ExceptionTransform.resolveError(t)
		return io.reactivex.Completable.error(resolved)
	}
}
