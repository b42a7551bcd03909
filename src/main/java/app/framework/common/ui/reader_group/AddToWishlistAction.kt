/*
 * Adapts the fragment's addToWishlist call into a no-argument function value.
 */
package app.framework.common.ui.reader_group

internal class AddToWishlistAction(
    private val fragment: WelvaNoFragment,
) : () -> Unit {
    override fun invoke() = fragment.addToWishlist()
}
