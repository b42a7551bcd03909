package group.deny.app.analytics

// Another name for the analytics holder, as its callers give it.
typealias AppAnalytics = SensorsAnalytics
