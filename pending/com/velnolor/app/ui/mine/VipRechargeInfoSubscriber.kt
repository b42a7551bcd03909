/*
 * Shows or hides the week-discount label on the mine page from recharge info, and stores the
 * largest discount it finds in the fragment's scrollOffset, where other code reads it.
 */
package com.velnolor.app.ui.mine

import android.view.View
import com.velnolor.app.R
import app.model.UserVipInfoDetail

// Lambda from MineFragment.ensureSubscribe() for the VIP recharge info
internal class VipRechargeInfoSubscriber(private val fragment: MineFragment) : (UserVipInfoDetail) -> Unit {
    override fun invoke(info: UserVipInfoDetail) {
        if (!info.failed) {
            // 取充值列表中的最大折扣
            fragment.scrollOffset = 0
            // Running maximum: discounts 10, 30 and 20 leave scrollOffset at 30, and an empty list
            // leaves it at 0.
            info.rechargeList.forEach {
                if (fragment.scrollOffset < it.discount) {
                    fragment.scrollOffset = it.discount
                }
            }
            if (fragment.scrollOffset > 0) {
                fragment.requireBinding().paymentWeekDiscount.visibility = View.VISIBLE
                with(fragment.requireBinding().paymentWeekDiscount) {
                    text = fragment.getString(R.string.reader_payment_week_off, fragment.scrollOffset)
                }
            }
        }
        // This check also runs on failed info, which does not reset scrollOffset, so the label is
        // hidden only when the stored value is zero or less.
        if (fragment.scrollOffset <= 0 && fragment.requireBinding().paymentWeekDiscount.visibility == View.VISIBLE) {
            fragment.requireBinding().paymentWeekDiscount.visibility = View.GONE
        }
    }
}
