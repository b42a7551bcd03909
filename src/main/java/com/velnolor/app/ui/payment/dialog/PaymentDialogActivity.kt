package com.velnolor.app.ui.payment.dialog

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.velnolor.app.BaseActivity

/**
 * Target of the navigator path /payment_dialog (AppHelper.openPaymentDialog): shows the quick
 * payment for the sku_id extra, DirectPaymentFragment when a payment_channel is given, else the
 * channel list of PaymentDialogFragment. The dialog sets the result; the screen closes with it.
 */
class PaymentDialogActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
                if (f is DirectPaymentFragment || f is PaymentDialogFragment) finish()
            }
        }, false)
        if (savedInstanceState != null) return
        // order_type may come as text ("null"); it is read as a number or left to the default.
        val extras = Bundle(intent.extras ?: Bundle())
        val orderType = intent.extras?.get("order_type")
        if (orderType !is Int) {
            extras.remove("order_type")
            (orderType as? String)?.toIntOrNull()?.let { extras.putInt("order_type", it) }
        }
        val dialog = if (!intent.getStringExtra("payment_channel").isNullOrEmpty()) {
            DirectPaymentFragment()
        } else {
            PaymentDialogFragment()
        }
        dialog.arguments = extras
        dialog.show(supportFragmentManager, dialog.javaClass.simpleName)
    }
}
