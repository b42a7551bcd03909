/*
 * Converts a fetch failure with toResolvedError and sends an error Resource with its code and
 * description to toastSubject.
 */
package com.velnolor.app.ui.vip

import resource.Resource
import app.util.ModelMappersKt
import app.util.ModelMappersKt.toResolvedError

class FetchVipDataDisposable3(private val viewModel: VipSubsViewModel) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        viewModel.toastSubject.onNext(Resource.error(ModelMappersKt.toResolvedError(e).code, ModelMappersKt.toResolvedError(e).desc))
    }

}
