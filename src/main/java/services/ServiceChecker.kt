package services

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

/**
 * Checks that Google Play services can serve the sign-in on this device. With CheckMode.DEFAULT a
 * missing or outdated install only reports false; the login screen still shows its buttons.
 */
class ServiceChecker private constructor() {

    fun check(context: Context, mode: CheckMode): Boolean =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS

    companion object {
        @JvmField
        val instance = ServiceChecker()
    }
}

/** How a failed check is handled; DEFAULT only reports it. */
enum class CheckMode {
    DEFAULT
}
