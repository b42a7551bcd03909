/*
 * Renders one product row of the purchase list with name, bonus caption, price, a colored badge
 * and a prize line, and reports taps with the whole SkuWrapper. product must be assigned before
 * bindSku, and the lazily bound layout is inflated on that first call.
 */
package com.velnolor.app.ui.payment.epoxy_models

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.velnolor.app.R
import com.velnolor.app.ui.payment.SkuWrapper
import app.databinding.GooglePlaySkuBinding
import app.book.db.UiTextUtils.formatPrice

class PaymentSkuItem(
    context: Context
) : FrameLayout(context, null, 0) {

    private val binding: GooglePlaySkuBinding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.item_google_play_sku, this, false)
        addView(view)
        GooglePlaySkuBinding.bind(view)
    }

    lateinit var product: SkuWrapper

    var listener: ((SkuWrapper) -> Unit)? = null

    var limitFinishListener: (() -> Unit)? = null

    fun bindSku() {
        val item = product.product
        val sku = product.sku
        // priceValue is divided by 100, so 1299 becomes 12.99, and this formatted value is shown
        // only when sku is null.
        val formatPrice = formatPrice(
            item.priceValue.toFloat() / 100.0f,
            item.currencyCode
        )
        binding.productName.text = item.productName.trim()
        binding.gpSkuCaption.apply {
            visibility = if (item.premium.isNotBlank()) VISIBLE else GONE
            binding.gpSkuCaption.text =
                this@PaymentSkuItem.context.getString(R.string.purchase_sku_caption, item.premium)
        }
        binding.price.text = sku?.price ?: formatPrice

        (binding.itemProductBadge.background as GradientDrawable).let {
            val itemBadge = item.badgeText
            // isNotEmpty, unlike isNotBlank in the dialog tile, treats a whitespace-only badge as
            // present and shows it.
            if (itemBadge.isNotEmpty()) {
                val itemColor = item.badgeColor
                if (itemColor.isNotEmpty()) {
                    it.setColor(Color.parseColor(itemColor))
                } else {
                    // With no badgeColor, the drawable gets a fixed two-color gradient instead of
                    // a solid fill.
                    it.colors = intArrayOf(
                        Color.parseColor("#ffff6600"),
                        Color.parseColor("#ffff9000")
                    )
                }
                binding.itemProductBadge.apply {
                    text = itemBadge.toString()
                    visibility = View.VISIBLE
                }
            } else {
                // A hidden badge still gets its fill reset and its text cleared.
                it.setColor(ContextCompat.getColor(context, R.color.colorAccent))
                binding.itemProductBadge.apply {
                    text = ""
                    visibility = View.GONE
                }
            }
        }

        binding.gpSkuPrizeRoot.apply {
            val item1 = item.prizePremiumNum
            // The prize row leaves the layout when prizePremiumNum is not positive; the count
            // itself is passed as the format argument.
            visibility = if (item1 > 0) VISIBLE else GONE
            binding.prizeText.text =
                this@PaymentSkuItem.context.getString(R.string.purchase_sku_caption_prize, item1)
        }

        binding.root.setOnClickListener {
            listener?.invoke(product)
        }
    }



    companion object {
        const val DEFAULT_STATE = 0
    }
}
