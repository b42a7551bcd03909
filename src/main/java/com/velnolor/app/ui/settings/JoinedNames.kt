package com.velnolor.app.ui.settings

// The settings screen's view model, under the name its handlers give it.
typealias SettingViewModel = SettingsViewModel
