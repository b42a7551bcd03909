/*
 * Maps every book subscription to true, regardless of its contents.
 */
package app.framework.common.ui.reader_group

import app.model.BookSubscription

internal object SubscribeIdsMapper : (BookSubscription) -> Boolean {
    override fun invoke(it: BookSubscription): Boolean {
        return true
    }
}
