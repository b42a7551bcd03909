/*
 * Drives the catalog panel from the chapter list resource. Loading, success and error each switch
 * the state helper, and other states do nothing. On success, a pending subscription flag comes
 * first and opens the email page. Otherwise the chapters replace the adapter's contents, the total
 * count is shown, and the list moves to the reader's current chapter.
 */
package app.framework.common.ui.reader_group

import com.velnolor.app.R
import com.velnolor.app.ui.login.email.EmailPageConfig
import app.model.CatalogChapter
import resource.ErrorState
import resource.LoadingState as LoadingState2
import resource.Resource
import resource.SuccessState

/**
 * Ensures that catalog data is observed on subscribe. Updates the UI with the catalog data.
 */
internal class EnsureSubscribeCatalogLambda(
    private val fragment: WelvaNoFragment
) : (Resource<*>) -> Unit {
    override fun invoke(chapterList: Resource<*>) {
        when (chapterList.state) {
            LoadingState2 -> {
                fragment.mBookIndexStateHelper.showLoading()
            }
            SuccessState -> {
                // The flag is cleared before the page opens, so the next successful load fills the
                // list as usual.
                if (fragment.isBookSubscribed) {
                    fragment.isBookSubscribed = false
                    EmailPageConfig.show(fragment.requireContext(), fragment.bookId)
                } else {
                    // Null or empty data shows the empty state, and the adapter keeps its previous
                    // chapters.
                    val data = chapterList.data as Collection<*>?
                    if (!data.isNullOrEmpty()) {
                        fragment.mBookIndexStateHelper.showContent()
                        fragment.mAdapter.apply {
                            this.isHighlighted = fragment.getReaderLayout().config.theme.isDark
                            this.isDarkTheme = fragment.getReaderLayout().config.theme.isDark
                        }
                        val list = chapterList.data as List<CatalogChapter>
                        fragment.mAdapter.apply {
                            this.chapters.clear()
                            this.chapters.addAll(list)
                            notifyDataSetChanged()
                        }
                        // The count goes into the format as a string, for example "120" for 120
                        // chapters.
                        fragment.binding.chaptersTotalDes.text =
                            fragment.getString(R.string.reader_catalog_chapters_total_des)
                                .format(list.size.toString())
                        val position = fragment.findChapterPosition(fragment.readerViewModel.getCurrentChapter().chapterId)
                        fragment.binding.readerCatalog.setSelection(position)
                        // This is set only after a non-empty list is shown. Empty and error
                        // results leave it unchanged.
                        fragment.isInitialized = true
                    } else {
                        fragment.mBookIndexStateHelper.showEmpty()
                    }
                }
            }
            is ErrorState -> {
                fragment.mBookIndexStateHelper.showError()
            }
            else -> {
            }
        }
    }
}
