/*
 * Pushes each incoming Resource, unchanged, to the settings view model's loadingSubject.
 */
package com.velnolor.app.ui.settings

import resource.Resource

internal class UpdateResourceHandler(private val viewModel: SettingViewModel) : Function1<Resource<*>, Unit> {
    override fun invoke(resource: Resource<*>) {
        viewModel.loadingSubject.onNext(resource)
    }
}
