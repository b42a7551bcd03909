// Library-internal members the obfuscator merged into AppHelper (app/common/AppHelper.kt): Facebook
// app-events internals (AppEventsLoggerImpl's flush behaviour, install referrer and daily flush;
// AppEventQueue's per-event logging with on-device forwarding). They are kept here because they
// can't compile against the public library API, and nothing in the app calls them. The first three
// were members of object AppHelper, logUrlEvent a top-level function of the file.
package app.common

import com.android.installreferrer.api.InstallReferrerClient
import com.facebook.LoggingBehavior
import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEvent
import com.facebook.appevents.AppEventsLogger
import com.facebook.internal.FeatureManager
import com.facebook.internal.c0_2
import com.facebook.internal.j0_2
import com.facebook.w_2
import com.google.common.reflect.s_2
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import ondevice.OnDeviceEvents
    /**
     * Reads l_2.d while holding the monitor from l_2.c(), which scheduleDailyFlush also locks, so
     * this read is serialized with that setup. The result is null when CrashShield has disabled
     * l_2 or when the read throws; in the second case the throwable goes to CrashShield instead of
     * the caller.
     */
    fun getFlushBehavior(): AppEventsLogger.FlushBehavior? {
        synchronized(com.facebook.appevents.l_2.c()) {
            var behavior: AppEventsLogger.FlushBehavior? = null
            if (!CrashShield.isDisabled(com.facebook.appevents.l_2::class.java)) {
                try {
                    behavior = com.facebook.appevents.l_2.d
                } catch (e: Throwable) {
                    CrashShield.handleThrowable(com.facebook.appevents.l_2::class.java, e)
                }
            }
            return behavior
        }
    }

    /**
     * Returns the "install_referrer" string from the appEventPreferences shared preferences. While
     * "is_referrer_updated" is false or missing, it first starts an InstallReferrerClient
     * connection with a j0_2 listener that wraps the client and an s_2 callback. The connection
     * reports back later, so this call still returns what is stored now, which can be null if
     * nothing has been saved yet.
     */
    fun getInstallReferrer(): String? {
        val callback = s_2()
        if (!w_2.b().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                .getBoolean("is_referrer_updated", false)
        ) {
            val client = InstallReferrerClient.newBuilder(w_2.b()).build()
            val listener = j0_2(client, callback)
            try {
                // A failed connection only means the stored referrer is not refreshed, because the
                // read below runs either way.
                client.startConnection(listener)
            } catch (e: Exception) {
                // the stored referrer is returned either way
            }
        }
        return w_2.b().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
            .getString("install_referrer", null)
    }

    /**
     * Sets up one single-thread scheduled executor under the l_2.c() lock. It then schedules c_2.e
     * on that executor at a fixed rate of 60*60*24 = 86,400 seconds (one day), with the first run
     * starting immediately.
     */
    fun scheduleDailyFlush() {
        synchronized(com.facebook.appevents.l_2.c()) {
            // If an executor is already stored, the daily task was scheduled before. Because
            // synchronized is inline, this return leaves the whole function, so the task is not
            // scheduled a second time.
            if (com.facebook.appevents.l_2.b() != null) {
                return
            }
            val executor = ScheduledThreadPoolExecutor(1)
            if (!CrashShield.isDisabled(com.facebook.appevents.l_2::class.java)) {
                try {
                    com.facebook.appevents.l_2.c = executor
                } catch (e: Throwable) {
                    CrashShield.handleThrowable(com.facebook.appevents.l_2::class.java, e)
                }
            }
        }
        val flushTask = com.facebook.appevents.c_2.e
        // If CrashShield had disabled l_2, the assignment above was skipped, and checkNotNull then
        // throws IllegalStateException.
        val executor = checkNotNull(com.facebook.appevents.l_2.b())
        executor.scheduleAtFixedRate(
            flushTask,
            0L, 60 * 60 * 24L, TimeUnit.SECONDS)
    }
/**
 * Sends one event down three paths: it queues the event on h_2.b, may forward it for on-device
 * processing, and then does activation bookkeeping for explicit events. A throwable in any guarded
 * step goes to CrashShield and does not stop the later steps.
 */
fun logUrlEvent(event: AppEvent,
                accessTokenAppId: AccessTokenAppIdPair) {
    // every guarded call is skipped once the crash shield has disabled its owner
    if (!CrashShield.isDisabled(com.facebook.appevents.h_2::class.java)) {
        try {
            // g_2 kind 0 carries the token/app pair and the event to h_2's executor, so the event
            // is handled there rather than inline.
            com.facebook.appevents.h_2.b.execute(com.facebook.appevents.g_2(0, accessTokenAppId, event))
        } catch (e: Throwable) {
            CrashShield.handleThrowable(com.facebook.appevents.h_2::class.java, e)
        }
    }
    // Forwarding happens only when the OnDevicePostInstallEventProcessing feature flag is on and
    // OnDeviceEvents reports enabled.
    if (c0_2.b(FeatureManager.Feature.OnDevicePostInstallEventProcessing) && OnDeviceEvents.isEnabled()) {
        val applicationId = accessTokenAppId.applicationId
        if (!CrashShield.isDisabled(OnDeviceEvents::class.java)) {
            try {
                val manager = OnDeviceEvents.instance
                if (!CrashShield.isDisabled(manager)) {
                    // implicit events are only sent when they are allowed
                    val shouldSend = try {
                        val isAllowed = event.isImplicit &&
                                OnDeviceEvents.allowedImplicitEvents.contains(event.name)
                        // Explicit events always pass. An implicit event passes only if
                        // allowedImplicitEvents contains its name, so an implicit "x" that is not
                        // in the set is dropped. If the check throws, the event is also dropped.
                        !event.isImplicit || isAllowed
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(manager, e)
                        false
                    }
                    if (shouldSend) {
                        w_2.d().execute(com.facebook.appevents.g_2(8, applicationId, event))
                    }
                }
            } catch (e: Throwable) {
                CrashShield.handleThrowable(OnDeviceEvents::class.java, e)
            }
        }
    }
    // Implicit events skip this block. For an explicit event, the function returns early once
    // l_2.g is true. Otherwise, "fb_mobile_activate_app" sets the flag and any other name logs a
    // warning. For example, an explicit "purchase" logged before activation warns, but after
    // activation it returns at the flag check.
    if (!event.getIsImplicit()) {
        if (!CrashShield.isDisabled(com.facebook.appevents.l_2::class.java)) {
            try {
                if (com.facebook.appevents.l_2.g) {
                    return
                }
            } catch (e: Throwable) {
                CrashShield.handleThrowable(com.facebook.appevents.l_2::class.java, e)
            }
        }
        if (event.name == "fb_mobile_activate_app") {
            if (!CrashShield.isDisabled(com.facebook.appevents.l_2::class.java)) {
                try {
                    com.facebook.appevents.l_2.g = true
                } catch (e: Throwable) {
                    CrashShield.handleThrowable(com.facebook.appevents.l_2::class.java, e)
                }
            }
        } else {
            com.facebook.internal.a.d(
                LoggingBehavior.APP_EVENTS, "AppEvents",
                "Warning: Please call AppEventsLogger.activateApp(...)from the long-lived activity's onResume() methodbefore logging other app events."
            )
        }
    }
}


