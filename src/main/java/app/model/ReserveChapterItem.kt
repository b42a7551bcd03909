package app.model

/**
 * A reserved chapter: when it was applied for, its id, and the free window (start/end time and
 * countdowns) with the user's free status.
 */
data class ReserveChapterItem(
    val appyTime: Long,
    val chapterId: Int,
    val endCountdown: Long,
    val endTime: Long,
    val isUserFree: Int,
    val startCountdown: Long,
    val startTime: Long,
    val userFreeStatus: Int
)
