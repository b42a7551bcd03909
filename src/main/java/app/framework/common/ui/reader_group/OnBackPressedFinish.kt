/*
 * On back press, finishes the owner's activity and does nothing else.
 */
package app.framework.common.ui.reader_group

class OnBackPressedFinish(private val owner: WelvaNoFragment) : () -> Unit {
    override fun invoke() {
        performAction()
    }

    private fun performAction() {
        owner.finishActivity()
    }
}
