package be

/**
 * The reader's unlock click: book id, whether the user is logged in, whether the chapter is
 * subscribed, and the period (ChapterUnlockListener implements it).
 */
typealias BookClickListener = (Int, Boolean, Boolean, Int) -> Unit
