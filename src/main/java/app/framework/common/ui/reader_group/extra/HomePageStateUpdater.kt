/*
 * Applies a new state value to the home page data and views. An Int updates the review count and a
 * Boolean updates the add-to-library flag.
 */
package app.framework.common.ui.reader_group.extra

import android.content.Context
import android.view.View
import com.velnolor.app.R
import app.databinding.BookDetailViewBinding
import reader.state.ReaderHomePageData

internal class HomePageStateUpdater(
    private val data: Any?,
    private val binding: BookDetailViewBinding,
    private val context: Context
) : (Any?) -> Unit {
    override fun invoke(newState: Any?) {
        // Does nothing unless the captured data is ReaderHomePageData. A newState of any other
        // type matches no branch.
        if (data !is ReaderHomePageData) return
        when {
            // Only a changed value is written, so sending the same count twice skips the text
            // update.
            newState is Int && data.reviewsNum != newState -> {
                data.reviewsNum = newState
                binding.reviews.text = context.getString(
                    R.string.reader_page_home_reviews,
                    ReaderExtraViews.formatCount(newState)
                )
            }

            newState is Boolean && data.addToLibrary != newState -> {
                data.addToLibrary = newState
                // A value of true hides the add button and false shows it.
                binding.homePageAddLibrary.visibility = if (newState) View.GONE else View.VISIBLE
            }
        }
    }
}
