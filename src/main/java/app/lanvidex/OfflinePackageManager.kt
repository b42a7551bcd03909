/*
 * Runs one blocking sync of offline web packages. syncOfflinePackages enqueues a request for the
 * package list and parks the calling thread on a one-count latch until PackageSyncCallback
 * releases it. It then rebuilds OfflineFileIndex from the package directory, but only when the
 * stored package_enable flag is 1. parsePackageList is called from the callback and writes that
 * flag, so the rebuild step reads the value from the latest successful list response.
 */
package app.lanvidex

import com.elritix.compontent.jsbridge.offline.net.OfflineClientHolder
import com.elritix.compontent.jsbridge.offline.net.OfflineHttpClient
import com.elritix.compontent.jsbridge.offline.util.JsonUtils
import fb.OfflineModel as OfflinePackage
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

class OfflinePackageManager {
    var syncing = false

    val client: OfflineClientHolder = OfflineClientHolder(OfflineHttpClient())

    fun syncOfflinePackages(): Boolean {
        // A call made while another sync is still waiting returns false at once instead of issuing
        // a second request.
        if (syncing) {
            return false
        }
        syncing = true
        val success: Ref.BooleanRef = Ref.BooleanRef()
        val latch = CountDownLatch(1);
        val callback = PackageSyncCallback(this, latch, success)
        val url = "${OfflineConfig.BASE_URL}v1/offline_package.top_resource"
        client.client.enqueue(url, callback)
        try {
            // Blocks until the callback counts the latch down after it has handled the response or
            // the failure.
            latch.await()
        } catch (e: InterruptedException) {
            e.printStackTrace()
            Thread.currentThread().interrupt()
            // The flag is reset on this path too; otherwise every later call would be refused.
            syncing = false
            return false
        }
        // The index is emptied on each completed sync, so when package_enable is not 1 the web
        // client finds an empty index and serves nothing from disk.
        OfflineFileIndex.fileIndex.clear()
        if (JsonUtils.getSharedPreferences().getInt("package_enable", 0) == 1) {
            val t0 = System.currentTimeMillis()
            OfflineFileIndex.reindex(File(OfflineConfig.packageDir()))
            val t1 = System.currentTimeMillis()
        }
        syncing = false
        return success.element
    }

    companion object {
        @JvmStatic
        @Throws(JSONException::class)
        fun parsePackageList(mgr: OfflinePackageManager, rawJson: String): ArrayList<OfflinePackage>? {
            val s = JSONObject(rawJson)
            val code = s.getInt("code")
            val message = s.getString("desc")
            // Any code other than 200 yields null, which the callback treats as a failed sync. A
            // missing code, desc, data, enable or items key throws JSONException instead.
            if (code == 200) {
                val data = s.getJSONObject("data")
                //同步资源包开启状态
                val enable = data.getInt("enable")
                val packageList = data.getJSONArray("items")
                //记录下发布端的离线资源开启状态
                //APP中记录的离线包开启状态会影响h5是由网络还是离线提供服务的判断。
                val editor = JsonUtils.getSharedPreferences().edit()
                editor.putInt("package_enable", enable)
                editor.commit()
                @Suppress("UNCHECKED_CAST")
                return JsonUtils.parseModelList(packageList, false) as ArrayList<OfflinePackage>
            }
            return null
        }
    }
}
