/*
 * Returns true only when the advertising ID lookup succeeds and limit-ad-tracking is off; any
 * exception yields false.
 */
package group.deny.app.analytics

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient

internal object AllowTrackCheck {
    suspend fun isAllowTrack(context: Context) = try {
        val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
        !adInfo.isLimitAdTrackingEnabled
    } catch (e: Exception) {
        // Eat exceptions
        false
    }
}
