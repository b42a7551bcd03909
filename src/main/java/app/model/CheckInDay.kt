package app.model

/**
 * One day of the sign-in calendar (WelfareSignMapper builds it from the server's day): its day
 * number, premium, sign status (1 signed), coins, type, title and icon, whether it is today, and
 * the ads watched for it. The check-in views read state ("signed" or "unsign"), date and reward.
 */
data class CheckInDay(
    val day: Int,
    val premium: Int,
    val status: Int,
    val coin: Int,
    val type: Int,
    val title: String,
    val icon: String,
    val isToday: Boolean,
    val watchedAds: Int
) {
    @JvmField val state: String = if (status == 1) "signed" else "unsign"
    @JvmField val date: String = day.toString()
    @JvmField val reward: Int = premium
}
