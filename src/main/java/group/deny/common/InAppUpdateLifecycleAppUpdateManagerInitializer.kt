package group.deny.common

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory

internal class InAppUpdateLifecycleAppUpdateManagerInitializer(
  private val lifecycle: InAppUpdateLifecycle
) : () -> AppUpdateManager {
  /**
   * Every call reuses the first component built, even one built from an earlier activity.
   */
  override fun invoke(): AppUpdateManager {
    val context: Context = lifecycle.activity
    // The shared update component is built once and reused (the library keeps it).
    // Prefers the application context, falling back to the activity only when it is null.
    return AppUpdateManagerFactory.create(context.applicationContext ?: context)
  }
}
