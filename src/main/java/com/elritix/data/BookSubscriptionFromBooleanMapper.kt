/*
 * Wraps a boolean in a BookSubscription with an empty id array, keeping only the flag.
 */
package com.elritix.data

import app.model.BookSubscription

object BookSubscriptionFromBooleanMapper : (Boolean) -> BookSubscription {

    override fun invoke(it: Boolean): BookSubscription {
        return BookSubscription(
            intArrayOf(),
            it
        )
    }
}
