/*
 * Callback that appends each received BookInfo to the supplied mutable list, in arrival order.
 */
package com.velnolor.app.ui.reader.end

import app.model.BookInfo

class EndPageBookCollector(
    private val list: MutableList<BookInfo>
) : Function1<BookInfo, Unit> {
    override fun invoke(it: BookInfo) {
        list.add(it)
    }
}
