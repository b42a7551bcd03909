package com.elritix.data.transform

import com.elritix.data.network.model.BalanceModel

class ApiTransformObservableRefreshBalanceReturn<R : Any>(private val t: R) : (BalanceModel) -> R {
    /**
     * Ignores the fetched balance and returns the value captured at construction.
     */
    override fun invoke(it: BalanceModel): R {
        return t
    }

    companion object {
        /** The consumer role of RefreshBalanceDispatcher: runs the step for value. */
        @JvmStatic
        fun acceptValue(function: (Any?) -> Any?, value: Any?) {
            function(value)
        }

        /** The mapping role of RefreshBalanceDispatcher: the step's result for value. */
        @JvmStatic
        fun applyValue(function: (Any?) -> Any?, value: Any?): Any? = function(value)
    }
}
