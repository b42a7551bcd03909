/*
 * Reads a stored int keyed by the current user id and source, passing 0 alongside the key.
 */
package com.elritix.data

internal class TopUpValueSupplier(
    private val repository: PurchaseDataRepository,
    private val source: String
) : () -> Int {
    override fun invoke(): Int = repository.coreStore.let {
        it.preferences.getInt(0, "mine_top_up_value_${it.getUserId()}_$source")
    }
}
