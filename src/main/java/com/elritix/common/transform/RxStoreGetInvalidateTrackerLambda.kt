/*
 * Matches only strings equal to the captured key, compared by content with ==.
 */
package com.elritix.common.transform

internal class RxStoreGetInvalidateTrackerLambda(private val `$key`: String) : Function1<String, Boolean> {
	override operator fun invoke(it: String): Boolean {
		return it == `$key`
	}
}
