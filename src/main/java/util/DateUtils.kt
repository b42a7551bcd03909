/*
 * Both checks compare the year and the day of the year in the default time zone, so the answer
 * depends on the device's zone.
 */
package util

import java.util.Calendar

/** Calendar-day checks on epoch milliseconds, in the device's time zone. */
object DateUtils {
    @JvmStatic
    fun isSameDay(first: Long, second: Long): Boolean {
        val a = Calendar.getInstance().apply { timeInMillis = first }
        val b = Calendar.getInstance().apply { timeInMillis = second }
        // 23:30 and 00:10 of the next day give false, though only 40 minutes apart.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) &&
            a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
    }

    @JvmStatic
    fun isToday(time: Long): Boolean = isSameDay(time, System.currentTimeMillis())
}
