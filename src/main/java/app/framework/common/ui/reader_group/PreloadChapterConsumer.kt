/*
 * Turns a preloaded chapter state and its bulk-unlock list into one ContentItem page on
 * chapterContentSubject. A ready chapter becomes a ContentPageProvider with its deduplicated
 * bookmark positions and then triggers a paragraph-comment load. A chapter needing action becomes
 * an unlock, payment, premium-info or error page, chosen by the state's code and the reader's
 * balance. Each instance is fixed to one chapterId, used only for the bookmark lookup, and one
 * direction, which is copied into every ContentItem. Any other ChapterState subtype emits nothing.
 */
package app.framework.common.ui.reader_group

import app.book.db.ScreenUtils
import app.model.BulkUnlockItem
import app.model.ChapterDownloadList
import app.pages.ChapterPremiumInfo
import app.pages.ContentItem
import app.pages.ContentPageProvider
import app.pages.ErrorPageProvider
import app.pages.PageProvider
import group.deny.velnolor.injection.AppInjection
import reader.state.ChapterNeedAction
import reader.state.ChapterReady
import reader.state.ChapterState

internal class PreloadChapterConsumer(
    private val viewModel: BookReaderViewModel,
    private val chapterId: Int,
    private val direction: Int
) : (Pair<ChapterState, ChapterDownloadList>) -> Unit {
    override fun invoke(pair: Pair<ChapterState, ChapterDownloadList>) {
        val it = pair.first
        // pair.second, the bulk-unlock list, is read only on the 9006/9008 path.
        if (it is ChapterReady) {
            // 书签所在段落，去重
            val paragraphIds = viewModel.bookmarkRepository.listBookmarks(
                chapterId, viewModel.bookId, AppInjection.getCacheSize()
            ).map { p -> p.position }.distinct().toMutableList()

            val chapterDetail = it.content
            chapterDetail.prevChapter
            // Ready page: paragraphIndex is -1 and resetPage is false, as on every page built
            // here. bottomPadding is 60dp converted to pixels when the book is completed,
            // otherwise 0.
            val item = ContentItem(
                chapterIndex = chapterDetail.id,
                paragraphIndex = -1,
                direction = direction,
                resetPage = false,
                content = ContentPageProvider(
                    chapterId = chapterDetail.id,
                    chapterTitle = chapterDetail.name,
                    contentSegment = viewModel.localizeContent(chapterDetail.content),
                    preChapterId = it.prevChapterId,
                    nextChapterId = it.nextChapterId,
                    paragraphMap = paragraphIds,
                    lastChapterIndex = viewModel.lastChapterIndex,
                    bottomPadding = ScreenUtils.dpToPx(if (viewModel.isCompleted) 60f else 0f)
                )
            )
            viewModel.chapterContentSubject.onNext(item)
            // Comment loading starts only after the page has been emitted, and only for ready
            // chapters.
            viewModel.loadParagraphComments(chapterDetail.id)
        } else if (it is ChapterNeedAction) {
            val chapterDetail = it.chapter
            // The state's desc is used only when the chapter body is blank; a non-blank body wins,
            // even a short one.
            val desc = it.desc.takeIf { chapterDetail.content.isBlank() } ?: chapterDetail.content
            // Non-breaking spaces become plain spaces, then text over 300 chars is cut: 450 chars
            // gives the first 300 plus "...", 303 in total.
            val description = desc.replace("\u00a0", " ").run {
                if (length > 300) substring(0, 300) + "..."
                else this
            }
            val coinAction = it.hint
            // The state code picks the page: 9006 and 9008 give an unlock or payment page, 5002 a
            // premium-info page, and any other code an error page.
            val contentPage = when (it.code) {
                9006, 9008 -> {
                    // Inside run the receiver is the hint, so dedicatedPremium, realPrice, type
                    // and the discount fields below come from it, while it still names the chapter
                    // state. A null hint yields a ContentItem with null content.
                    val unlockPageItem: PageProvider? = coinAction?.run {
                        // Null balance parts count as 0.
                        val basePayment =
                            (it.balance?.premium ?: 0) + (it.balance?.coin ?: 0)
                        when {
                            // Example: with premium 20, coin 30 and dedicatedPremium 10, a
                            // realPrice of 60 gives 60 >= 60 and the unlock page, while a
                            // realPrice of 61 gives the payment page.
                            dedicatedPremium + basePayment >= realPrice -> {
                                var defaultItem: BulkUnlockItem? = null
                                // Entries with index -1 are dropped from the list, and at most one
                                // replacement is appended after it.
                                val list = pair.second.data.mapNotNull { item ->
                                    // index 为 -1 的项换成按当前章节在目录中的位置计算出的项
                                    if (item.index == -1) {
                                        // catalogCount is the loaded catalog's size, falling back
                                        // to the book's chapterCount and then to 0.
                                        val dataSize = viewModel.chapterListSubject.value?.data
                                        val catalogCount = if (dataSize != null) {
                                            dataSize.size
                                        } else {
                                            viewModel.chapterInfoSubject.value?.book?.chapterCount
                                                ?: 0
                                        }
                                        val viewCount = viewModel.chapterListSubject.value?.data
                                        var catalogIndex = if (viewCount != null) {
                                            viewCount.indexOfFirst(
                                                PreloadChapterItemPredicate(chapterDetail)
                                            )
                                        } else -1
                                        // Falls back to chapterCode - 1 when the catalog is absent
                                        // or lacks this chapter.
                                        if (catalogIndex < 0) {
                                            catalogIndex = chapterDetail.chapterCode - 1
                                        }

                                        // index counts the entries from this chapter to the end,
                                        // inclusive: 100 chapters with this one at position 9
                                        // gives 91.
                                        val index = catalogCount - catalogIndex
                                        val unlockSelectedItem =
                                            pair.second.data.firstOrNull { it.index == index }
                                        // A replacement is made only when no entry already has
                                        // that index, and its type is copied from the hint.
                                        // Several -1 entries all compute the same index, so the
                                        // last copy is kept.
                                        if (unlockSelectedItem == null) {
                                            defaultItem = item.copy(index = index).also {
                                                it.type = type
                                            }
                                        }
                                        null
                                    } else {
                                        item
                                    }
                                }.run {
                                    if (defaultItem != null) plus(defaultItem!!) else this
                                }.run {
                                    // 缺少 index 为 1 的项且类型不是 4 时，在最前面补上当前章节
                                    if (firstOrNull { it.index == 1 } == null && type != 4) {
                                        // The added entry is priced from the hint; discountType is
                                        // 1 only when originalPrice differs from realPrice.
                                        listOf(
                                            BulkUnlockItem(
                                                index = 1,
                                                name = chapterDetail.name,
                                                originName = chapterDetail.name,
                                                status = 1,
                                                discount = discount,
                                                discountText = discountText,
                                                discountType = if (originalPrice != realPrice) 1 else 0,
                                                originalPrice = originalPrice,
                                                realPrice = realPrice,
                                                dedicatedText = discountText,
                                                chapterId = chapterDetail.id
                                            )
                                        ) + this
                                    } else {
                                        this
                                    }
                                }
                                // unlockChapters keeps pair.second's other fields and swaps in the
                                // rebuilt list.
                                UnlockPageItem(
                                    bookName = chapterDetail.name,
                                    lastChapterIndex = viewModel.lastChapterIndex,
                                    desc = viewModel.localizeContent(description),
                                    preChapter = it.preChapterId,
                                    nextChapter = it.nextChapterId,
                                    currentChapterId = chapterDetail.id,
                                    autoSubChecked = viewModel.lastSearchText,
                                    balance = it.balance,
                                    coinAction = coinAction,
                                    unlockChapters = pair.second.copy(data = list)
                                )
                            }
                            else -> {
                                // When the balance falls short, no unlock list is attached.
                                PaymentPageItem(
                                    bookName = chapterDetail.name,
                                    lastChapterIndex = viewModel.lastChapterIndex,
                                    desc = viewModel.localizeContent(description),
                                    preChapter = it.preChapterId,
                                    nextChapter = it.nextChapterId,
                                    currentChapterId = chapterDetail.id,
                                    balance = it.balance,
                                    coinAction = coinAction
                                )
                            }
                        }
                    }

                    ContentItem(
                        chapterIndex = chapterDetail.id,
                        paragraphIndex = -1,
                        direction = direction,
                        resetPage = false,
                        content = unlockPageItem
                    )
                }
                5002 -> ContentItem(
                    chapterIndex = chapterDetail.id,
                    paragraphIndex = -1,
                    direction = direction,
                    resetPage = false,
                    content = coinAction?.run {
                        // Without a hint, the 5002 page also has null content.
                        ChapterPremiumInfo(
                            bookName = chapterDetail.name,
                            lastChapterIndex = viewModel.lastChapterIndex,
                            desc = viewModel.localizeContent(description),
                            preChapter = it.preChapterId,
                            nextChapter = it.nextChapterId,
                            currentChapterId = chapterDetail.id
                        )
                    }
                )
                else -> ContentItem(
                    chapterIndex = chapterDetail.id,
                    paragraphIndex = -1,
                    direction = direction,
                    resetPage = false,
                    content = ErrorPageProvider(
                        chapterId = chapterDetail.id,
                        preChapterId = it.preChapterId,
                        nextChapterId = it.nextChapterId,
                        chapterTitle = chapterDetail.name,
                        desc = viewModel.localizeContent(description),
                        lastChapterIndex = viewModel.lastChapterIndex
                    )
                )
            }
            // Exactly one page is emitted for each ChapterNeedAction, whatever its code.
            viewModel.chapterContentSubject.onNext(contentPage)
        }
    }
}
