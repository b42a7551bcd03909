/*
 * Converts a network card list into a BenefitsCardList by mapping each of its three card groups
 * through ModelMappersKt.mapBenefitsCard, keeping each group's order.
 */
package com.elritix.data

import app.model.BenefitsCardList
import app.util.ModelMappersKt
import com.elritix.data.network.model.BenefitsCardListModel
import com.elritix.data.network.model.BenefitsCardModel

object BenefitsCardListMapper : (BenefitsCardListModel<BenefitsCardModel>) -> BenefitsCardList {
    override fun invoke(model: BenefitsCardListModel<BenefitsCardModel>): BenefitsCardList {
        // The groups are passed by position as welfare, once and then reuse cards, so this order
        // must match the constructor.
        return BenefitsCardList(
            model.welfareCards.map { ModelMappersKt.mapBenefitsCard(it) },
            model.onceCards.map { ModelMappersKt.mapBenefitsCard(it) },
            model.reuseCards.map { ModelMappersKt.mapBenefitsCard(it) }
        )
    }
}
