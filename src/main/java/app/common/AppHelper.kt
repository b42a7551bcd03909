/*
 * A singleton gathers unrelated helpers: no-op or constant implementations of several listener and
 * factory interfaces, SQLite argument binding, a work-schedule time calculation, builders for a
 * web fragment, a menu item and a saved-state handle, and a trigger-name formatter. Top-level
 * functions turn URLs into in-app navigation: openUrl decides which query parameters to append and
 * hands the URI to handleUri. handleUri sends it to an activity, either through a package-scoped
 * navigation intent or through a browser view intent. No mutable state is shared, so the helpers
 * can be called in any order.
 */
package app.common

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.Parcelable
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.work.BackoffPolicy
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.connector.AnalyticsConnectorImpl
import com.google.firebase.components.ComponentContainer
import com.google.firebase.events.Subscriber
import com.velnolor.app.ui.web.ExternalWebFragment
import com.velnolor.app.widgets.bottomnavigation.`MenuItem$Source`
import app.book.db.BookDownloadDao
import app.provider.ComponentCreator
import cache.DigestUpdater
import app.crash.CrashShield
import com.elritix.data.BookDataRepository
import data.BookDataStateListener
import detail.BookDetailViewModel
import java.security.MessageDigest
import app.deeplink.DeepLinkRouter
import ui.menu.IconTarget
import ui.menu.MenuItemFactory
import ui.menu.SelectionListener
import ui.menu.SpanState

/**
 * Being an object, it can be passed wherever any of these interfaces is expected, and most of its
 * overrides do nothing.
 */
