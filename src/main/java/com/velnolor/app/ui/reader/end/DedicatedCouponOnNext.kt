/*
 * Callback that forwards each received CouponData unchanged to the view model's lastPageSubject.
 */
package com.velnolor.app.ui.reader.end

import app.model.CouponData

class DedicatedCouponOnNext(
    private val viewModel: EndViewModel
) : Function1<CouponData, Unit> {
    override fun invoke(it: CouponData) {
        viewModel.lastPageSubject.onNext(it)
    }
}
