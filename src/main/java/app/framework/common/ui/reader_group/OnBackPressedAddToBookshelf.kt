/*
 * On back press, queues background work that adds the book to the bookshelf, then logs the
 * wishlist addition to several analytics trackers. After that it finishes the activity, so the
 * addition runs in WorkManager and not on this screen.
 */
package app.framework.common.ui.reader_group

import androidx.work.ExistingWorkPolicy
import com.appsflyer.AppsFlyerLib
import group.deny.app.analytics.SensorsAnalytics
import app.work.support.WorkerUtils

class OnBackPressedAddToBookshelf(private val owner: WelvaNoFragment) : () -> Unit {
    override fun invoke() {
        performAction()
    }

    private fun performAction() {
        val pair = Pair("book_id", owner.bookId)
        val builder = androidx.work.Data.Builder()
        builder.put(pair.first, pair.second)
        val inputData = builder.build()
        // Unique work named "AddToBookshelfWorker" with REPLACE: work still pending under that
        // name is replaced by this request.
        enqueueUniqueWork(
            "AddToBookshelfWorker",
            inputData,
            WorkerUtils.workManager,
            "AddToBookshelfWorker",
            ExistingWorkPolicy.REPLACE
        )

        SensorsAnalytics.logFacebookWishlist(owner.bookId.toString())

        // google
        SensorsAnalytics.mAnalytics.tracker.logEvent(null, "add_to_wishlist")

        // appsflyer
        AppsFlyerLib.getInstance().logEvent(SensorsAnalytics.mContext, "af_add_to_wishlist", null)

        // The same event the add-to-library dialog sends, but with "3" as the last argument.
        SensorsAnalytics.trackAddToLibrary(
            owner.bookId.toString(),
            owner.readerViewModel.currentBookInfo?.chapterCount.toString(),
            true,
            "3"
        )

        // Finishing comes last, so every call above runs while the fragment is still attached.
        owner.finishActivity()
    }
}
