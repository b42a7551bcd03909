package text

/**
 * Small text helpers for tracking values.
 */
object StringUtils {
    /** prefix followed by value, e.g. ("s~", 401) gives "s~401". */
    @JvmStatic
    fun concat(prefix: String, value: Any?): String = prefix + value
}
