/*
 * Performs the same conversion as BenefitsNewMapper, delegating a BenefitsModel to
 * ModelMappersKt.mapBenefits.
 */
package com.elritix.data

import app.model.Benefits
import app.util.ModelMappersKt
import com.elritix.data.network.model.BenefitsModel

object BenefitsNewReuseMapper : (BenefitsModel) -> Benefits {
    override fun invoke(model: BenefitsModel): Benefits = ModelMappersKt.mapBenefits(model)
}
