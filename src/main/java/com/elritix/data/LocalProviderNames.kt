package com.elritix.data

import com.elritix.data.database.LocalProvider
import com.elritix.data.network.model.BookSubscriptionModel

// The local store's and the subscription model's members under the names and parameter names
// the data mappers call them by.

/** Writes the fetched balances (coins, premium, dedicated premium) into the stored user. */
fun LocalProvider.updateUserCounters(coin: Int, premium: Int, dedicated: Int) =
    updateBalance(coin, premium, dedicated)

/** Records one subscribed chapter of the book per id, for the given user. */
fun LocalProvider.insertShelfItems(chapterIds: IntArray, idClient: Int, bookId: Int) =
    insertShelfItems(chapterIds, idClient, bookId)

/** Whether the whole book is subscribed (the server's whole_subscribe). */
val BookSubscriptionModel.wholeSubscribe: Boolean
    get() = wholeSubscrpition
