/*
 * Unwraps a ResultHolder's value, which must be non-null or the call throws.
 */
package com.elritix.common.transform

internal class RxStoreCreateFlowableMapLambda : Function1<ResultHolder<*>, Any> {
	override operator fun invoke(it: ResultHolder<*>): Any {
		return it.value!!
	}
}
