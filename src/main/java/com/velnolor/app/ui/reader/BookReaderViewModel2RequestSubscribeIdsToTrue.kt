/*
 * Maps every BookSubscription to true regardless of its contents; as an object it keeps no state.
 */
package com.velnolor.app.ui.reader

import kotlin.jvm.internal.Lambda
import app.model.BookSubscription

internal object BookReaderViewModel2RequestSubscribeIdsToTrue :
    Lambda<Boolean>(1), (BookSubscription) -> Boolean {
    override fun invoke(it: BookSubscription): Boolean = true
}
