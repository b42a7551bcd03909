package app.lanvidex

/**
 * Settings of the offline H5 packages: the host that lists them, the folder they unpack to and the
 * web hosts whose files may be answered from them.
 */
object OfflineConfig {
    // A setting, as the API's base URL is (velnolor.offline.base_url); the placeholder host stays the default.
    @JvmField
    val BASE_URL: String = System.getProperty("velnolor.offline.base_url", "https://offline.web.example/")

    /** The H5 pages' host (the h5/h5cdn links are rewritten to it). */
    val hostWhitelist: List<String> = listOf("web.example")

    /** The same folder that OfflineCallback downloads the packages to. */
    fun packageDir(): String = DatabaseHolder.getOfflineDir()
}
