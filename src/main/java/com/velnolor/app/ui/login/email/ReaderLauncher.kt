package com.velnolor.app.ui.login.email

import android.content.Context

/**
 * Opens the reader at a book (chapter 0: where the reader left off) through EmailPageConfig's
 * reader intent; the calls differ only in how they name the source page.
 */
object ReaderLauncher {

    /** The default-argument form: bit 2 keeps the chapter at 0, bit 3 the source page at "other", bit 4 the position unset. */
    @JvmStatic
    fun start(context: Context, bookId: Int, chapterId: Int, sourcePage: String?, sourcePosition: String?, mask: Int) =
        EmailPageConfig.start(context, bookId, chapterId, sourcePage, sourcePosition, mask)

    @JvmStatic
    fun start(context: Context, bookId: Int, navigationValue: String) =
        EmailPageConfig.start(context, bookId, navigationValue)

    @JvmStatic
    fun open(context: Context, bookId: Int, source: String) = EmailPageConfig.start(context, bookId, source)

    @JvmStatic
    fun startReaderActivity(context: Context, bookId: Int) = EmailPageConfig.start(context, bookId)
}
