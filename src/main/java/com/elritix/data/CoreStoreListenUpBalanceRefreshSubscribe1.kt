/*
 * Returns true only while coreStore.userId is greater than zero, reading it on each call.
 */
package com.elritix.data

internal class CoreStoreListenUpBalanceRefreshSubscribe1(
    private val coreStore: CoreStore
) : Function0<Boolean> {
    override fun invoke(): Boolean {
        return coreStore.userId > 0
    }
}
