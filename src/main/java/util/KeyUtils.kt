package util

/** Cache keys made of a prefix and an id, e.g. "vip_info:user:" and 42 give "vip_info:user:42". */
object KeyUtils {
    @JvmStatic
    fun join(prefix: String, id: Int): String = prefix + id
}
