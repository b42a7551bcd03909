/*
 * Reacts to whether the book is in the library. It sets the cover lock from that flag, and if the
 * book is absent but the fragment asks for it, it adds the book, locks the cover and sends two
 * analytics events.
 */
package app.framework.common.ui.reader_group

import group.deny.app.analytics.SensorsAnalytics

/**
 * Observes whether the book is in the library and adds it automatically when requested.
 */
internal class EnsureSubscribeBookExtensionLambda(
    private val fragment: WelvaNoFragment
) : (Boolean) -> Unit {
    override fun invoke(addLibrary: Boolean) {
        fragment.updateCoverLock(addLibrary)

        if (!addLibrary && fragment.addToLibrary) {
            fragment.readerViewModel.addLibrary()
            fragment.updateCoverLock(true)
            SensorsAnalytics.trackAddLibrary(fragment.bookId.toString())
            // Without a current book or its order, the order sent is "0".
            SensorsAnalytics.trackLibraryAction(fragment.bookId.toString(), fragment.readerViewModel.currentBook()?.order_in_book?.toString()
                    ?: "0", false, "6")
        } else {
            fragment.updateCoverLock(addLibrary)
        }
    }
}
