/*
 * Fills the payment page's tips section with four fixed strings and a help line whose links are
 * tappable, all in one bindContent call.
 */
package com.velnolor.app.ui.payment.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.velnolor.app.R
import app.databinding.PaymentFooterBinding
import group.deny.app.util.RichTextParser
import ui.banner.TextTouchHelper

class PaymentFooter(
    context: Context
) : FrameLayout(context, null, 0) {
    private val binding: PaymentFooterBinding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.item_google_play_tips, this, false)
        addView(view)
        PaymentFooterBinding.bind(view)
    }

    fun bindContent() {
        // These four texts come straight from resources; only the help line below needs parsing.
        binding.tipsTitle.text = resources.getString(R.string.purchase_tips_title)
        binding.tipsContent.text = resources.getString(R.string.purchase_tips_content)
        binding.tipsContentTwo.text = resources.getString(R.string.purchase_tips_content_two)
        binding.tipsContentThree.text = resources.getString(R.string.purchase_tips_content_three)
        val help = resources.getString(R.string.purchase_tips_help)
        // parse() must run before buildSpannable reads its result. A tapped link opens the
        // feedback page (LinkSpan's case 1 for this footer).
        val parser = RichTextParser(help).apply {
            parse()
            listener = group.deny.app.util.LinkCallback(this@PaymentFooter, 1)
        }
        // The parsed help text becomes the TextView's content, with its links carried as spans
        // built against this view's context.
        binding.gpSkuTipHelp.text = parser.buildSpannable(context, 0)
        // Every touch on the help line is forwarded to TextTouchHelper, and its return value tells
        // Android whether the touch was consumed.
        val touchHelper = TextTouchHelper(binding.gpSkuTipHelp)
        binding.gpSkuTipHelp.setOnTouchListener { view, event -> touchHelper.onTouch(view, event) }
    }
}
