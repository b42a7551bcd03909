/*
 * Hosts a horizontal list of product models inside a row and scrolls it to a chosen position. The
 * caller stores models with setModels, then calls setModelsToController, which hands them to the
 * inner Epoxy controller and requests a rebuild before a delayed scroll to scrollPosition. The
 * binding is inflated during construction because init reads it.
 */
package com.velnolor.app.ui.payment.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyController
import com.velnolor.app.R
import com.velnolor.app.widgets.CenterLayoutManager
import app.databinding.PaymentSkuGroupBinding
import ui.banner.GridSpacingItemDecoration
import ui.banner.SpacingBuilder

class PaymentHorizontalScroller(
    context: Context
) : FrameLayout(context, null, 0) {

    private val binding: PaymentSkuGroupBinding by lazy {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_payment_sku_group_layout, this, false)
        addView(view)
        PaymentSkuGroupBinding.bind(view)
    }

    /**
     * Keeps the last list it was given and adds it on every build; its setModels must run before a
     * build, since buildModels dereferences the list with !!.
     */
    private val controller = object : EpoxyController() {
        private var currentModels: List<EpoxyModel<*>>? = null

        override fun buildModels() {
            add(currentModels!!)
        }

        fun setModels(models: List<EpoxyModel<*>>) {
            currentModels = models
            requestModelBuild()
        }
    }

    /**
     * Index to scroll to; it is read when the delayed scroll runs, not when the scroll is
     * scheduled.
     */
    var scrollPosition = 0

    private var models: List<EpoxyModel<*>> = emptyList()

    init {
        binding.recyclerView.run {
            layoutManager = CenterLayoutManager(context)
            // Spacing is 20 on the left and right outer edges and 12 between neighbouring items,
            // with no vertical spacing.
            addItemDecoration(
                GridSpacingItemDecoration(
                    SpacingBuilder()
                        .apply {
                            outerLeft = 20
                            outerRight = 20
                            outerTop = 0
                            outerBottom = 0
                        }
                        .apply {
                            innerHorizontal = 12
                            innerVertical = 0
                        }
                )
            )
            adapter = controller.adapter
        }

    }

    fun setModelsToController() {
        controller.setModels(models)
        // Scrolling waits 100 ms so the rebuild requested just above has had time to place the new
        // items before smoothScrollToPosition targets them.
        binding.recyclerView.postDelayed({
            binding.recyclerView.smoothScrollToPosition(scrollPosition)
        }, 100)
    }

    /**
     * Only stores the list; nothing is displayed until setModelsToController runs, which pushes an
     * empty list if this was never called.
     */
    fun setModels(models: List<EpoxyModel<*>>) {
        this.models = models
    }

    companion object {
        /** Scrolls the row to its selected product (the delayed scroll of setModelsToController). */
        @JvmStatic
        fun scrollToCurrent(scroller: PaymentHorizontalScroller) {
            scroller.binding.recyclerView.smoothScrollToPosition(scroller.scrollPosition)
        }
    }
}
