/*
 * Attributes an install by asking a repository for deferred deep-link data, using an id carried in
 * a marked clipboard text. The shared instance is set up once, then checkClipboard reads the
 * clipboard, strips the marker and hands the rest to saveNdpId, which Base64-decodes it, takes
 * ndpid from the JSON, persists it in MMKV and calls getRemoteNdlData. That request sends the
 * screen size in dp, the id, language and model. Success removes the stored id, stops retries and
 * may pass a deep link to the conversion handler, while a first failure schedules up to three
 * timed retries.
 */
package group.deny.attribution

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.view.WindowManager
import com.velnolor.app.AppsFlyerConversionHandler
import com.tencent.mmkv.MMKV
import group.deny.attribution.core.repository.AttributionDataRepository
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.json.JSONObject

class AttributionManager {
  /**
   * Request subscriptions and the retry timer are kept apart, so a success can cancel pending
   * retries without disposing the running request.
   */
  private val requestDisposable: CompositeDisposable = CompositeDisposable()
  private val retryDisposable: CompositeDisposable = CompositeDisposable()

  private lateinit var repo: AttributionDataRepository
  var app: AppsFlyerConversionHandler? = null

  lateinit var context: Context
  /**
   * Stays 0 until the first retry tick; the error handler only starts a retry timer while it is 0.
   */
  private var retryCount = 0
  /**
   * Identifier sent with each request; filled from the decoded clipboard payload and empty until
   * then.
   */
  private var ndpId = ""
  private lateinit var _lang: String
  /**
   * True while nothing is stored under the ndpId key; it starts true, so a success before any save
   * removes nothing.
   */
  private var cleared = true

  /** The attribution requests not answered yet; dropped once a self-attributed link is handled. */
  val requests: MutableList<Any> = ArrayList()
  /** The data of the last attribution answer, if any. */
  var attributionData: Any? = null
  /** The media source the install is attributed to. */
  var source: String = ""
  /** The running attribution requests. */
  val disposables: CompositeDisposable
    get() = requestDisposable

