/*
 * Wraps an id array in a BookSubscription with the flag set to false, the reverse of the boolean
 * mapper.
 */
package com.elritix.data

import app.model.BookSubscription

object BookSubscriptionFromIdsMapper : (IntArray) -> BookSubscription {

    override fun invoke(it: IntArray): BookSubscription {
        return  BookSubscription(
            it,
            false
        )
    }
}
