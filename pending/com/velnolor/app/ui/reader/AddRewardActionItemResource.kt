package com.velnolor.app.ui.reader

import com.google.android.gms.measurement.internal.u_2
import app.model.BenefitItem
import app.model.Message2
import util.Resource

internal class AddRewardActionItemResource(
    private val benefitItem: BenefitItem,
) : (Message2) -> Resource<BenefitItem> {

    /**
     * Ignores the reuse response and wraps the stored BenefitItem instead.
     */
    override fun invoke(it: Message2): Resource<BenefitItem> = u_2.l(benefitItem)
}
