/*
 * Handles the package-list response for OfflinePackageManager and, when packages changed,
 * downloads and unpacks them before releasing the manager's waiting thread. The parsed list is
 * deduplicated by url and compared by name against the package info saved in preferences. Packages
 * not skipped by that comparison are queued as ZipExtractTask downloads, which share a second
 * latch and one success flag. Once that latch is released, packages that have a file path are
 * saved back to preferences, and everything else in the package directory is deleted. Releasing
 * the manager's latch is what lets syncOfflinePackages return.
 */
package app.lanvidex

import com.elritix.compontent.jsbridge.offline.net.OfflineCallback
import com.elritix.compontent.jsbridge.offline.util.JsonUtils
import fb.OfflineModel as OfflinePackage
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.io.IOException
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

class PackageSyncCallback(val manager: OfflinePackageManager, val latch: CountDownLatch, val success: Ref.BooleanRef) : Callback {
    override fun onResponse(call: Call, response: Response) {
        // An unsuccessful or bodiless response only closes the response; success stays false, and
        // the latch is still released below.
        if (response.isSuccessful && response.body != null) {
            val rawJson = response.body!!.string()
            try {
                // A null result, from a non-200 code or a JSON error, skips the whole block and
                // leaves success false.
                OfflinePackageManager.parsePackageList(manager, rawJson)
            } catch (e: JSONException) {
                e.printStackTrace()
                null
            }?.let {
                //所有需要下载的包（按 url 去重）
                val newPackages = it.map { p -> p.url to p }.toMap().values.toMutableList()
                //本地所有包的信息
                val localPackages = JsonUtils.getSharedPreferences().getString("package_info", "").let { js ->
                    if (js.isNullOrEmpty()) {
                        mutableListOf<OfflinePackage>()
                    } else JsonUtils.parseModelList(JSONArray(js), true) as List<OfflinePackage>
                }.map { m -> m.name to m }.toMap()

                //生成同名Map，如果同名的本地包比它新，就不下载了（更新时间相同就假定是一样的）
                val needsDownloadMap = newPackages.map { m ->
                    val localPackage = localPackages[m.name] ?: return@map
                    // Example: a remote updateTime of 5 against a local 5 with a stored path is
                    // skipped and reuses that path. Against a local 4, or a local entry without a
                    // path, the package stays in the download set.
                    if (m.updateTime <= localPackage.updateTime && !localPackage.filePath.isNullOrEmpty()) {
                        m.needsDownload = false
                        m.filePath = localPackage.filePath
                    }
                }
                // When every package is skipped, success becomes true without saving info or
                // clearing the directory.
                val needsDownload = newPackages.filter { p -> p.needsDownload }
                //如果没有需要下载的离线包，本地的就是同步的
                if (needsDownload.isNotEmpty()) {
                    val needDownload = Ref.BooleanRef().apply { element = true }
                    // Sized to the number of queued packages, so the wait below ends only after
                    // the latch has been counted down once per package.
                    val downloadLatch = CountDownLatch(needsDownload.size)
                    //批量下载&解压
                    needsDownload.forEach { pkg ->
                        val hashedFileName = OfflineFileIndex.hashName(pkg.name + pkg.updateTime)
                        // Folder and zip names hash name plus updateTime, so each version of a
                        // package gets its own folder and zip path.
                        val targetDir = "${OfflineConfig.packageDir()}/$hashedFileName"
                        val zipFilePath = "$targetDir.zip"
                        val zipTask = ZipExtractTask(
                            zipFilePath,
                            targetDir,
                            pkg,
                            downloadLatch,
                            needDownload
                        )
                        manager.client.client.enqueue(pkg.url, OfflineCallback(zipTask, zipFilePath))
                    }
                    try {
                        // An interrupt ends the wait early; the code then goes on with whatever
                        // file paths have been set so far.
                        downloadLatch.await()
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                    //批量下载&解压完毕
                    success.element = needDownload.element
                    //更新同步完毕的包信息
                    val syncedPackages = it.filter { p ->
                        !p.filePath.isNullOrEmpty()
                    }
                    // Filters the parsed list from before url deduplication, so every entry that
                    // now carries a filePath is saved, duplicates included. The package_info
                    // written here is read back at the start of the next sync to decide what to
                    // skip.
                    saveSyncedPackages(syncedPackages)
                    //删除多余的或不完整的资源包
                    if (!clearRedundantPackage(syncedPackages)) return
                } else success.element = true
            }
        } else response.close()
        // Reached on every path except a failed delete. That path has already counted down inside
        // clearRedundantPackage, so the latch is released once either way.
        latch.countDown()
    }

    /**
     * 删除包目录中不在列表里的资源包
     * @param pkgList 只保留这里存在的包
     * @return 删除失败时返回 false
     */
    private fun clearRedundantPackage(pkgList: List<OfflinePackage>): Boolean {
        //获取所有需要保存的包的路径
        val pkgFileNameList = pkgList.map { it.filePath ?: "" }

        val pkgDirFile = File(OfflineConfig.packageDir())
        if (pkgDirFile.exists() && pkgDirFile.isDirectory) {
            //获取包所在目录下的所有包资源文件
            val pkgFiles = pkgDirFile.listFiles()
            if (pkgFiles != null && pkgFiles.isNotEmpty()) {
                // An entry is kept only when its absolute path equals a stored filePath exactly,
                // so a relative or differently written path leads to deletion. A zip beside an
                // extracted folder is deleted unless the zip itself is listed.
                for (pkgFile in pkgFiles) {
                    //如果不是需要保存的包，就删除
                    if (pkgFileNameList.contains(pkgFile.absolutePath)) continue
                    if (pkgFile.isFile) {
                        if (!pkgFile.delete()) {
                            // Releases the manager before returning false, because the caller then
                            // returns without reaching its own countDown.
                            latch.countDown()
                            return false
                        }
                    } else if (pkgFile.isDirectory) {
                        if (!pkgFile.deleteRecursively()) {
                            latch.countDown()
                            return false
                        }
                    }
                }
            }
            // File.delete removes a directory only when it is empty, so this succeeds only if
            // nothing was kept.
            pkgDirFile.delete()
        }
        return true
    }

    /**
     * save the synced packages' info to SharedPreferences
     */
    private fun saveSyncedPackages(newPackages: List<OfflinePackage>) {
        val jsonArray = newPackages.map { pkg ->
            JSONObject().apply {
                put("update_time", pkg.updateTime)
                put("name", pkg.name)
                put("url", pkg.url)
                put("filePath", pkg.filePath)
                put("size", pkg.size)
            }
        }
        val s = JSONArray(jsonArray)
        val edit = JsonUtils.getSharedPreferences().edit()
        edit.putString("package_info", s.toString())
        edit.commit()
    }

    /**
     * A network failure leaves success false and only releases the waiting manager.
     */
    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        latch.countDown()
    }
}
