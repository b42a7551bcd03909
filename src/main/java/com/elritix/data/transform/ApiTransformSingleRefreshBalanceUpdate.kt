/*
 * Success callback for the balance fetch, which copies the model's coins, bonus and prize into the
 * core store's database.
 */
package com.elritix.data.transform

import com.elritix.data.CoreStore
import com.elritix.data.network.model.BalanceModel

class ApiTransformSingleRefreshBalanceUpdate(private val coreStore: CoreStore) : (BalanceModel) -> Unit {
    override fun invoke(model: BalanceModel) {
        return with(model) { coreStore.database.updateBalance(coins, bonus, prize) }
    }
}
