/*
 * Marks the view model as loaded on each timer tick.
 */
package app.framework.common.ui.reader_group

internal class OneMinTimerHandler(
    private val owner: BookReaderViewModel,
) : (Long) -> Unit {
    override fun invoke(tick: Long) {
        owner.hasLoaded = true
    }
}
