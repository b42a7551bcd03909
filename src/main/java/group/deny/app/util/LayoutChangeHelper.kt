package group.deny.app.util

/**
 * Carries what a RootLayoutListener reports: [callback] is told true when the soft keyboard has
 * come up over the watched view, false when it has gone.
 */
class LayoutChangeHelper {
    @JvmField
    var callback: ((Boolean) -> Unit)? = null
}
