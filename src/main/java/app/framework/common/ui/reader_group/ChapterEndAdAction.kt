/*
 * Shows the chapter-end ad after recording the current chapter id, marking chapter_end as the
 * pending ad page and turning the reward flag off, then redraws the page view.
 */
package app.framework.common.ui.reader_group

internal class ChapterEndAdAction(
    private val fragment: WelvaNoFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.run {
            lastChapterId = getReaderViewModel().getCurrentChapter().id
            pendingAdPage = "chapter_end"
            shouldShowReward = false
            getAdsFragment().showAd("chapter_end")
            binding!!.pageView.refresh()
        }
    }
}
