package com.velnolor.app.ui.library

import android.content.Context
import com.velnolor.app.ui.login.email.EmailPageConfig

/** Opens the reader at the book's saved place, from the given source page (the shelf's callers name the arguments so). */
internal fun openReaderFrom(context: Context, book_id: Int, from: String) =
    EmailPageConfig.openReader(context, book_id, from)
