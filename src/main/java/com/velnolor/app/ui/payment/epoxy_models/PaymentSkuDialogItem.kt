/*
 * Renders one selectable product tile of the purchase dialog: coin count, bonus caption, price,
 * badge, prize line and a selected state. The parent sets product, itemPosition and
 * selectedPosition, then calls bindSku, which inflates the layout on first use. A tap passes
 * itemPosition back through listener.
 */
package com.velnolor.app.ui.payment.epoxy_models

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.velnolor.app.R
import com.velnolor.app.ui.payment.SkuWrapper
import app.databinding.GooglePlaySkuDialogBinding
import app.book.db.UiTextUtils.formatPrice

class PaymentSkuDialogItem(
    context: Context
) : FrameLayout(context, null, 0) {

    private val binding: GooglePlaySkuDialogBinding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.item_google_play_sku_dialog, this, false)
        addView(view)
        GooglePlaySkuDialogBinding.bind(view)
    }

    lateinit var product: SkuWrapper
    var listener: ((Int) -> Unit)? = null
    var selectedPosition = 0
    var itemPosition = 0

    fun bindSku() {
        val item = product.product
        val sku = product.sku
        val formatPrice = formatPrice(
            item.priceValue.toFloat() / 100.0f,
            item.currencyCode
        )
        binding.coinNum.text = item.coinNum
        binding.tvSkuVouchers.apply {
            val text = item.premium
            // INVISIBLE rather than GONE keeps the caption's space when premium is blank; the text
            // is set either way.
            visibility = if (text.isBlank()) View.INVISIBLE else View.VISIBLE
            binding.tvSkuVouchers.text =
                this@PaymentSkuDialogItem.context.getString(R.string.purchase_sku_caption_short, text)
        }
        binding.price.text = sku?.price ?: formatPrice

        binding.itemProductBadge.apply {
            val itemBadge = item.badgeText
            visibility = if (itemBadge.isNotBlank()) View.VISIBLE else View.INVISIBLE
            text = itemBadge
            val badgeBackground = background

            // The badge is tinted only when its background is a GradientDrawable and badgeColor is
            // non-blank; Color.parseColor throws IllegalArgumentException on a malformed value.
            if (badgeBackground != null) {
                if (badgeBackground is GradientDrawable) {
                    val itemColor = item.badgeColor
                    if (itemColor.isNotBlank()) {
                        (badgeBackground as GradientDrawable)
                            .setColor(Color.parseColor(itemColor))
                    }
                }
                background = badgeBackground
            }
        }

        binding.tvSkuVouchersPrizeGroup.apply {
            val item1 = item.prizePremiumNum
            // GONE collapses the prize row when prizePremiumNum is zero or negative; for example 0
            // hides it, while 3 shows the caption built from "3".
            visibility = if (item1 > 0) View.VISIBLE else View.GONE
            binding.skuVouchersPrize.text =
                this@PaymentSkuDialogItem.context.getString(R.string.purchase_sku_caption_short, item1.toString())
        }
        // The selector background draws the selected state that the next two lines set; with
        // itemPosition 2 and selectedPosition 2, both the indicator and the container show as
        // selected.
        binding.itemContainer.setBackgroundResource(
            R.drawable.bg_item_payment_list_selector
        )
        binding.selectIndicator.isSelected = itemPosition == selectedPosition
        binding.itemContainer.isSelected = itemPosition == selectedPosition

        // The callback gets this tile's index, not the product.
        binding.root.setOnClickListener {
            listener?.invoke(itemPosition)
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