object AppHelper : BookDataStateListener, BookDetailViewModel,
    DigestUpdater, ComponentCreator, SelectionListener {

    /**
     * The digest is left untouched, so keys routed here add nothing to the hash.
     */
    override fun updateDigest(keyBytes: ByteArray, value: Any?, messageDigest: MessageDigest) {
    }

    override fun onStateChanged(repository: BookDataRepository, progress: Boolean) = Unit

    /**
     * Copies size bytes starting at offset; System.arraycopy throws IndexOutOfBoundsException if
     * offset + size passes the end of bytes or either value is negative.
     */
    fun copyOfRange(offset: Int, bytes: ByteArray, size: Int): ByteArray {
        return ByteArray(size).also {
            System.arraycopy(bytes, offset, it, 0, size)
        }
    }

    /**
     * Pulls the FirebaseApp, Context and Subscriber out of the container and passes them to
     * AnalyticsConnectorImpl.getInstance.
     */
    override fun getComponent(componentContainer: ComponentContainer): Any? {
        return AnalyticsConnectorImpl.getInstance(componentContainer.get(FirebaseApp::class.java), componentContainer.get(Context::class.java), componentContainer.get(Subscriber::class.java))
    }

    /**
     * Nothing is detached here; the call only guards the thread. On a thread without a looper,
     * myLooper() is null and the message prints "null".
     */
    override fun checkDetach(bus: BookDownloadDao) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw IllegalStateException("Event bus ${bus} accessed from non-main thread ${Looper.myLooper()}")
        }
    }

    /**
     * Rejects every repository.
     */
    override fun accept(repository: BookDataRepository): Boolean = false

    override fun onSelect(index: Int) {
    }

    override fun onScroll(alpha: Int) {
    }

    fun onVisibilityChanged(visible: Boolean) {
    }

    fun onActiveChanged(active: Boolean) {
    }

    fun onReset() {
    }


    @JvmStatic
    fun bindArgs(program: androidx.sqlite.db.SupportSQLiteProgram, bindArgs: Array<Any?>?) {
        // A null array binds nothing and leaves the program as it was.
        if (bindArgs == null) {
            return
        }
        for (index in bindArgs.indices) {
            val arg = bindArgs[index]
            val position = index + 1
            when (arg) {
                // Float is widened to double, Int, Short and Byte to long, and Boolean becomes 1
                // or 0, so only the column storage classes blob, real, integer and text reach the
                // program.
                null -> program.bindNull(position)
                is ByteArray -> program.bindBlob(position, arg)
                is Float -> program.bindDouble(position, arg.toDouble())
                is Double -> program.bindDouble(position, arg)
                is Long -> program.bindLong(position, arg)
                is Int -> program.bindLong(position, arg.toLong())
                is Short -> program.bindLong(position, arg.toLong())
                is Byte -> program.bindLong(position, arg.toLong())
                is String -> program.bindString(position, arg)
                is Boolean -> program.bindLong(position, if (arg) 1L else 0L)
                else -> throw IllegalArgumentException(
                    "Cannot bind $arg at index $position Supported types: Null, ByteArray, Float, Double," +
                            " Long, Int, Short, Byte, String"
                )
            }
        }
    }

    @JvmStatic
    fun calculateNextRunTime(
        isBackedOff: Boolean, runAttemptCount: Int,
        backoffPolicy: BackoffPolicy, backoffDelay: Long, lastEnqueueTime: Long,
        periodCount: Int, isPeriodic: Boolean, initialDelay: Long,
        flexDuration: Long, intervalDuration: Long, nextScheduleTimeOverride: Long
    ): Long {
        // An override applies only to periodic work. The first period runs exactly at the
        // override. Later periods run no earlier than 15 minutes after the last enqueue, for
        // example enqueue 1000 and override 500 gives 901000.
        if (nextScheduleTimeOverride != Long.MAX_VALUE && isPeriodic) {
            return if (periodCount == 0) {
                nextScheduleTimeOverride
            } else {
                val nextRunTime = lastEnqueueTime + PERIOD_LAUNCHED_DELAY_IN_MILLIS
                nextRunTime.coerceAtLeast(nextScheduleTimeOverride)
            }
        }
        return when {
            isBackedOff -> {
                val delta = when (backoffPolicy) {
                    // Linear backoff with delay 30000 and 3 attempts gives 90000. Exponential uses
                    // scalb, so the same inputs give 30000 × 2^2 = 120000. Either delta is capped
                    // at 5 hours (18000000 ms).
                    BackoffPolicy.LINEAR -> backoffDelay * runAttemptCount
                    else -> Math.scalb(backoffDelay.toFloat(), runAttemptCount - 1).toLong()
                }
                lastEnqueueTime + delta.coerceAtMost(MAX_BACKOFF_MILLIS)
            }
            isPeriodic -> {
                // Equal interval and flex means the whole interval is the flex window, so no shift
                // is needed.
                val isFlexApplicable = intervalDuration != flexDuration
                var nextRunTime = if (periodCount == 0) {
                    lastEnqueueTime + initialDelay
                } else {
                    lastEnqueueTime + intervalDuration
                }
                // on the first period only, the run is shifted by the part of the interval outside the flex window
                if (isFlexApplicable && periodCount == 0) {
                    // For example, interval 60 min, flex 15 min, initialDelay 0: the first run is
                    // lastEnqueueTime + 45 min.
                    nextRunTime = nextRunTime + (intervalDuration - flexDuration)
                }
                nextRunTime
            }
            // Work never enqueued (-1) gets Long.MAX_VALUE, a time that is never reached.
            lastEnqueueTime == -1L -> Long.MAX_VALUE
            else -> lastEnqueueTime + initialDelay
        }
    }

    private const val PERIOD_LAUNCHED_DELAY_IN_MILLIS = 15 * 60_000L

    private const val MAX_BACKOFF_MILLIS = 5 * 60 * 60 * 1000L

    @JvmStatic
    fun newExternalWebFragment(
        url: String?,
        showTitleBar: Boolean = true,
        fromFeedBack: Boolean = false,
        source: String = "0"
    ): ExternalWebFragment {
        // The arguments travel in the fragment's Bundle. source defaults to "0", and url may be
        // null.
        val fragment = ExternalWebFragment()
        val bundle = Bundle()
        bundle.putString("url", url)
        bundle.putBoolean("show_title_bar", showTitleBar)
        bundle.putBoolean("from_feed_back", fromFeedBack)
        bundle.putString("source_book_id", source)
        fragment.arguments = bundle
        return fragment
    }

    @JvmStatic
    fun createLottieItem(lottieFile: String?, name: String?, fontItem: SpanState, label: String?): MenuItemFactory {
        // TextUtils.isEmpty is true for both null and "", so either makes require throw
        // IllegalArgumentException.
        require(!TextUtils.isEmpty(lottieFile)) { "Lottie file must be provided." }
        return MenuItemFactory(lottieFile, name, `MenuItem$Source`.Assets, fontItem, label, "", IconTarget())
    }

    @JvmStatic
    fun restoreSavedState(restored: Bundle?, state: Bundle?): SavedStateHandle = when {
        restored == null -> when {
            state == null -> SavedStateHandle()
            else -> SavedStateHandle(HashMap<String, Any?>().apply {
                for (key in state.keySet()) {
                    put(key, state[key])
                }
            })
        }
        else -> {
            val classLoader = SavedStateHandle::class.java.classLoader
            // The class loader must be set before reading the parcelable lists so their values can
            // be unmarshalled. A null loader throws here.
            restored.classLoader = classLoader!!
            val keys = restored.getParcelableArrayList<Parcelable>("keys")
            val values = restored.getParcelableArrayList<Parcelable>("values")
            // The keys and values lists are parallel, so they must both exist with the same
            // length; otherwise restoring would misalign pairs.
            if (keys == null || values == null || keys.size != values.size) {
                throw IllegalStateException("Invalid bundle passed as restored state")
            }
            SavedStateHandle(LinkedHashMap<String, Any?>().apply {
                // Each key is cast to String, and LinkedHashMap keeps the saved order. For
                // example, keys [a,b] with values [1,2] gives a→1, b→2.
                repeat(keys.size) {
                    put(keys[it] as String, values[it])
                }
            })
        }
    }

    @JvmStatic
    fun triggerName(tableName: String, triggerType: String) =
        "`room_table_modification_trigger_${tableName}_$triggerType`"

}

