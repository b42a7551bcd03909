/*
 * Pushes each Resource it receives onto the view model's results stream, which the list fragment
 * observes.
 */
package com.velnolor.app.ui.payment.premium

import app.model.PremiumDetail
import resource.Resource

internal class PremiumListSink(private val owner: PremiumViewModel) : (Resource<List<PremiumDetail>>) -> Unit {

    override operator fun invoke(value: Resource<List<PremiumDetail>>) =
        owner.results.onNext(value)
}
