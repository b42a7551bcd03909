/*
 * Copies the coin, premium and dedicated premium balances from the response into the local user
 * counters, passed by name.
 */
package com.elritix.data

import com.elritix.data.network.model.BalanceModel

internal class UpdateUserBalance1(private val repository: UserDataRepository) :
    Function1<BalanceModel, Unit> {
    override fun invoke(model: BalanceModel) {

        repository.source.database.updateUserCounters(
            coin = model.coin,
            premium = model.premium,
            dedicated = model.dedicatedPremium
        )
    }
}
