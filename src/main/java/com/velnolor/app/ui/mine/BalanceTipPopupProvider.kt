/*
 * Builds the popup config for the balance tip, anchored to the balanceTip view, aligned to its top
 * and using the top-tips layout.
 */
package com.velnolor.app.ui.mine

import tooltip.TooltipMargin
import com.velnolor.app.R
import popup.PopupAlign
import popup.PopupConfig
import app.book.db.ScreenUtils
import widget.PopupBuilder

// Lambda from MineFragment.showBalanceTipPopup() building the balance tip popup
internal class BalanceTipPopupProvider(private val fragment: MineFragment) : () -> PopupConfig {
    override fun invoke(): PopupConfig {
        val builder = PopupBuilder(23)
        builder.anchor(fragment.requireBinding().balanceTip)
        (builder.config as PopupConfig).layoutRes = R.layout.pop_account_center_balance_tips_top
        builder.align(PopupAlign.of(PopupAlign.TOP))
        // The 8.5dp bottom margin is converted to pixels and negated, and toInt drops the
        // fraction.
        builder.margin(TooltipMargin(bottom = -ScreenUtils.dpToPx(8.5f).toInt()))
        return builder.config as PopupConfig
    }
}
