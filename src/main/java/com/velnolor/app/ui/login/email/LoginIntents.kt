package com.velnolor.app.ui.login.email

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import app.deeplink.DeepLinkRouter
import com.velnolor.app.ui.payment.PayActivity
import com.velnolor.app.ui.profile.nickname.NickNameActivity
import com.velnolor.app.ui.settings.CommonTwoDialog
import com.velnolor.app.ui.settings.email.changeemail.ChangeEmailActivity
import com.velnolor.app.ui.subscribe.record.SubscribeRecordActivity

/**
 * Intents into the login-gated account screens. Each screen's companion is one instance; kind names
 * the screen (11 nickname, 27 subscribe records, 5 change e-mail).
 */
open class LoginIntents(private val kind: Int, @Suppress("UNUSED_PARAMETER") marker: Int) {

    fun start(context: Context) {
        context.startActivity(Intent(context, target()))
    }

    fun open(context: Context) {
        start(context)
    }

    private fun target(): Class<out Activity> = when (kind) {
        11 -> NickNameActivity::class.java
        27 -> SubscribeRecordActivity::class.java
        5 -> ChangeEmailActivity::class.java
        else -> throw IllegalArgumentException("no screen for kind $kind")
    }

    companion object {
        /**
         * The first route rule whose pattern occurs in the path decides: (known, login required).
         * An unknown path gives (false, false).
         */
        @JvmStatic
        fun matchRoute(path: String): Pair<Boolean, Boolean> {
            for (rule in DeepLinkRouter.routeRules) {
                if (rule.first.containsMatchIn(path)) {
                    return Pair(true, rule.second)
                }
            }
            return Pair(false, false)
        }

        /**
         * Web links are valid; an app link is valid when its path is a known route.
         */
        @JvmStatic
        fun isValidUri(uri: String): Boolean {
            val parsed = Uri.parse(uri.trim())
            return when (parsed.scheme) {
                "http", "https" -> true
                "velnolor" -> matchRoute(parsed.path ?: "").first
                else -> false
            }
        }

        @JvmStatic
        fun createPayIntent(context: Context, sourcePage: String): Intent =
            Intent(context, PayActivity::class.java).putExtra("source_page", sourcePage)

        /**
         * A CommonTwoDialog; a null argument keeps the dialog's own default (tips, cancel, confirm).
         */
        @JvmStatic
        fun newCommonTwoDialog(
            title: String? = null,
            message: String = "",
            negativeText: String? = null,
            positiveText: String? = null
        ): CommonTwoDialog = CommonTwoDialog().apply {
            arguments = bundleOf("dialog_content" to message).apply {
                title?.let { putString("dialog_title", it) }
                negativeText?.let { putString("left_content", it) }
                positiveText?.let { putString("right_content", it) }
            }
        }
    }
}
