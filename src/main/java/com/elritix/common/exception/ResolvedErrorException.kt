/*
 * Exception holding a numeric code, its desc, an optional exCode and a cause; message joins code
 * and desc, so code 9006 with desc "x" reads "9006: x".
 */
package com.elritix.common.exception

class ResolvedErrorException constructor(
    val code: Int,
    val desc: String,
    val exCode: Int = 0,
    val throwable: Throwable? = null
) : Exception(desc, throwable) {

    /**
     * Codes for callers to compare against code; ERROR_UNKNOWN equals ErrorModel's default code.
     */
    companion object {
        const val ERROR_LOGIN_EXPIRED = 1
        const val ERROR_BOOKSHELF_FULL = -3
        const val ERROR_NETWORK = -1
        const val ERROR_UNKNOWN = -2
        const val ERROR_JSON = -4

        const val ERROR_REFRESH = -5
        const val ERROR_LOGIN_REQUIRE = 5002

        const val ERROR_NO_COIN = 9006

        const val ERROR_NOT_SUBSCRIBE = 9008

        const val ERROR_CHAPTER_PREMIUM = -789

        const val ERROR_CHAPTER_NONEXISTS = 6003
    }

    override val message: String
        get() = "$code: $desc"
}
