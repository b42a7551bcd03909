/*
 * Acts as a one-argument function that calls clear on CoreStore for each Message it receives; the
 * message content itself is ignored.
 */
package com.elritix.data

import app.model.Message2 as Message

internal class CoreStoreListenUpTokenExpired1(
    private val coreStore: CoreStore
) : Function1<Message, Unit> {

    override fun invoke(it: Message) {
        coreStore.apply {
            clear()
        }
    }
}
