/*
 * Collects stateless helpers used across the app: turning a timestamp into a localized relative
 * age or a formatted string, sending a local login broadcast, pushing an unread count to vendor
 * launchers, and opening a share chooser with e-mail addresses masked. Badge updating picks one
 * vendor path from the build's manufacturer, brand or system properties. The Samsung, Vivo and
 * Huawei paths share getLauncherClassName to name the activity the launcher shows.
 */
package group.deny.app.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.velnolor.app.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object AndroidShareUtils {
  /**
   * Yields the class of the package's launch activity, or an empty string when the package has no
   * launch intent; the badge paths that call it give up on the empty result.
   */
  private fun getLauncherClassName(context: Context): String {
    val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
    return intent?.component?.className ?: ""
  }

  /**
   * Picks one bucket from the age in whole seconds and divides down with integer division, so
   * values are truncated: a time 7,200 seconds old lands in the hour bucket and gives 2. Months
   * count as 30 days and years as 360, so 400 days (34,560,000 s) gives 1 year. A time in the
   * future makes the age negative, which falls in the first bucket.
   */
  fun getRelativeTime(context: Context, time: Long): String {
    val now = System.currentTimeMillis()
    when (val inv = (now - time) / 1000) {
      in Long.MIN_VALUE..59 -> {
        return context.resources.getString(R.string.relate_time_latest)
      }
      in 60..3599 -> { // 1h
        val minute = inv / 60
        // The count is passed both as the quantity that chooses the plural form and as the format
        // argument.
        return context.resources.getQuantityString(R.plurals.relate_time_minute_ago, minute.toInt(), minute)
      }
      in 3600..86399 -> { // 24h
        val hour = inv / 60 / 60
        return context.resources.getQuantityString(R.plurals.relate_time_hour_ago, hour.toInt(), hour)
      }
      in 86400..604799 -> { // 7d
        val day = inv / 60 / 60 / 24
        return context.resources.getQuantityString(R.plurals.relate_time_day_ago, day.toInt(), day)
      }
      in 604800..2591999 -> { // 30d
        val week = inv / 60 / 60 / 24 / 7
        return context.resources.getQuantityString(R.plurals.relate_time_week_ago, week.toInt(), week)
      }
      in 2592000..31103999 -> { // 12 month
        val month = inv / 60 / 60 / 24 / 30
        return context.resources.getQuantityString(R.plurals.relate_time_month_ago, month.toInt(), month)
      }
      else -> {
        val year = inv / 60 / 60 / 24 / 30 / 12
        return context.resources.getQuantityString(R.plurals.relate_time_year_ago, year.toInt(), year)
      }
    }
  }

  // format datetime with the datetime_format_seconds pattern
  fun formatDateTime(context: Context, time: Long): String {
    // The pattern comes from resources and the default locale is used, so the output follows the
    // device language; time is in epoch milliseconds.
    val formatString = context.getString(R.string.datetime_format_seconds)
    val simpleDateFormat = SimpleDateFormat(formatString, Locale.getDefault())
    return simpleDateFormat.format(Date(time))
  }

  fun sendLoginBroadcast(context: Context?) {
    val intent = Intent("elritix.intent.action.USER_LOGIN")
    // Goes through LocalBroadcastManager, so only receivers registered in this process see it; a
    // null context throws at the !! here.
    LocalBroadcastManager.getInstance(context!!).sendBroadcast(intent)
  }

  fun updateBadgeCount(context: Context?, count: Int) {
    // Does nothing for a negative count or a null context. The branches below are tried in order
    // and only the first match runs, so a Huawei or Honor device never reaches the others, and a
    // device matching none is left unchanged.
    if (count < 0) return
    if (context == null) return
    val mManufacturer = Build.MANUFACTURER
    val mBrand = Build.BRAND
    when {
      Build.MANUFACTURER.equals("HUAWEI", true) || Build.BRAND.equals("HUAWEI", true)
          || Build.BRAND.equals("HONOR", true) -> {
        setBadgeHuawei(context, count)
      }
      // Devices whose Huawei identity isn't in the build fields are still caught by a non-empty
      // EMUI version property.
      !TextUtils.isEmpty(getSystemProperty("ro.build.version.emui")) -> {
        setBadgeHuawei(context, count)
      }
      mManufacturer.equals("SAMSUNG", true) || mBrand.equals("SAMSUNG", true) -> {
        try {
          val launcherClassName = getLauncherClassName(context)
          // Without a launch activity the broadcast could not name the class, so nothing is sent.
          if (TextUtils.isEmpty(launcherClassName)) {
            return
          }
          val intent = Intent("android.intent.action.BADGE_COUNT_UPDATE")
          intent.putExtra("badge_count", count)
          intent.putExtra("badge_count_package_name", context.packageName)
          intent.putExtra("badge_count_class_name", launcherClassName)
          context.sendBroadcast(intent)
        } catch (ignore: Exception) {
          ignore.printStackTrace()
        }
      }
      // Vivo is matched by name or by a non-empty OS version property.
      mManufacturer.equals("VIVO", true) || mBrand.equals("VIVO", true)
          || !TextUtils.isEmpty(getSystemProperty("ro.vivo.os.version")) -> {
        try {
          val launcherClassName = getLauncherClassName(context)
          if (TextUtils.isEmpty(launcherClassName)) {
            return
          }
          val intent = Intent("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM")
          intent.putExtra("packageName", context.packageName)
          intent.putExtra("className", launcherClassName)
          intent.putExtra("notificationNum", count)
          context.sendBroadcast(intent)
        } catch (ignore: Exception) {
          ignore.printStackTrace()
        }
      }
      mManufacturer.equals("LENOVO", true) || mBrand.equals("LENOVO", true) || mBrand.equals("ZUK", true) -> {
        try {
          // The count goes through a content provider call instead of a broadcast, with no
          // shortcut ids passed.
          val bundle = Bundle()
          bundle.putStringArrayList("app_shortcut_custom_id", null)
          bundle.putInt("app_badge_count", count)
          val uri = Uri.parse("content://com.android.badge/badge")
          context.contentResolver.call(uri, "setAppBadgeCount", null, bundle)
        } catch (ignore: Exception) {
          ignore.printStackTrace()
        }
      }
    }
  }

  /**
   * Reads a system property by reflection with an empty default; any failure, including a missing
   * class or method, becomes null and then an empty string, so callers only need an emptiness
   * check.
   */
  private fun getSystemProperty(propName: String): String? {
    return try {
      val c = Class.forName("android.os.SystemProperties")
      val m = c.getMethod("get", String::class.java, String::class.java)
      m.invoke(c, propName, "") as String
    } catch (ignore: Throwable) {
      ignore.message
      null
    } ?: ""
  }

  /**
   * Returns true once the launcher provider call is made, and false when no launch activity exists
   * or the call throws; updateBadgeCount ignores the result.
   */
  private fun setBadgeHuawei(context: Context?, count: Int): Boolean {
    try {
      val launcherClassName = getLauncherClassName(context!!)
      if (TextUtils.isEmpty(launcherClassName)) {
        return false
      }
      val bundle = Bundle()
      bundle.putString("package", context.packageName)
      bundle.putString("class", launcherClassName)
      bundle.putInt("badgenumber", count)
      context.contentResolver.call(
          Uri.parse("content://com.huawei.android.launcher.settings/badge/"),
          "change_badge", null, bundle
      )
      return true
    } catch (e: Exception) {
      e.printStackTrace()
    }
    return false
  }

  fun shareText(
      context: Context,
      msgTitle: String,
      content: String?,
      secondary: String?,
      primary: String?
  ) {
    val intent = Intent()
    intent.action = Intent.ACTION_SEND
    intent.type = "text/plain"
    intent.putExtra(Intent.EXTRA_SUBJECT, msgTitle)
    val newMsgTitle = Regex("([a-zA-Z0-9\\-_]{1,256}@)([a-zA-Z0-9][a-zA-Z0-9\\-_]{0,64})(\\.[a-zA-Z0-9][a-zA-Z0-9\\-_]{0,25})")
        .replace(msgTitle, EmailMaskTransform)
    val newContent = Regex("([a-zA-Z0-9\\-_]{1,256}@)([a-zA-Z0-9][a-zA-Z0-9\\-_]{0,64})(\\.[a-zA-Z0-9][a-zA-Z0-9\\-_]{0,25})")
        .replace(content ?: "", EmailMaskTransform)
    val msgText: String
    // Lines are title, content, then one extra line: primary when it is non-empty, otherwise
    // secondary if it is not null. With primary non-empty, secondary is not used in either branch.
    msgText = if (primary.isNullOrEmpty()) {
      if (secondary != null) newMsgTitle + "\n" + newContent + "\n" + secondary else newMsgTitle + "\n" + newContent
    } else {
      if (secondary != null) newMsgTitle + "\n" + newContent + "\n" + primary else newMsgTitle + "\n" + newContent + "\n" + primary
    }
    intent.putExtra(Intent.EXTRA_TEXT, msgText)
    // Wrapped in a chooser titled from resources, so the user picks the target app.
    context.startActivity(Intent.createChooser(intent, context.getString(R.string.share)))
  }
}
