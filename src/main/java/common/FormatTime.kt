@file:JvmName("FormatTime")

package common

import android.content.Context
import group.deny.app.util.AppUtils

/** A comment's time, given in seconds, as relative text (e.g. "3 hours ago"). */
fun formatTime(context: Context, time: Long): String = AppUtils.getRelativeTime(context, time * 1000L)