fun AppHelper.openPaymentDialog(
    activity: FragmentActivity,
    skuId: String?,
    price: String?,
    currencyCode: String?
) {
    // The navigator URI selects the payment dialog route.
    val uri = Uri.Builder().scheme("").authority("navigator")
        .path("/payment_dialog")
        .build()
    // setPackage limits resolution to this app's own components.
    val intent = Intent("elritix.intent.action.NAVIGATION", uri)
        .addCategory(Intent.CATEGORY_DEFAULT)
        .setPackage(activity.packageName)
        .putExtra("sku_id", skuId)
        .putExtra("source", null as String?)
        .putExtra("payment_channel", null as String?)
        .putExtra("payment_type", null as String?)
        .putExtra("order_type", "null")
        .putExtra("price", price)
        .putExtra("currency_code", currencyCode)
        .putExtra("source_page", null as String?)
        .putExtra("event_id", null as String?)
        .putExtra("event_type", null as String?)
    // Request code 0 comes back in the activity's result callback.
    activity.startActivityForResult(intent, 0)
}

/**
 * Returns false only when a matching route rule marks its path as intercepted. Every other case
 * returns true, even when nothing is launched or the launch failed.
 */
fun handleUri(context: Context?, uri: Uri): Boolean {
    val uristr = uri.toString().trim()
    when {
        uristr.startsWith("http") -> {
            // Web links on the h5 or h5cdn hosts are rewritten to a relative "v1/..." string and
            // passed as the url query parameter of the navigator "act" route. replace ignores
            // case.
            if (uri.host == "h5") {
                val locallink =
                    uristr.replace("https://h5/", "v1/", true)
                try {
                    val uri =
                        Uri.Builder().scheme("").authority("navigator")
                            .path("act")
                            .appendQueryParameter("url", locallink)
                            .build()
                    Intent("elritix.intent.action.NAVIGATION")
                        .addCategory(Intent.CATEGORY_DEFAULT)
                        .setData(uri).setPackage(context!!.packageName)
                        .let { context.startActivity(it) }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (uri.host == "h5cdn") {
                val locallink =
                    uristr.replace("https://h5cdn/", "v1/", true)
                try {
                    val uri =
                        Uri.Builder().scheme("").authority("navigator")
                            .path("act")
                            .appendQueryParameter("url", locallink).build()
                    Intent("elritix.intent.action.NAVIGATION")
                        .addCategory(Intent.CATEGORY_DEFAULT)
                        .setData(uri).setPackage(context!!.packageName)
                        .let { context.startActivity(it) }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    intent.addCategory(Intent.CATEGORY_DEFAULT)
                    intent.data = Uri.parse(uristr)
                    context!!.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // URIs in the same scheme the navigator URIs are built with are matched against the
        // router's rules.
        uri.scheme == "" -> {
            val path = uri.path.orEmpty()
            // The first rule whose pattern finds a match anywhere in the path wins: exist becomes
            // true and intercept takes that rule's flag. With no match, the result is (false,
            // false).
            val (exist, intercept) = DeepLinkRouter.routeRules
                .firstOrNull { it.first.find(path, 0) != null }
                ?.let { true to it.second }
                ?: (false to false)
            // not existing path will be navigate to home
            val uri = uri.buildUpon().scheme("")
                .authority("navigator").path(if (!exist) "home" else path).build()
            // An intercepted route launches nothing and lets the caller handle the URI.
            if (intercept) {
                return false
            }
            try {
                val intent = Intent("elritix.intent.action.NAVIGATION")
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                intent.data = uri
                intent.setPackage(context!!.packageName)
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    return true
}

fun AppHelper.openUrl(context: Context?, url: String): Boolean {
    val uri0 = Uri.parse(url.trim())
    // Opaque URIs such as mailto:x have no hierarchical query, so they are reported as not
    // handled.
    val handled = if (uri0.isOpaque) {
        false
    } else {
        uri0.getQueryParameter("refer").let { sourcePage ->
            when {
                // A refer parameter is copied into source_page, and source_book_id "0" is
                // appended, before routing.
                sourcePage != null -> {
                    uri0.buildUpon().appendQueryParameter("source_page", sourcePage)
                        .appendQueryParameter("source_book_id", "0").build()
                        .let { handleUri(context, it) }
                }
                // https links (case-insensitive) are routed unchanged. Any other URL is tagged
                // with source_page "other".
                url.startsWith("https://",true) -> {
                    handleUri(context, uri0)
                }
                else -> {
                    uri0.buildUpon().appendQueryParameter("source_page", "other")
                        .appendQueryParameter("source_book_id", "0").build()
                        .let { handleUri(context, it) }
                }
            }
        }
    }
    return handled
}
