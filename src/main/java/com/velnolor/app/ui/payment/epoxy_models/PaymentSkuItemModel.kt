/*
 * Epoxy model for one product view, built in code. bind hands the view the product, its own
 * position, the row's selected position and the click listener, then calls bindSku. Each setter
 * calls onMutation before changing its field, and unbind drops the listener.
 */
package com.velnolor.app.ui.payment.epoxy_models

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.velnolor.app.ui.payment.SkuWrapper

/**
 * One product of the quick-pay dialog's product row (a PaymentSkuDialogItem). A click reports the
 * row's position.
 */
class PaymentSkuItemModel : EpoxyModel<PaymentSkuDialogItem>() {
    private var position = 0
    private var selectedPosition = 0
    /**
     * lateinit: bind, equals or hashCode before sku() has been called throws.
     */
    private lateinit var sku: SkuWrapper
    private var onItemClick: ((Int) -> Unit)? = null

    override fun getDefaultLayout(): Int = 0

    override fun buildView(parent: ViewGroup): View = PaymentSkuDialogItem(parent.context).apply {
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun id(id: CharSequence?): PaymentSkuItemModel {
        super.id(id)
        return this
    }

    fun position(position: Int): PaymentSkuItemModel {
        onMutation()
        this.position = position
        return this
    }

    fun selectedPosition(selectedPosition: Int): PaymentSkuItemModel {
        onMutation()
        this.selectedPosition = selectedPosition
        return this
    }

    fun sku(sku: SkuWrapper): PaymentSkuItemModel {
        onMutation()
        this.sku = sku
        return this
    }

    fun onItemClick(listener: (Int) -> Unit): PaymentSkuItemModel {
        onMutation()
        onItemClick = listener
        return this
    }

    override fun bind(view: PaymentSkuDialogItem) {
        // All four values are set before bindSku runs, so bindSku reads this bind's values rather
        // than those of the view's previous model.
        view.product = sku
        view.itemPosition = position
        view.selectedPosition = selectedPosition
        view.listener = onItemClick
        view.bindSku()
    }

    override fun unbind(view: PaymentSkuDialogItem) {
        // Clears the listener so a recycled view cannot report clicks to this model's handler.
        view.listener = null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentSkuItemModel || !super.equals(other)) return false
        // Every item carries the row's selected position, so moving the selection changes the
        // equality of every item in the row, not only the old and the new selection.
        return position == other.position && selectedPosition == other.selectedPosition && sku == other.sku
    }

    override fun hashCode(): Int = ((super.hashCode() * 31 + position) * 31 + selectedPosition) * 31 + sku.hashCode()
}
