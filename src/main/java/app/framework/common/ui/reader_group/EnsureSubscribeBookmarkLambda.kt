package app.framework.common.ui.reader_group

import app.util.UiUtils
import app.model.BookmarkItem
import resource.ErrorState
import resource.LoadingState as LoadingState2
import resource.Resource
import resource.ResultEnd
import resource.SuccessState
import app.book.db.UiTextUtils

/**
 * Ensures that bookmark information is observed on subscribe. Sets up the UI with bookmark details.
 */
internal class EnsureSubscribeBookmarkLambda(
    private val fragment: WelvaNoFragment
) : (Resource<*>) -> Unit {
    /**
     * Maps each resource state onto the bookmark list view; any other state is ignored.
     */
    override fun invoke(bookmarkList: Resource<*>) {
        when (val state = bookmarkList.state) {
            SuccessState -> {
                // Success data must be a list of BookmarkItem; the rows take the theme's day or night colours.
                fragment.mBookmarkAdapter.isNightMode = fragment.getReaderLayout().config.theme.isDark
                fragment.mBookmarkAdapter.setNewData(bookmarkList.data as List<BookmarkItem>);
                fragment.mBookmarkStateHelper.showContent();
            }
            LoadingState2 -> {
                fragment.mBookmarkStateHelper.showLoading();
            }
            // ResultEnd shows the empty view, not an error.
            ResultEnd -> {
                fragment.mBookmarkStateHelper.showEmpty();
            }
            is ErrorState -> {
                // Errors only show a message built from the response and error codes; the list
                // view is left as it was.
                UiUtils.showToast(
                    fragment.requireContext(),
                    UiTextUtils.errorMessage(
                        fragment.requireContext(),
                        state.responseCode,
                        state.errorCode
                    )
                );
            }
            else -> {
            }
        }
    }
}
