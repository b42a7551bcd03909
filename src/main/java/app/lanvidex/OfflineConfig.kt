package app.lanvidex

/**
 * Settings of the offline H5 packages: the host that lists them, the folder they unpack to and the
 * web hosts whose files may be answered from them.
 */
object OfflineConfig {
    // Placeholder host, like the code's other hosts.
    const val BASE_URL = "https://offline.web.example/"

    /** The H5 pages' host (the h5/h5cdn links are rewritten to it). */
    val hostWhitelist: List<String> = listOf("web.example")

    /** The same folder that OfflineCallback downloads the packages to. */
    fun packageDir(): String = DatabaseHolder.getOfflineDir()
}
