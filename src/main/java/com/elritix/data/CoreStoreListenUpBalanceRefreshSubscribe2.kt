/*
 * Identity on Boolean: passes each value through unchanged.
 */
package com.elritix.data

internal object CoreStoreListenUpBalanceRefreshSubscribe2 : Function1<Boolean, Boolean> {
    override fun invoke(it: Boolean): Boolean {
        return it
    }
}
