package com.elritix.data.transform

import com.elritix.data.network.model.BalanceModel

class ApiTransformObservableRefreshBalanceReturn<R : Any>(private val t: R) : (BalanceModel) -> R {
    /**
     * Ignores the fetched balance and returns the value captured at construction.
     */
    override fun invoke(it: BalanceModel): R {
        return t
    }
}
