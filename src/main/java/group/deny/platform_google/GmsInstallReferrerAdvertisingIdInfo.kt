/*
 * Reads the advertising ID and ad-tracking limit flag on a worker thread, returning an empty ID
 * and false if the lookup throws.
 */
package group.deny.platform_google

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import group.deny.platform_api.AdvertisingIdInfo

@androidx.annotation.WorkerThread
fun Context.fetchAdvertisingIdInfo() = try {
    val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(this@fetchAdvertisingIdInfo)
    // A null ID is reported as an empty string.
    AdvertisingIdInfo(adInfo.id.orEmpty(), adInfo.isLimitAdTrackingEnabled)
} catch (e: Exception) {
    e.message
    AdvertisingIdInfo("", false)
}
