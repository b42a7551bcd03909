/*
 * Shows a titled vertical list of Epoxy models inside a frame layout. Construction inflates the
 * layout through the lazy binding and attaches a private controller to the list. Callers set title
 * and models, then call updateViews, which writes the title and hands the models to the
 * controller.
 */
package com.velnolor.app.ui.rewards.epoxy

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.velnolor.app.R
import app.databinding.DailyBinding
import app.model.BenefitItem

class MissionDailyGroup(
    context: Context
) : FrameLayout(context, null, 0) {


    lateinit var title: String
    var models: List<EpoxyModel<*>> = emptyList()

    var dailyListener: ((BenefitItem) -> Unit)? = null

    private val binding: DailyBinding by lazy {

        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_mission_daily_group_layout, this, false)
        addView(view)
        DailyBinding.bind(view)
    }


    /**
     * Holds the latest list from setModels; requestModelBuild schedules buildModels, which adds
     * that list, so setModels must run before any build.
     */
    private val controller = object : EpoxyController() {

        private var currentModels: List<EpoxyModel<*>>? = null
        override fun buildModels() {
            add(currentModels!!)
        }

        fun setModels(currentModels: List<EpoxyModel<*>>?) {
            this.currentModels = currentModels
            requestModelBuild()
        }
    }


    /**
     * Reading binding here forces the lazy inflation, so the child view is added as soon as the
     * group is constructed.
     */
    init {
        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.setController(controller)
    }

    /**
     * title is lateinit and must be assigned before this runs; models defaults to an empty list.
     */
    fun updateViews() {
        binding.title.text = title
        controller.setModels(models)
    }
}
