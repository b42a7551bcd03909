/*
 * Epoxy model for the pay button. The dialog sets the product and the click listener through
 * chained setters, each calling onMutation first. bind writes the price text and attaches the
 * click. equals and hashCode cover the base model and the product but not the listener, so a new
 * listener alone does not count as a change.
 */
package com.velnolor.app.ui.payment.epoxy_models

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModel
import com.velnolor.app.R
import com.velnolor.app.ui.payment.SkuWrapper
import app.book.db.UiTextUtils.formatPrice

/**
 * The quick-pay dialog's pay button: it shows the selected product's price (the store's price
 * when known, else the server's, given in hundredths) and reports the click.
 */
class PaymentBuyButtonModel : EpoxyModel<View>() {
    /**
     * lateinit: calling bind, equals or hashCode before product() has been called throws.
     */
    private lateinit var product: SkuWrapper
    private var onBuyClick: (() -> Unit)? = null

    override fun getDefaultLayout(): Int = R.layout.payment_buy_button

    override fun id(id: CharSequence?): PaymentBuyButtonModel {
        super.id(id)
        return this
    }

    fun product(product: SkuWrapper): PaymentBuyButtonModel {
        onMutation()
        this.product = product
        return this
    }

    fun onBuyClick(listener: () -> Unit): PaymentBuyButtonModel {
        onMutation()
        onBuyClick = listener
        return this
    }

    override fun bind(view: View) {
        val item = product.product
        // Example: with no store price, a priceValue of 499 is divided by 100 and shown as 4.99,
        // formatted with the item's currency code.
        val price = product.sku?.price ?: formatPrice(item.priceValue.toFloat() / 100.0f, item.currencyCode)
        view.findViewById<TextView>(R.id.payment_buy_button).text =
            view.context.getString(R.string.pay_dia_confirm_and_pay, price)
        view.setOnClickListener { onBuyClick?.invoke() }
    }

    override fun unbind(view: View) {
        // Clears the click so a recycled view no longer calls this model's listener.
        view.setOnClickListener(null)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentBuyButtonModel || !super.equals(other)) return false
        return product == other.product
    }

    override fun hashCode(): Int = super.hashCode() * 31 + product.hashCode()
}
