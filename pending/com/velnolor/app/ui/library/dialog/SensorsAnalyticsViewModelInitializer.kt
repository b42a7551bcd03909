package com.velnolor.app.ui.library.dialog

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.k1_2
import com.velnolor.app.ui.home.SensorsAnalyticsViewModel

class SensorsAnalyticsViewModelInitializer(private val fragment: LibraryRecommendDialog) :
    () -> SensorsAnalyticsViewModel {
    override fun invoke(): SensorsAnalyticsViewModel {
        // Scoped to the dialog's ViewModelStore; repeated calls return one shared instance until
        // it is cleared.
        return ViewModelProvider(
            fragment, k1_2(11)
        )[SensorsAnalyticsViewModel::class.java]
    }


}
