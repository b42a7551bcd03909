/*
 * Handles a content item once its chapter is ready. It lays out the chapter's pages, shows the
 * content and syncs the fragment's shared unlock info with the item's balance and unlock hint. It
 * then moves the page view to the item. For payment pages it builds the payment state from that
 * unlock info, so the balance must be set first. The fragment is marked ready before any page
 * move, and the page info is hidden at the end in every case.
 */
package app.framework.common.ui.reader_group

import app.pages.ContentItem
import app.pages.LoadingPageProvider
import reader.state.ReaderBalance
import reader.state.ReaderPaymentData

internal class ChapterReadyCallback(
    private val fragment: WelvaNoFragment
) : (ContentItem) -> Unit {

    override fun invoke(item: ContentItem) {
        // With a null provider the layout is skipped, but the content is still shown and the page
        // info still hidden.
        item.chapterProvider?.layoutPages(fragment.readerLayout)
        fragment.contentStateHelper.showContent()
        item.chapterProvider?.let { provider ->
            val unlockInfo = fragment.unlockInfo
            when (provider) {
                is PaymentPageItem -> {
                    // The existing balance object is updated in place. A new one is built from the
                    // hint only when none exists, with a missing coin or premium counted as 0.
                    // When update returns true, the payment state's own balance gets the same
                    // update.
                    unlockInfo.balance = unlockInfo.balance?.let {
                        if (it.update(provider.balance, provider.unlockHint)) {
                            provider.paymentState?.balance?.update(
                                provider.balance,
                                provider.unlockHint
                            )
                        }
                        it
                    } ?: ReaderBalance(
                        provider.unlockHint.type,
                        provider.balance?.coin ?: 0,
                        provider.balance?.premium ?: 0,
                        provider.unlockHint.dedicatedPremium,
                        provider.unlockHint.realPrice,
                        provider.unlockHint.originalPrice
                    )
                    // The payment state is created once per provider, and it takes the unlock info
                    // balance just set above.
                    if (provider.paymentState == null) {
                        provider.paymentState = ReaderPaymentData(
                            unlockInfo.paymentChannels,
                            unlockInfo.skus,
                            unlockInfo.balance,
                            unlockInfo.actOperation,
                            unlockInfo.paymentState,
                            unlockInfo.defaultSelectChannel
                        )
                    }
                }
                is UnlockPageItem -> {
                    unlockInfo.balance = unlockInfo.balance?.let {
                        it.update(provider.balance, provider.unlockHint)
                        it
                    } ?: ReaderBalance(
                        provider.unlockHint.type,
                        provider.balance?.coin ?: 0,
                        provider.balance?.premium ?: 0,
                        provider.unlockHint.dedicatedPremium,
                        provider.unlockHint.realPrice,
                        provider.unlockHint.originalPrice
                    )
                }
                else -> {}
            }
            // PageStateCallback shows its full error view only while isReady is false, so from
            // here on errors only show a toast.
            fragment.isReady = true
            // 0: jump to the position, 1: turn forward, -1: turn back
            when (item.direction) {
                0 -> {
                    // A jump clears requestedChapterId and ends the first-resume phase. A loading
                    // placeholder does not report a page change.
                    fragment.requestedChapterId = 0
                    // binding is asserted non-null, so this must run only while the fragment's
                    // view exists.
                    fragment.binding!!.readerPageView.jumpTo(provider, item.position)
                    fragment.isFirstResume = false
                    if (provider !is LoadingPageProvider) {
                        fragment.readerCallback.onPageChanged(item.direction)
                    }
                }
                // autoFlip is passed on for both turn directions. Any direction other than 0, 1 or
                // -1 moves no page.
                1 -> {
                    fragment.binding!!.readerPageView.turnToNext(provider, item.autoFlip)
                }
                -1 -> {
                    fragment.binding!!.readerPageView.turnToPrevious(provider, item.autoFlip)
                }
            }
            // The VIP discount may have come while this unlock page was built off the main thread.
            if (provider is UnlockPageItem) fragment.updateUnlockItems()
        }
        fragment.setPageInfoVisible(false)
    }
}
