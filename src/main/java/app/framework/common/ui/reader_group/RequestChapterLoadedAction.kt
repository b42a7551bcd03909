/*
 * Turns the result of a chapter request into a reader page. A ChapterReady state becomes a content
 * page with bookmark positions, and the chapter is recorded as read. A ChapterNeedAction state
 * becomes a premium-info, unlock, payment or error page chosen by its code, and the paired
 * download list supplies the bulk-unlock options. Both paths push a ContentItem to
 * chapterContentSubject; any other state emits nothing.
 */
package app.framework.common.ui.reader_group

import group.deny.velnolor.injection.AppInjection
import app.model.BulkUnlockItem
import app.model.ChapterDownloadList
import app.pages.ChapterPremiumInfo
import app.pages.ContentItem
import app.pages.ContentPageProvider
import app.pages.ErrorPageProvider
import resource.EmptyState
import app.book.db.ScreenUtils
import reader.state.ChapterNeedAction
import reader.state.ChapterReady
import reader.state.ChapterState

internal class RequestChapterLoadedAction(
    private val owner: BookReaderViewModel,
    private val chapterId: Int,
    private val initChapterIdFirst: Boolean,
    private val position: Int,
    private val direction: Int,
    private val unlockSelected: Int,
) : (Pair<ChapterState, ChapterDownloadList>) -> Unit {
    override fun invoke(pair: Pair<ChapterState, ChapterDownloadList>) {
        val first = pair.first
        if (first is ChapterReady) {
            // The bookmark lookup takes the chapter id, the book id and the configured cache size;
            // only each result's position is kept.
            val paragraphIndexList: List<Int?> = ((owner.bookmarkRepository.listBookmarks(
                        chapterId, owner.bookId, AppInjection.getCacheSize()
                    ).map { it.position }).toList()).toMutableList()
            val content = first.content
            // This shadows the constructor's chapterId: the bookmark lookup above used the
            // requested id, while everything below uses the id of the loaded content.
            val chapterId = content.id
            // currentChapter and chapterDetail are overwritten here, so later reads of the view
            // model see this chapter.
            owner.currentChapter = first
            owner.chapterDetail = content
            owner.readChapterIds.add(chapterId)
            // chapterCount takes this chapter's id only when initChapterIdFirst is set; otherwise
            // it keeps its value.
            if (initChapterIdFirst) {
                owner.chapterCount = chapterId
            }
            val chapterName = content.name
            var paragraphs = owner.localizeEmptyContent(content.content)
            val prevChapterIndex = first.preChapterId
            val nextChapterIndex = first.nextChapterId
            content.prevChapter
            val placeholderId = owner.lastChapterIndex
            val flag = owner.isCompleted
            // Completed books reserve 60 dp of bottom padding, converted to pixels; other books
            // get none.
            val bottomPadding = ScreenUtils.dpToPx(if (flag) 60.0f else 0f)
            val bestPageProvider = ContentPageProvider(
                chapterId,
                chapterName,
                paragraphs,
                prevChapterIndex,
                nextChapterIndex,
                paragraphIndexList,
                placeholderId,
                bottomPadding
            )
            val contentItem =
                ContentItem(chapterId, position, direction, true, bestPageProvider)
            // The order here is the content item first, then the page reset, then the paragraph
            // comments for the loaded chapter id.
            owner.chapterContentSubject.onNext(contentItem)
            owner.pageResetSubject.onNext(EmptyState)
            owner.loadParagraphComments(content.id)
        } else if (first is ChapterNeedAction) {
            // A ChapterNeedAction state always pushes false to autoSubscribeSubject, whatever its
            // code.
            owner.autoSubscribeSubject.onNext(false)
            val chapter = first.chapter
            owner.currentChapter = first
            val currentChapterId = chapter.id
            if (initChapterIdFirst) {
                owner.chapterCount = currentChapterId
            }
            var content = chapter.content
            // Blank chapter text falls back to the state's desc, and non-breaking spaces become
            // plain spaces.
            content = (if (content.isBlank()) first.desc else content).replace("\u00A0", " ", false)
            // Long text is cut to its first 300 characters plus an ellipsis, so a 450-character
            // text becomes 303 characters.
            if (content.length > 300) {
                content = content.substring(0, 300) + "..."
            }
            val s = first.code
            val desc = content
            val info = first.hint
            // The page type follows the state's code: 5002 gives premium info, 9006 and 9008 give
            // an unlock or payment page, and any other code gives an error page. The first two
            // need a hint; without one the provider is null.
            val provider = when (s) {
                5002 -> {
                    if (info != null) {
                        val prevChapterId = first.preChapterId
                        val nextChapterId = first.nextChapterId
                        val name = chapter.name
                        val text = owner.localizeEmptyContent(desc)
                        val lastIndex = owner.lastChapterIndex
                        ChapterPremiumInfo(
                            currentChapterId,
                            prevChapterId,
                            nextChapterId,
                            name,
                            text,
                            lastIndex
                        )
                    } else {
                        null
                    }
                }
                9006, 9008 -> {
                    if (info != null) {
                        val num = unlockSelected
                        val prevChapterId = first.preChapterId
                        val nextChapterId = first.nextChapterId
                        val balance = first.balance
                        // A missing balance counts as zero for both premium and coin.
                        val sum = (balance?.premium ?: 0) + (balance?.coin ?: 0)
                        val i = info.dedicatedPremium + sum
                        val n3 = info.realPrice
                        // The unlock page is built when dedicated premium plus premium plus coin
                        // reaches the real price. With 10, 20 and 5 against a price of 30, the
                        // total of 35 leads to the unlock page; at a price of 40 the payment page
                        // is built instead.
                        if (i >= n3) {
                            // A positive unlockSelected overwrites defaultSelected on the paired
                            // download list itself; zero or a negative value leaves it as it was.
                            if (num > 0) pair.second.defaultSelected = num
                            val unlockItemList = arrayListOf<BulkUnlockItem>()
                            var unlockItem: BulkUnlockItem? = null
                            val n = owner.chapterListSubject.value?.data
                            // Options other than -1 keep their order, and the -1 option is
                            // replaced by at most one resolved item appended at the end.
                            for (bulkUnlockItem in pair.second.data) {
                                // -1 marks the option for the rest of the book; resolve it to the remaining chapter count
                                if (bulkUnlockItem.index == -1) {
                                    // The total chapter count comes from the catalog size, else
                                    // the book's chapterCount, else 0.
                                    val n2 = n?.size ?: owner.chapterInfoSubject.value?.book?.chapterCount ?: 0
                                    var n1 = n?.indexOfFirst(ChapterMatcher(chapter)) ?: -1
                                    // When the catalog lacks this chapter, its position falls back
                                    // to chapterCode - 1.
                                    if (n1 < 0) {
                                        n1 = chapter.chapterCode - 1
                                    }
                                    // Example: 100 chapters with this one at position 39 gives 61,
                                    // covering positions 39 to 99. A chapter missing from the
                                    // catalog with chapterCode 40 gives the same result.
                                    val index = n2 - n1
                                    // If an option with that count already exists, the -1 option
                                    // is dropped rather than duplicated.
                                    if (pair.second.data.firstOrNull { it.index == index } == null) {
                                        unlockItem = bulkUnlockItem.copy(index = index).apply {
                                            type = info.type
                                        }
                                    }
                                } else {
                                    unlockItemList.add(bulkUnlockItem)
                                }
                            }
                            if (unlockItem != null) unlockItemList.add(unlockItem)
                            // A single-chapter option is put first when none exists, except for
                            // hint type 4.
                            if (unlockItemList.firstOrNull { it.index == 1 } == null && info.type != 4) {
                                val bookChapterId = chapter.name
                                val name = chapter.name
                                val discount = info.discount
                                val discountText = info.discountText
                                // This flag is 0 when the original and real prices match and 1
                                // when they differ; for example, 50 and 40 give 1.
                                val n4 = if (info.originalPrice == info.realPrice) 0 else 1
                                val originalPrice = info.originalPrice
                                val realPrice = info.realPrice
                                val discountText2 = info.discountText
                                val id = chapter.id
                                unlockItemList.add(0,
                                    BulkUnlockItem(
                                        1,
                                        bookChapterId,
                                        name,
                                        1,
                                        discount,
                                        discountText,
                                        n4,
                                        originalPrice,
                                        realPrice,
                                        discountText2,
                                        id
                                    )
                                )
                            }
                            val preChapterId = first.preChapterId
                            val nextChapterId = first.nextChapterId
                            val balance = first.balance
                            // The unlock page gets a copy of the download list holding the rebuilt
                            // options, not the original list.
                            val downloadList = pair.second.copy(data = unlockItemList)
                            val name = chapter.name
                            val text = owner.localizeEmptyContent(desc)
                            val lastIndex = owner.lastChapterIndex
                            val e0 = owner.lastSearchText
                            UnlockPageItem(
                                currentChapterId,
                                preChapterId,
                                nextChapterId,
                                balance,
                                info,
                                downloadList,
                                name,
                                text,
                                lastIndex,
                                e0
                            )
                        } else {
                            // When the total is too small to cover the price, the payment page is
                            // built, and it carries no download list.
                            val prevChapterId = first.preChapterId
                            val nextChapterId = first.nextChapterId
                            val balance = first.balance
                            val name = chapter.name
                            val desc2 = owner.localizeEmptyContent(desc)
                            val lastIndex = owner.lastChapterIndex
                            PaymentPageItem(
                                currentChapterId,
                                prevChapterId,
                                nextChapterId,
                                balance,
                                info,
                                name,
                                desc2,
                                lastIndex
                            )
                        }
                    } else {
                        null
                    }
                }
                else -> {
                    val prevChapterId = first.preChapterId
                    val nextChapterId = first.nextChapterId
                    val name = chapter.name
                    val desc2 = owner.localizeEmptyContent(desc)
                    val lastIndex = owner.lastChapterIndex
                    // Any code other than 5002, 9006 and 9008 ends up here, even without a hint,
                    // and the page shows the chapter name with the trimmed description.
                    ErrorPageProvider(
                        currentChapterId,
                        prevChapterId,
                        nextChapterId,
                        name,
                        desc2,
                        lastIndex
                    )
                }
            }

            // The ContentItem is emitted even when provider is null. Unlike the ready path, no
            // page reset or comment load follows.
            val contentItem =
                ContentItem(currentChapterId, position, direction, true, provider)
            owner.chapterContentSubject.onNext(contentItem)
        }
    }
}
