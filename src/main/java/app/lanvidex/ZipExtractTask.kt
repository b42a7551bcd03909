package app.lanvidex

import fb.OfflineModel as OfflinePackage
import ziputil.ZipUtils
import java.io.File
import java.io.IOException
import java.util.concurrent.CountDownLatch
import java.util.zip.ZipFile
import kotlin.jvm.internal.Ref

class ZipExtractTask(
    val zipFilePath: String, val destDirPath: String, val packageInfo: OfflinePackage, @JvmField val latch: CountDownLatch, @JvmField val success: Ref.BooleanRef
) {
    @Throws(IOException::class)
    fun extractZip() {
        val s: File? = if (!zipFilePath.isBlank()) File(zipFilePath) else null
        val destDir: File? = if (!destDirPath.isBlank()) File(destDirPath) else null
        if (s != null && destDir != null) {
            val m = ArrayList<String>();
            (ZipFile(s)).use { zipFile ->
                val entries = zipFile.entries()
                while (entries.hasMoreElements()) {
                    val entry = entries.nextElement()
                    val entryName = entry.name.replace(Regex.fromLiteral("\\"), "/")
                    if (entryName.contains("../")) continue
                    val success = ZipUtils.extractEntry(destDir, m, zipFile, entry, entryName)
                    // 解压失败时停止遍历
                    if (!success) return@use
                }
            }
        }

        //将离线包文件删除
        File(zipFilePath).delete()
        //将下载的包信息记录到packageInfo，等及同步完毕后更新本地同步的包信息
        packageInfo.filePath = destDirPath
        latch.countDown()
    }
}
