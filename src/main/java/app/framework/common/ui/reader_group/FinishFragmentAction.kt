/*
 * Adapts the fragment's finishActivity call into a no-argument function value.
 */
package app.framework.common.ui.reader_group

internal class FinishFragmentAction(
    private val fragment: WelvaNoFragment,
) : () -> Unit {
    override fun invoke() = fragment.finishActivity()
}
