/*
 * Takes a fetched balance model and writes its coins, bonus and prize into the core store's
 * database.
 */
package com.elritix.data.transform

import com.elritix.data.CoreStore
import com.elritix.data.network.model.BalanceModel

class ApiTransformCompletableRefreshBalance(private val coreStore: CoreStore) : (BalanceModel) -> Unit {
    override fun invoke(model: BalanceModel) {
        with(model) { coreStore.database.updateBalance(coins, bonus, prize) }
    }
}
