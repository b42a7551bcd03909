/*
 * Copies the view model's subscribed chapter ids into the adapter's unlocked set, which only grows
 * here, and copies its isLocked flag into isAllUnlocked.
 */
package app.framework.common.ui.reader_group

internal class SubscribeIdsAction(private val fragment: WelvaNoFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        val (subscribedChapterIds, allUnlocked) = fragment.readerViewModel.let {
            Pair(it.subscribedChapterIds, it.isLocked)
        }
        fragment.mAdapter.run {
            unlockedChapterIds.addAll(subscribedChapterIds)
            isAllUnlocked = allUnlocked
        }
    }
}
