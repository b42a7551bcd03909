/*
 * Maps each PremiumModel to a PremiumDetail with mapPremium, producing a list of the same length
 * and order.
 */
package com.elritix.data

import app.model.PremiumDetail
import app.util.ModelMappersKt.mapPremium
import com.elritix.data.network.model.PremiumModel

object OldPremiumLogMapper :
        (List<PremiumModel>) -> List<PremiumDetail> {
    override fun invoke(list: List<PremiumModel>): List<PremiumDetail> {
        return list.map {
            mapPremium(it)
        }
    }
}
