package rc

// Classes that this package's callers name here and that live under another name.
typealias AdConfig = config.AdConfig
typealias AdConfigsContainer = app.model.AdsConfig
