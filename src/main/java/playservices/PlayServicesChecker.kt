package playservices

import android.content.Context
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight

/** Whether Google Play services are usable: 0 (ConnectionResult.SUCCESS) when they are. */
class PlayServicesChecker private constructor() {
    fun checkAvailability(context: Context, version: Int): Int =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context, version)

    companion object {
        val instance = PlayServicesChecker()
    }
}

/** The Play services version the payment client needs. */
object PlayServicesVersion {
    val requiredVersion: Int = GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE
}
