package dimension

import app.book.db.ScreenUtils

/** This many dp in pixels, on the device's density. */
val Int.dp: Float
    get() = ScreenUtils.dpToPx(this)