  /**
   * One shared instance, created on first access under a lock; saveNdpId reads its context from
   * it.
   */
  companion object {
    @JvmField
    val instance: Lazy<AttributionManager> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
      AttributionManager()
    }
  }

  /**
   * Must run first: getRemoteNdlData returns early without a context, and checkClipboard reads
   * context, which throws while unset.
   */
  fun setup(context: Context, repository: AttributionDataRepository, lang: String) {
    this.context = context
    this.repo = repository
    this._lang = lang
  }

  private fun clearNdpId() {
    if (!cleared) {
      MMKV.defaultMMKV().remove("ndpId")
      cleared = true
    }
  }

  /**
   * Only the first clipboard item is read. An empty clipboard still triggers a request with
   * whatever ndpId is held, while text without the marker triggers nothing.
   */
  fun checkClipboard(clip: String) {
    var clipData: String? = null
    val c = this.context
    val cm = c.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clipCt = cm.primaryClip
    if (clipCt != null && clipCt.itemCount > 0) {
      clipData = clipCt.getItemAt(0).coerceToText(c).toString()
    }

    if (clipData.isNullOrEmpty()) {
      saveNdpId(null)
    } else {
      if (clipData.contains(clip)) {
        // strip the clip marker, keeping the encoded payload
        saveNdpId(clipData.replace(clip, ""))
      }
    }
  }

  /**
   * Fire-and-forget: the outcome is handled only in the success and error callbacks, and the
   * subscription is kept in requestDisposable.
   */
  fun getRemoteNdlData() {
    if (!::context.isInitialized) return
    val c = this.repo
    val win = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val winWidth: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      val copyBounds = win.currentWindowMetrics.bounds
      copyBounds.width()
    } else {
      @Suppress("DEPRECATION")
      val outSize = Point()
      @Suppress("DEPRECATION")
      win.defaultDisplay.getRealSize(outSize)
      outSize.x
    }
    var rw = 0
    try {
      // Pixels to dp: 1080 px at 420 dpi gives 1080 / 2.625 = 411.43, rounded to 411. The system
      // display metrics are used, not the context's; on an exception the value stays 0.
      rw = Math.rint(winWidth / (Resources.getSystem().displayMetrics.densityDpi / 160.0)).toInt()
    } catch (e: java.lang.Exception) {
      // do nothing
    }
    val window = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val winHeight: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      val copyBounds = window.currentWindowMetrics.bounds
      copyBounds.height()
    } else {
      @Suppress("DEPRECATION")
      val outSize = Point()
      @Suppress("DEPRECATION")
      window.defaultDisplay.getRealSize(outSize)
      outSize.y
    }
    val h = winHeight
    var rh = 0
    try {
      rh = Math.rint(h / (Resources.getSystem().displayMetrics.densityDpi / 160.0)).toInt()
    } catch (e: java.lang.Exception) {
      // do nothing
    }
    val disp = c.getNdlData(
        rw,
        rh,
        ndpId,
        _lang.lowercase(Locale.ROOT),
        Build.MODEL
    ).doOnSuccess {
      // clear retry
      if (retryDisposable.size() > 0) {
        retryDisposable.clear()
      }
      // clear ndp if success
      clearNdpId()
      // Only a matched answer (relationStatus 1) with a non-empty deep link is forwarded, and only
      // when a conversion handler has been set.
      if (it.relationStatus == 1) {
        val app = app
        if (app != null) {
          // update deeplink
          val deepLink = it.deepLink
          if (deepLink.isNotEmpty()) {
            // Tags the link with ddl_type=ddl_type_self_attribution before handing it to the proxy
            // activity.
            val uri = Uri.parse(deepLink)
                .buildUpon()
                .appendQueryParameter("ddl_type", "ddl_type_self_attribution")
                .build()
            app.applicationContext.afProxyActivity.initialize(uri)
          }
        }
      }
    }.doOnError {
      it.message
      // retry if failure
      if (retryCount == 0) {
        retryDisposable.add(Observable.interval(10, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .take(3)
            .subscribe {
              retryCount = it.toInt() + 1
              getRemoteNdlData()
            })
      }
    }.subscribe()
    requestDisposable.add(disp)
  }

  /**
   * Decodes the payload, stores its ndpid and then requests; a null or empty argument skips
   * straight to the request.
   */
  fun saveNdpId(ndpid: String?) {
    if (!ndpid.isNullOrEmpty()) {
      // clear clipboard on success
      if (app != null) {
        val manager = instance.value
        try {
          val cm = manager.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
          // API 28 added clearPrimaryClip; older versions overwrite the clip with empty text
          // instead.
          if (Build.VERSION.SDK_INT >= 28) {
            cm.clearPrimaryClip()
          } else {
            cm.setPrimaryClip(ClipData.newPlainText(null, ""))
          }
        } catch (ig: Exception) {
          // do nothing
        }
      }
      var id = ""
      try {
        // Base64 decoding by hand: characters outside the alphabet are stripped, then each group
        // of four 6-bit indexes yields up to three characters. Padding '=' has index 64, so a
        // trailing '=' drops the third character and '==' drops the last two.
        val base64 = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/="
        var i = 0
        val reg = "[^A-Za-z0-9+/=]".toRegex()
        val value = reg.replace(ndpid, "")

        // If the cleaned text is not a multiple of four, indexing past the end throws; the catch
        // keeps the characters decoded so far in id.
        while (i < value.length - 1) {
          val enc1 = base64.indexOf(value[i++])
          val enc2 = base64.indexOf(value[i++])
          val enc3 = base64.indexOf(value[i++])
          val enc4 = base64.indexOf(value[i++])

          val chr1 = (enc1 shl 2) or (enc2 shr 4)
          val chr2 = ((enc2 and 15) shl 4) or (enc3 shr 2)
          val chr3 = ((enc3 and 3) shl 6) or enc4

          id += chr1.toChar()
          if (enc3 != 64) {
            id += chr2.toChar()
          }
          if (enc4 != 64) {
            id += chr3.toChar()
          }
        }
      } catch (ignore: Exception) {
        // do nothing
      }
      // The decoded text must parse as a JSON object holding a non-null ndpid; anything else
      // leaves ndpId unchanged and stores nothing.
      if (id.isNotEmpty()) {
        var data: JSONObject? = null
        try {
          data = JSONObject(id)
        } catch (e: Exception) {
          e.printStackTrace()
        }
        if (data != null) {
          if (data.has("ndpid")) {
            if (!data.isNull("ndpid")) {
              ndpId = data.getString("ndpid")
              if (ndpId.isNotEmpty()) {
                // Persisted as JSON with the current time in milliseconds; setting cleared to
                // false lets the next successful request remove it.
                val payload = JSONObject(
                    mapOf("ndpid" to ndpId, "time" to System.currentTimeMillis())
                ).toString()
                MMKV.defaultMMKV().encode("ndpId", payload)
                cleared = false
              }
            }
          }
        }
      }
    }
    // Runs on every path, including null input and undecodable payloads, so each call here makes
    // one request.
    getRemoteNdlData()
  }
}
