package adconfig

/** The ad placement config under this package's name (one home: config.AdConfig). */
typealias AdConfig = config.AdConfig
