package listener

/**
 * Told when the payment banner shows or hides: (position, banner id, pop position, visible,
 * event id, group id).
 */
typealias BannerVisibleChangeListener = (String, String, String, Boolean, String, String) -> Unit
