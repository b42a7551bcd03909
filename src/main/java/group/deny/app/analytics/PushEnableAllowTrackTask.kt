/*
 * Computes the ad-tracking flag on the Default dispatcher, then writes it to Sensors Analytics as
 * the is_allow_track profile property.
 */
package group.deny.app.analytics

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

internal class PushEnableAllowTrackTask(private val context: Context) {

    suspend fun run() {
        val isAllowTrack = withContext(Dispatchers.Default) {
            AllowTrackCheck.isAllowTrack(context)
        }
        try {
            val properties = JSONObject()
            properties.put("is_allow_track", isAllowTrack)
            // A null sensorsApi drops the property; a JSONException is printed, not rethrown.
            SensorsAnalytics.sensorsApi?.profileSet(properties)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
