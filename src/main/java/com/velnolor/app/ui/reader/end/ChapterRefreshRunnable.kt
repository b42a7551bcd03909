package com.velnolor.app.ui.reader.end

import io.reactivex.functions.Consumer

/**
 * Runs block for each item of the end page's streams. kind only tags where an instance was made.
 */
class ChapterRefreshRunnable<T>(val kind: Int, private val block: (T) -> Unit) : Consumer<T> {
    override fun accept(t: T) {
        block(t)
    }
}
