/*
 * Success callback for a preference save: it publishes a success Resource on the view model's
 * subject and stores the selected list locally only when AppInjection reports no cache.
 */
package com.velnolor.app.ui.preference

import resource.Resource
import group.deny.velnolor.injection.AppInjection
import app.model.Message2
import preference.PrefersList

//个性化阅读选择
class PreferenceViewModelSavePreferenceDisposable1(
    private val viewModel: PreferenceViewModel,
    private val select: List<PrefersList>
) : (Message2) -> Unit {
    override fun invoke(message: Message2) {
        viewModel.subject.onNext(Resource.success(true))
        if (!AppInjection.hasCache()) {
            viewModel.preferences.save(select)
        }
    }
}
