/*
 * Passes an Int value to requestChapter; any other value, including null, is ignored.
 */
package app.framework.common.ui.reader_group

internal class PageChangeAction(
    private val fragment: WelvaNoFragment,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (value is Int) {
            fragment.getReaderViewModel().requestChapter(0L, value, false)
        }
    }
}
