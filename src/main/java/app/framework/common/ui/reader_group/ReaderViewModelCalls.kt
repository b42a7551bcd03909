package app.framework.common.ui.reader_group

import io.reactivex.Single

/**
 * Opens a chapter for the prepare and refresh steps. autoSub becomes the auto-subscribe
 * (isDownloading) flag; position, paragraphIndex and autoUnlockIndex go to buildChapterRequest as
 * source, offset and page, and retry forces the load.
 */
internal fun BookReaderViewModel.loadChapter(
    chapterId: Int,
    autoSub: Boolean,
    position: Int,
    paragraphIndex: Int,
    retry: Boolean,
    autoUnlockIndex: Int
): Single<*> {
    isDownloading = autoSub
    return BookReaderViewModel.buildChapterRequest(this, chapterId, retry, position, paragraphIndex, false, autoUnlockIndex, 0)
}

/** Instance form of the static requestReadLogFromCloud. */
internal fun BookReaderViewModel.requestReadLogFromCloud(chapterId: Int) =
    BookReaderViewModel.requestReadLogFromCloud(this, chapterId)

/** Reloads the current book's chapter list and chapter, as refreshChapter(0, isRefresh). */
internal fun BookReaderViewModel.reloadChapter(isRefresh: Boolean) = refreshChapter(0, isRefresh)

/** The Kotlin form whose default-argument bridge is refreshChapterWithDefault (one Boolean, default false). */
internal fun BookReaderViewModel.refreshBookState(refreshChapterInfo: Boolean = false) =
    BookReaderViewModel.refreshChapterWithDefault(this, refreshChapterInfo, 0)

/** Blank chapter text becomes the report-the-error notice (emptyContentFallback). */
internal fun BookReaderViewModel.localizeEmptyContent(content: String): String =
    BookReaderViewModel.emptyContentFallback(this, content)

/** The page text as shown: the same blank-text fallback as localizeEmptyContent. */
internal fun BookReaderViewModel.localizeContent(content: String): String = localizeEmptyContent(content)

/** Pushes the reader state to settingSubject: whether the privacy mode has changed with it. */
internal fun BookReaderViewModel.updateReaderState(changePrivacyMode: Boolean) {
    settingSubject.onNext(changePrivacyMode)
}

/** The fragment's reader view model, under the getter name the reader's actions call. */
internal fun WelvaNoFragment.getReaderViewModel(): BookReaderViewModel = readerViewModel

/** The fragment's page layout, under the getter name the reader's actions call. */
internal fun WelvaNoFragment.getReaderLayout(): layout.PageLayout = readerLayout

/** updateReaderState as compiled with its default-arguments mask; the mask changes nothing. */
internal fun BookReaderViewModel.updateReaderState(changePrivacyMode: Boolean, mask: Int) =
    updateReaderState(changePrivacyMode)

/** The reader view of the fragment's layout, under the name the chapter-end ad action reads. */
internal val databinding.ReaderGroupFragBinding.pageView: com.welvano.app.view.ReaderView
    get() = readerPageView

/** The catalog's chapter count line and list, under the names the catalog callback reads. */
internal val databinding.ReaderGroupFragBinding.chaptersTotalDes: androidx.appcompat.widget.AppCompatTextView
    get() = catalogSubtitle

internal val databinding.ReaderGroupFragBinding.readerCatalog: android.widget.ListView
    get() = catalogList
