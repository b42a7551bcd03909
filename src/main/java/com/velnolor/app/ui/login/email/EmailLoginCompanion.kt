package com.velnolor.app.ui.login.email

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import com.velnolor.app.ui.main.MainActivity
import com.velnolor.app.ui.payment.dialog.PaymentDialogFragment
import com.velnolor.app.ui.payment.log.PaymentLogActivity
import com.velnolor.app.ui.profile.ProfileActivity
import com.velnolor.app.ui.search.SearchActivity
import com.velnolor.app.ui.settings.SettingsActivity
import com.velnolor.app.ui.settings.email.bindemail.BindEmailOrForgotPwdActivity
import com.velnolor.app.ui.vip.VipActivity

/**
 * Intents into the account and store screens, one instance per screen's companion; kind names the
 * screen (28 VIP, 11 profile, 9 payment log, 23 settings, 24 bind e-mail / forgot password,
 * 20 search). The companion restarts the main screen and builds the quick-pay dialog.
 */
open class EmailLoginCompanion(private val kind: Int, @Suppress("UNUSED_PARAMETER") marker: Int) {

    fun start(context: Context) {
        context.startActivity(Intent(context, target()))
    }

    /** The e-mail code screen for a code type ("bind" or the forgot-password type). */
    fun open(context: Context, codeType: String) {
        context.startActivity(Intent(context, target()).putExtra("type_key_code_type", codeType))
    }

    private fun target(): Class<out Activity> = when (kind) {
        28 -> VipActivity::class.java
        11 -> ProfileActivity::class.java
        9 -> PaymentLogActivity::class.java
        23 -> SettingsActivity::class.java
        24 -> BindEmailOrForgotPwdActivity::class.java
        20 -> SearchActivity::class.java
        else -> throw IllegalArgumentException("no screen for kind $kind")
    }

    companion object {
        /**
         * The main screen on a tab ("" keeps the default tab); restart clears the task, so every
         * screen is rebuilt (after a language or preference change).
         */
        @JvmStatic
        fun start(context: Context, tab: String, restart: Boolean) {
            val intent = Intent(context, MainActivity::class.java).putExtra("tab", tab)
            if (restart) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            context.startActivity(intent)
        }

        @JvmStatic
        fun startMain(context: Context, tab: String, restart: Boolean) {
            start(context, tab, restart)
        }

        /** The quick-pay dialog; chapter is the book the purchase comes from. */
        @JvmStatic
        fun newPaymentDialog(
            skuId: String = "",
            chapter: String? = null,
            paymentChannel: String = "",
            paymentType: String = "",
            orderType: Int = 1,
            price: String = "",
            currencyCode: String = "USD",
            page: String = "",
            eventId: String? = null,
            eventType: String? = null,
            retainId: Int = 0,
            joinVip: Boolean = false
        ): PaymentDialogFragment = PaymentDialogFragment().apply {
            arguments = bundleOf(
                "sku_id" to skuId,
                "source" to chapter,
                "payment_channel" to paymentChannel,
                "payment_type" to paymentType,
                "order_type" to orderType,
                "price" to price,
                "currency_code" to currencyCode,
                "source_page" to page,
                "event_id" to eventId,
                "event_type" to eventType,
                "retain_id" to retainId,
                "join_vip" to joinVip
            )
        }

        /**
         * newPaymentDialog for Java callers: bit i of mask keeps parameter i's default; retainId
         * and joinVip always keep theirs.
         */
        @JvmStatic
        fun `newPaymentDialog$default`(
            skuId: String, chapter: String?, paymentChannel: String, paymentType: String, orderType: Int,
            price: String, currencyCode: String, page: String, eventId: String?, eventType: String?, mask: Int
        ): PaymentDialogFragment = newPaymentDialog(
            skuId = if (mask and 1 != 0) "" else skuId,
            chapter = if (mask and 2 != 0) null else chapter,
            paymentChannel = if (mask and 4 != 0) "" else paymentChannel,
            paymentType = if (mask and 8 != 0) "" else paymentType,
            orderType = if (mask and 16 != 0) 1 else orderType,
            price = if (mask and 32 != 0) "" else price,
            currencyCode = if (mask and 64 != 0) "USD" else currencyCode,
            page = if (mask and 128 != 0) "" else page,
            eventId = if (mask and 256 != 0) null else eventId,
            eventType = if (mask and 512 != 0) null else eventType
        )
    }
}
