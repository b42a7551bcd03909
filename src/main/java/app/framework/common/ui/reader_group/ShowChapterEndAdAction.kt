/*
 * Shows the chapter-end ad with the reward flag off, as ChapterEndAdAction does, but does not
 * record the chapter id or refresh the page view.
 */
package app.framework.common.ui.reader_group

internal class ShowChapterEndAdAction(
    private val fragment: WelvaNoFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.run {
            shouldShowReward = false
            pendingAdPage = "chapter_end"
            getAdsFragment().showAd("chapter_end")
        }
    }
}
