package app.framework.common.ui.reader_group

import app.model.Book
import app.model.ChapterDownloadList
import com.elritix.domain.model.Balance
import com.elritix.domain.model.ChapterUnlockHint

// The chapter handlers build these Java pages with named arguments, which Java constructors
// don't take; each function passes its arguments on in the constructor's order. isVip is a
// boxed Boolean so the cover function differs from the constructor.

private typealias JavaUnlockPageItem = UnlockPageItem
private typealias JavaPaymentPageItem = PaymentPageItem
private typealias JavaCoverPageItem = CoverPageItem

/** The bulk-unlock page of a locked chapter the reader can afford. */
internal fun UnlockPageItem(
    bookName: String,
    lastChapterIndex: Int,
    desc: String,
    preChapter: Int?,
    nextChapter: Int?,
    currentChapterId: Int,
    autoSubChecked: String?,
    balance: Balance?,
    coinAction: ChapterUnlockHint?,
    unlockChapters: ChapterDownloadList
): UnlockPageItem = JavaUnlockPageItem(
    currentChapterId, preChapter, nextChapter, balance, coinAction, unlockChapters, bookName, desc,
    lastChapterIndex, autoSubChecked
)

/** The payment page of a locked chapter the reader cannot afford. */
internal fun PaymentPageItem(
    bookName: String,
    lastChapterIndex: Int,
    desc: String,
    preChapter: Int?,
    nextChapter: Int?,
    currentChapterId: Int,
    balance: Balance?,
    coinAction: ChapterUnlockHint?
): PaymentPageItem = JavaPaymentPageItem(
    currentChapterId, preChapter, nextChapter, balance, coinAction, bookName, desc, lastChapterIndex
)

/** The book's cover page. */
internal fun CoverPageItem(
    book: Book,
    currentChapter: Int,
    preChapter: Int?,
    nextChapter: Int?,
    lastChapterIndex: Int,
    isVip: Boolean?
): CoverPageItem = JavaCoverPageItem(book, currentChapter, preChapter, nextChapter, lastChapterIndex, isVip == true)
