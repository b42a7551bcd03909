/*
 * Epoxy controller whose setModels stores a list and requests a build; buildModels then adds that
 * list and needs it to be non-null.
 */
package com.velnolor.app.ui.rewards.epoxy

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel

class MissionAdsGroupController : EpoxyController() {

    private var currentModels: List<EpoxyModel<*>>? = null

    override fun buildModels() {
        add(currentModels!!)
    }

    fun setModels(models: List<EpoxyModel<*>>?) {
        this.currentModels = models
        requestModelBuild()
    }
}
