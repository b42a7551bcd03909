/*
 * Calls the view model's updateReaderState with the fixed arguments false and 3.
 */
package app.framework.common.ui.reader_group

internal class UpdateReaderStateAction(
    private val fragment: WelvaNoFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.getReaderViewModel().updateReaderState(false, 3)
    }
}
