package com.velnolor.app.ui.bookdetail

import app.model.BookDetailViewPagerInfo
import java.lang.ref.SoftReference

/**
 * The top books last shown for a ranking (keyed by rank type) or a recommendation (keyed by its
 * id), kept softly so a book detail opened from there can show them without a request.
 */
object CategoryWithTitleItemAdapter {
    @JvmField
    val topBookCache = HashMap<String, SoftReference<BookDetailViewPagerInfo>>()
}
