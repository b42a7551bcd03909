/*
 * Adds the open book to the bookshelf, locks the cover through updateCoverLock(true), and reports
 * the addition to analytics.
 */
package app.framework.common.ui.reader_group

import group.deny.app.analytics.SensorsAnalytics

class AddToLibraryDialogAction(private val owner: WelvaNoFragment) : () -> Unit {
    override fun invoke() {
        performAction()
    }

    private fun performAction() {
        owner.readerViewModel.addToBookshelf()
        owner.updateCoverLock(true)
        // If currentBookInfo is null, the safe call gives null and toString sends the text "null"
        // as the chapter count.
        SensorsAnalytics.trackAddToLibrary(
            owner.bookId.toString(),
            owner.readerViewModel.currentBookInfo?.chapterCount.toString(),
            true,
            "0"
        )
    }
}
