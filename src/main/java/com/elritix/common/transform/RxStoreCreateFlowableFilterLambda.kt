/*
 * Passes only ResultHolder instances whose value is non-null and drops the rest.
 */
package com.elritix.common.transform

internal class RxStoreCreateFlowableFilterLambda : Function1<ResultHolder<*>, Boolean> {
	override operator fun invoke(it: ResultHolder<*>): Boolean {
		return it.value != null
	}
}
