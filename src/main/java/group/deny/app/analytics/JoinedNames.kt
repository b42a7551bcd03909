package group.deny.app.analytics

// The first commit's alternate name for the analytics holder.
typealias AppAnalytics = SensorsAnalytics
