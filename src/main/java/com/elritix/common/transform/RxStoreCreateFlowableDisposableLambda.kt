/*
 * Emits RxStore.lock once per call, ignoring the received string, even when it is null.
 */
package com.elritix.common.transform

import io.reactivex.Emitter

internal class RxStoreCreateFlowableDisposableLambda(private val `$emitter`: Emitter<Any>) : Function1<String?, Unit> {
	override operator fun invoke(it: String?) {
		`$emitter`.onNext(RxStore.lock)
	}
}
