package fb

/**
 * One offline web package: its name, where to download it, its update time and size, and where
 * the downloaded copy lies (filePath, null until it is downloaded). needsDownload stays true until
 * the current version is on disk.
 */
class OfflineModel(
    val updateTime: Int,
    val name: String,
    val url: String,
    val size: Long,
    var filePath: String?
) {
    var needsDownload: Boolean = true
}
