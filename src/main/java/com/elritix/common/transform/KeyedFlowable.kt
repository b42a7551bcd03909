package com.elritix.common.transform

import io.reactivex.Flowable

/**
 * A stream of block's result under a key of RxStore: block runs once on subscription and again
 * each time the key is invalidated.
 */
object KeyedFlowable {
    @JvmStatic
    fun <T> observe(key: String, block: () -> T): Flowable<T> {
        @Suppress("UNCHECKED_CAST")
        return RxStore.createFlowable(key, block) as Flowable<T>
    }
}
