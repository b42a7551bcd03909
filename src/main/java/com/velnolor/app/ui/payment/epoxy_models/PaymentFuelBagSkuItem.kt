/*
 * Binds the single purchase button of a fuel-bag offer, showing its price inside a confirm-and-pay
 * label and forwarding taps to listener; product must be assigned before bindProduct.
 */
package com.velnolor.app.ui.payment.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.velnolor.app.R
import com.velnolor.app.ui.payment.SkuWrapper
import app.databinding.FuelBagSkuBinding
import app.book.db.UiTextUtils.formatPrice

class PaymentFuelBagSkuItem(
    context: Context
) : FrameLayout(context, null, 0) {

    private val binding: FuelBagSkuBinding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.item_fuel_bag_sku, this, false)
        addView(view)
        FuelBagSkuBinding.bind(view)
    }

    lateinit var product: SkuWrapper

    var listener: View.OnClickListener? = null

    fun bindProduct() {
        val item = product.product
        val sku = product.sku
        // priceValue is divided by 100 before formatting, so 499 with a currency code becomes a
        // 4.99 price string.
        val formatPrice = formatPrice(
            item.priceValue.toFloat() / 100.0f,
            item.currencyCode
        )
        // The store's own price text wins whenever sku is present; the locally formatted value is
        // only the fallback.
        val price = sku?.price ?: formatPrice
        binding.confirmButton.text =
            context.getString(R.string.pay_dia_confirm_and_pay, price)
        binding.root.setOnClickListener {
            listener?.onClick(it)
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
