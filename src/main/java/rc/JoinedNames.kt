package rc

// Classes that the first commit names in this package and that live under another name.
typealias AdConfig = config.AdConfig
typealias AdConfigsContainer = app.model.AdsConfig
