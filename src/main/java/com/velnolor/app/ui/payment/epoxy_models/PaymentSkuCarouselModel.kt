/*
 * Epoxy model that builds a PaymentHorizontalScroller in code. On bind it gives the scroller the
 * selected position and the product models, then calls setModelsToController to push them. Each
 * setter calls onMutation before changing its field. The items list is stored as given, not
 * copied.
 */
package com.velnolor.app.ui.payment.epoxy_models

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel

/**
 * The quick-pay dialog's horizontal product row (a PaymentHorizontalScroller), scrolled to the
 * selected product.
 */
class PaymentSkuCarouselModel : EpoxyModel<PaymentHorizontalScroller>() {
    private var selectedPosition = 0
    private var items: List<EpoxyModel<*>> = emptyList()

    override fun getDefaultLayout(): Int = 0

    override fun buildView(parent: ViewGroup): View = PaymentHorizontalScroller(parent.context).apply {
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun id(id: CharSequence?): PaymentSkuCarouselModel {
        super.id(id)
        return this
    }

    fun selectedPosition(selectedPosition: Int): PaymentSkuCarouselModel {
        onMutation()
        this.selectedPosition = selectedPosition
        return this
    }

    fun items(items: List<EpoxyModel<*>>): PaymentSkuCarouselModel {
        onMutation()
        this.items = items
        return this
    }

    override fun bind(view: PaymentHorizontalScroller) {
        view.scrollPosition = selectedPosition
        view.setModels(items)
        view.setModelsToController()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentSkuCarouselModel || !super.equals(other)) return false
        // A change of the selected position alone makes two models unequal, so selecting another
        // product rebinds the row.
        return selectedPosition == other.selectedPosition && items == other.items
    }

    override fun hashCode(): Int = (super.hashCode() * 31 + selectedPosition) * 31 + items.hashCode()
}
