/*
 * Fetches the current balance and saves it to the database, then emits the incoming value t
 * unchanged.
 */
package com.elritix.data.transform

import com.elritix.data.CoreStore
import io.reactivex.SingleSource

class ApiTransformObservableRefreshBalance<T : Any>(
    private val coreStore: CoreStore
) : (T) -> SingleSource<T> {
    override fun invoke(t: T): SingleSource<T> {
        // The save runs before map swaps the balance for t, and any fetch or save error also ends
        // in t.
        return coreStore.network.service.fetchBalance()
            .doOnSuccess(ApiTransformObservableRefreshBalanceUpdate(coreStore))
            .map(ApiTransformObservableRefreshBalanceReturn<T>(t))
            .onErrorReturn { t }
    }
}
