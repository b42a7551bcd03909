package app.model

/**
 * A book's time-limited free reading: status tells whether it is running, remainingTime how long
 * is left and limitTime the text the reader's tooltip shows for it.
 */
class BookFreeInfo(val status: Int, val endTime: Long, val remainingTime: Long, val limitTime: String)
