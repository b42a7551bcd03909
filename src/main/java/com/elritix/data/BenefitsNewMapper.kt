/*
 * Converts a BenefitsModel into a Benefits by delegating entirely to ModelMappersKt.mapBenefits.
 */
package com.elritix.data

import app.model.Benefits
import app.util.ModelMappersKt
import com.elritix.data.network.model.BenefitsModel

object BenefitsNewMapper : (BenefitsModel) -> Benefits {
    override fun invoke(model: BenefitsModel): Benefits = ModelMappersKt.mapBenefits(model)
}
