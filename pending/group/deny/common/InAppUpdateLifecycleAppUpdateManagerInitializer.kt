package group.deny.common

import android.content.Context
import app.update.AppUpdateComponentHolder
import app.update.AppUpdateManager
import component.ComponentBuilder
import context.ContextHolder
import provider.LazyProvider

internal class InAppUpdateLifecycleAppUpdateManagerInitializer(
  private val lifecycle: InAppUpdateLifecycle
) : () -> AppUpdateManager {
  /**
   * Every call reuses the first component built, even one built from an earlier activity.
   */
  override fun invoke(): AppUpdateManager {
    val context: Context = lifecycle.activity
    // The shared update component is built once and reused.
    val component = synchronized(AppUpdateComponentHolder::class.java) {
      if (AppUpdateComponentHolder.component == null) {
        val builder = ComponentBuilder(null as Any?)
        // Prefers the application context, falling back to the activity only when it is null.
        builder.contextModule = ContextHolder(context.applicationContext ?: context, 0)
        AppUpdateComponentHolder.component = builder.build()
      }
      AppUpdateComponentHolder.component
    }
    return (component.managerProvider as LazyProvider).get() as AppUpdateManager
  }
}
