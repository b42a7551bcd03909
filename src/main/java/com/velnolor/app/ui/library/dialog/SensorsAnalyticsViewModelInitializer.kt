/*
 * Gets the analytics view model scoped to the dialog fragment through the shared
 * AppViewModelFactory. Repeated calls with the same fragment return the instance already held in
 * its ViewModelStore.
 */
package com.velnolor.app.ui.library.dialog

import androidx.lifecycle.ViewModelProvider
import com.velnolor.app.ui.main.AppViewModelFactory
import com.velnolor.app.ui.home.SensorsAnalyticsViewModel

class SensorsAnalyticsViewModelInitializer(private val fragment: LibraryRecommendDialog) :
    () -> SensorsAnalyticsViewModel {
    override fun invoke(): SensorsAnalyticsViewModel {
        return ViewModelProvider(
            fragment, AppViewModelFactory
        )[SensorsAnalyticsViewModel::class.java]
    }


}
