/*
 * Shows a book chapter by chapter as a stack of page views and turns pages with an animated
 * scroller. Three chapter providers (previous, current and next) supply page items. createPageView
 * wraps each item in a PageView, and preChapterPages, currentPageView and nextChapterPages hold
 * the page being read and its neighbours, which refreshChildViews keeps in step with the child
 * list. Touches pass through onTouchEvent to the gesture listener; scrollToNextPage or
 * scrollToPreviousPage starts a turn, and computeScroll draws it through pageRender and, when it
 * ends, shifts the page lists and may rotate the chapter providers. New chapter data enters
 * through setChapterAndPosition, switchToNextChapter and switchToPreviousChapter, and
 * onConfigChanged repaginates all three chapters; pageState holds the scroll state and turn
 * direction and changes only through updateStateBits.
 */
package com.welvano.app.view

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.util.AttributeSet
import android.view.ContextMenu
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.OverScroller
import androidx.core.view.children
import app.framework.common.ui.reader_group.WelvaNoFragment
import app.framework.common.ui.reader_group.WelvaNoListener
import cache.PageCache
import app.util.UiUtils
import com.velnolor.app.R
import com.velnolor.app.ui.reader.end.EndActivity
import com.welvano.app.drawable.BackgroundWrapperDrawable
import com.welvano.app.drawable.ChapterEndCommentListBaseDrawable
import com.welvano.app.drawable.ChapterEndGiftAndCommentBaseDrawable
import com.welvano.app.drawable.IconTextDrawable
import com.welvano.app.drawable.NumberBadgeDrawable
import com.welvano.app.drawable.StarReadDrawable
import com.welvano.app.drawable.TintOverlayDrawable
import app.pages.ContentPageProvider as ChapterItem
import app.pages.LoadingPageProvider as LoadingChapterItem
import com.welvano.app.model.PageItem
import com.welvano.app.model.`PageItem$PageStyle` as PageStyle
import app.pages.PageProvider
import app.pages.ErrorPageProvider as StubChapterItem
import data.PageExtraData
import extra.ExtraViewFactory
import gesture.ReaderGestureDetector
import group.deny.reader.config.ReaderConfig
import reader.text.TextPage
import layout.PageLayout
import render.DefaultRender
import render.PageRender
import render.SlideRender
import render.VerticalScrollRender
import kotlin.math.abs
import app.book.db.ScreenUtils

/**
 * The ReaderView class is a custom [FrameLayout] that is responsible for
 * displaying the book/novel content and handling the page turns.
 */
class ReaderView(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs, 0), ReaderConfig {

    /**
     * Gets onPageChanged after each settled turn or rebuilt page set, and onChapterChanged when
     * the current chapter changes. handleEndOfBook and the chapter-switch methods also cast it to
     * WelvaNoListener to reach the fragment, so any other listener type fails with
     * ClassCastException in those paths.
     */
    @JvmField var readerEventListener: ReaderEventListener? = null

    @JvmField var chapterEndGiftListener: ChapterEndClickListener? = null

    var onStartReadClickListener: (() -> Unit)? = null

    /**
     * setOnEndAdClickListener fills this with a wrapper that always passes the reward string id to
     * the fragment's listener.
     */
    var onEndAdClickListener: (() -> Unit)? = null

    // 电量
    private var battery: Float = 0f

    fun setReaderEventListener(listener: ReaderEventListener) {
        this.readerEventListener = listener
    }

    fun setOnChapterEndGiftAndCommentClickListener(listener: ChapterEndClickListener) {
        this.chapterEndGiftListener = listener
    }

    fun setStarReadDrawable(starReadDrawable: StarReadDrawable) {
    }

    fun setChapterEndGiftAndCommentDrawable(chapterEndGiftAndCommentBaseDrawable: ChapterEndGiftAndCommentBaseDrawable) {
    }

    /**
     * 设置章末评论列表Drawable。
     *
     * @param chapterEndCommentListBaseDrawable  章末评论列表Drawable。
     */
    fun setChapterEndCommentListDrawable(chapterEndCommentListBaseDrawable: ChapterEndCommentListBaseDrawable) {
    }

    /**
     * Handed to every new page view by createPageView. onConfigChanged replaces it with the day or
     * night badge on a theme change and pushes the new badge to the existing pages.
     */
    internal var commentBadgeDrawable: NumberBadgeDrawable? = null

    /**
     * 设置选中段落 [Drawable]。
     */
    fun setSelectedParagraphDrawable(selectedParagraphDrawable: TintOverlayDrawable) {
        this.selectedParagraphDrawable = selectedParagraphDrawable
    }

    /**
     * Badge that onConfigChanged selects when the layout theme is not dark.
     */
    var dayCommentBadgeDrawable: NumberBadgeDrawable? = null

    /**
     * Badge that onConfigChanged selects when the layout theme is dark.
     */
    var nightCommentBadgeDrawable: NumberBadgeDrawable? = null

    /**
     * Given to a page view only when its item has a bookmark, both in createPageView and in
     * updateBookmarkPositions; other pages get null.
     */
    private var bookmarkDrawable: BackgroundWrapperDrawable? = null

    fun setBookmarkDrawable(bookmarkDrawable: BackgroundWrapperDrawable) {
        this.bookmarkDrawable = bookmarkDrawable
    }

    /**
     * 更新指定页面样式的页面附加数据。
     *
     * @param pageStyle     页面样式。
     * @param extraData     附加数据。
     */
    fun updateCachePageExtraData(
        pageStyle: PageStyle,
        extraData: String,
    ) {
        // Only PageView children whose pageType equals pageStyle get the string; pages of other
        // styles and non-page children are left alone.
        if (childCount != 0) {
            children.filter { it is PageView && it.pageType == pageStyle }.forEach {
                (it as PageView).setExtraData(extraData)
            }
        }
    }

    @JvmField var scrollOffsetX = 0

    @JvmField var scrollOffsetY = 0

    /**
     * Every PageView child gets the same data, whatever its page style or chapter.
     */
    fun updateCoverData(data: Any) {
        if (childCount != 0) {
            children.filter { it is PageView }.forEach {
                (it as PageView).setExtraData(data)
            }
        }
    }

    /**
     * Chapter-end ad drawable that createPageView copies into each new page view.
     * clearChapterEndAd and setChapterEndDrawable also push changes to the pages that already
     * exist.
     */
    private var pageEndAdDrawable: IconTextDrawable? = null

    /**
     * Acts only when the current chapter is a ChapterItem whose id equals the pair's first value;
     * otherwise nothing changes. Keys are converted with toInt, so a non-numeric key throws
     * NumberFormatException. Example: (12, {"3": 5, "7": 1}) becomes {3=5, 7=1} in insertion
     * order, replaces the chapter's paragraphComments and is set on every page view of chapter 12,
     * each of which then redraws.
     */
    fun updateParagraphComments(comments: Pair<Int, Map<String, Int>>) {
        val chapter = currentChapterItem
        if (chapter is ChapterItem && chapter.getChapterId() == comments.first) {
            val map = LinkedHashMap<Int, Int>()
            val list = ArrayList<Pair<Int, Int>>(comments.second.size)
            for ((key, value) in comments.second) {
                list.add(Pair(key.toInt(), value))
            }
            list.toMap(map)
            val paragraphComments = (currentChapterItem as ChapterItem).paragraphComments
            paragraphComments.clear()
            paragraphComments.putAll(map)
            if (childCount != 0) {
                children.filter { it is PageView && it.currentPageItem.chapterId == comments.first }.forEach {
                    val vv = it as PageView
                    // All matching page views receive the same map instance, so a later change to
                    // that map reaches each of them.
                    vv.currentPageItem.paragraphComments = map
                    vv.refreshPage()
                }
            }
        }
    }

    /**
     * 更新指定章节的页面附加数据。
     */
    fun updateCachePageExtraDataForChapter(
        extraData: PageExtraData,
        b: PageProvider?,
    ) {
        if (childCount != 0) {
            // Each PageView whose item belongs to b's chapter gets the extra data through
            // setExtraData; pages of other chapters keep what they had.
            children.filter { it is PageView && it.currentPageItem.chapterId == b?.getChapterId() }.forEach {
                (it as PageView).setExtraData(extraData)
            }
        }
    }

    /**
     * True only when the current chapter is a ChapterItem with a positive endRelationBookHeight;
     * loading and error providers always give false.
     */
    fun getEndRelationBook(): Boolean {
        if (currentChapterItem is ChapterItem) {
            if ((currentChapterItem as ChapterItem).endRelationBookHeight > 0F) {
                return true
            }
        }
        return false
    }

    /**
     * 切换段落评论的显示。
     */
    fun toggleParagraphComments(enabled: Boolean) {
        // Pages built later read showParagraphComments in createPageView, so only the existing
        // children are updated here; passing the current value does nothing.
        if (showParagraphComments != enabled) {
            showParagraphComments = enabled
            children.forEach {
                if (it is PageView) {
                    it.showParagraphComments = showParagraphComments
                }
            }
        }
    }

    /** The settings switch's name for toggleParagraphComments. */
    fun setParagraphCommentsVisible(visible: Boolean) = toggleParagraphComments(visible)

    /** The settings seek bar's jump: the bar runs over the open chapter's pages, so index is a page of it. */
    fun jumpToChapter(index: Int) = updateCurrentPageIndex(index)

    /**
     * Read only by createPageView, so a drawable set through setSelectedParagraphDrawable shows
     * only on pages built after the call.
     */
    private var selectedParagraphDrawable: TintOverlayDrawable? = null

    /**
     * 获取阅读器中当前章节。
     */
    var mCurrentChapterItem: PageProvider?
        get() {
        return currentChapterItem
    }

    /**
     * 设置阅读器中当前章节。
     */
    set(m) {
        // Assigns the private field directly; unlike setChapterAndPosition or the switch methods
        // it rebuilds no page views and reports nothing to listeners.
        currentChapterItem = m
    }

    /**
     * 获取阅读器中下一章节。
     */
    var mNextChapterItem: PageProvider?
        get() {
        return nextChapterItem
    }

    /**
     * 设置阅读器中下一章节。
     */
    set(o) {
        // Assigns the next provider without loading its pages; nextChapterPages is filled only by
        // setCurrentPageView or switchToNextChapter.
        this.nextChapterItem = o
    }

    /**
     * 获取阅读器中上一章节。
     */
    var mPreChapterItem: PageProvider?
        get() {
        return preChapterItem
    }

    /**
     * 设置阅读器中上一章节。
     */
    set(m) {
        // Assigns the previous provider without loading its pages; preChapterPages is filled only
        // by setCurrentPageView or switchToPreviousChapter.
        this.preChapterItem = m
    }

    /**
     * 获取章末广告Drawable。
     */
    fun getPageEndAdDrawable(): IconTextDrawable? {
        return pageEndAdDrawable
    }

    fun setPageEndAdDrawable(drawable: IconTextDrawable?) {
        // Changes only the field. Existing page views keep their drawable until rebuilt, unlike
        // setChapterEndDrawable, which also updates them.
        pageEndAdDrawable = drawable
    }

    /**
     * 处理翻页动画的滚动；动画结束后切换当前页，必要时切换章节。
     */
    override fun computeScroll() {

        // Runs only while the scroll-state bits equal 0x100, which scrollToNextPage and
        // scrollToPreviousPage set before starting the scroller. Example: 0x120 (a forward turn in
        // progress) passes, while 0x240, the resting value set in init and after every turn, does
        // not.
        if ((pageState and 0x700) == 0x100) {

            // computeScrollOffset moves the scroller to the current frame time and returns false
            // once the animation has finished, which sends control to the settle branch below.
            val scrollAnimationRunning = scroller.computeScrollOffset()

            if (scrollAnimationRunning) {
                scrollCurrX = scroller.currX.toFloat()
                scrollCurrY = scroller.currY.toFloat()

                // Backward turn (0x10): the previous page is made visible and rendered over the
                // current page at the scroller's position.
                if ((pageState and 0x70) == 0x10) {
                    getPreviousPageView()?.visibility = VISIBLE

                    pageRender.render(
                        getPreviousPageView(),
                        currentPageView,
                        scrollCurrX, scrollCurrY,
                        viewWidth, viewHeight,
                    )
                }
                // Forward turn (0x20): the current page is rendered moving away over the first
                // preloaded next page, which refreshChildViews already made visible.
                if ((pageState and 0x70) == 0x20) {

                    pageRender.render(
                        currentPageView,
                        nextChapterPages.firstOrNull(),
                        scrollCurrX, scrollCurrY,
                        viewWidth, viewHeight,
                    )
                }
                // With direction 0x40 the render's axis picks the side: Y for VerticalScrollRender
                // and X otherwise. A positive offset on that axis draws the previous page over the
                // current one, and any other value draws the current page over the next. Example:
                // VerticalScrollRender with scrollOffsetY 30 renders the previous pair.
                if ((pageState and 0x70) == 0x40) {
                    if (if (pageRender is VerticalScrollRender) scrollOffsetY > 0 else scrollOffsetX > 0) {
                        getPreviousPageView()?.visibility = VISIBLE
                        pageRender.render(
                            getPreviousPageView(),
                            currentPageView,
                            scrollCurrX, scrollCurrY,
                            viewWidth, viewHeight
                        )
                    } else {
                        pageRender.render(
                            currentPageView,
                            nextChapterPages.firstOrNull(),
                            scrollCurrX, scrollCurrY,
                            viewWidth, viewHeight
                        )
                    }
                }
                // Calling invalidate schedules another draw, so computeScroll runs again on the
                // next frame until the scroller finishes.
                invalidate()
                updateScrollProgress(null)
            } else {
                // The animation has ended. The page lists shift by one page in the turn's
                // direction, and if the new current page belongs to another chapter, the chapter
                // providers rotate.
                val direction = pageState and 0x70
                val preloadLimit = preloadCount
                when (direction) {
                    0x20 -> { // forward
                        // A forward settle needs a page already loaded in nextChapterPages;
                        // without one nothing shifts, but the state bits are still reset below.
                        if ((hasNextPageInChapter() || nextChapterItem != null) && nextChapterPages.isNotEmpty()) {
                            // The old current page becomes the nearest previous page. With
                            // preloadCount 1, a list that grows to two entries drops its last one,
                            // and that view is recycled.
                            preChapterPages.add(0, currentPageView!!)
                            val removed = if (preChapterPages.size > preloadLimit) {
                                preChapterPages.removeAt(preChapterPages.lastIndex)
                            } else null
                            removed?.recycle()

                            // The page after the last preloaded page comes from the chapter that
                            // page belongs to. Example: in a 10-page chapter 7, a preloaded index
                            // 4 gives currentChapterItem.nextPage(4); a preloaded index 9 is the
                            // last page, so the next chapter's current page is used. A preloaded
                            // page from another chapter uses nextChapterItem.nextPage.
                            val item = nextChapterPages.last().currentPageItem
                            nextChapterItem?.currentPage()

                            val pageProvider = if (item.chapterId == currentPageView!!.currentPageItem.chapterId) {
                                if (item.index == currentPageView!!.currentPageItem.pageCount - 1) {
                                    nextChapterItem?.currentPage()
                                } else {
                                    currentChapterItem?.nextPage(item.index)
                                }
                            } else {
                                nextChapterItem?.nextPage(item.index)
                            }

                            // A null lookup adds no view, so at the end of the available chapters
                            // nextChapterPages is left empty after the shift below.
                            val nextPageView = if (pageProvider != null) {
                                createPageView(pageProvider)
                            } else null
                            // A new view is prepared before it joins the list; one equal to a view
                            // already in the list is not added again.
                            if (nextPageView != null && !nextChapterPages.contains(nextPageView)) {
                                nextPageView.prepare()
                                nextChapterPages.add(nextPageView)
                            }
                            // The first preloaded page becomes current. A chapter id that differs
                            // from the current provider's current page, with a next provider
                            // present, means the turn has crossed into the next chapter.
                            currentPageView = nextChapterPages.removeAt(0)
                            if (currentPageView?.currentPageItem?.chapterId != currentChapterItem?.currentPage()?.chapterId && nextChapterItem != null) {
                                // Rotation: the old current chapter becomes the previous one, the
                                // next becomes current, and the next slot stays null until
                                // switchToNextChapter supplies the following chapter.
                                // notifyPageChanged(true) reports page and chapter, and
                                // onChapterSwitched(1) is skipped for a chapter whose id is 0.
                                preChapterItem = currentChapterItem
                                currentChapterItem = nextChapterItem
                                nextChapterItem = null
                                notifyPageChanged(true)
                                if (callback != null) {
                                    val chapter = currentChapterItem
                                    if (chapter == null || chapter.getChapterId() != 0) {
                                        callback?.onChapterSwitched(1)
                                    }
                                }
                            } else {
                                // A turn inside the same chapter reports only the page change.
                                val pageView = currentPageView
                                if (pageView != null) {
                                    readerEventListener?.onPageChanged(
                                        pageView.currentPageItem.index,
                                        pageView.currentPageItem.pageCount,
                                        pageView.currentPageItem.chapterId,
                                        pageView.pageType
                                    )
                                }
                            }
                            // Aligns the child list, child order and visibility with the shifted
                            // page lists.
                            refreshChildViews()
                        }
                    }
                    0x10 -> { // backward
                        // A backward settle mirrors the forward one: it needs a previous page
                        // view, and the old current page becomes the first next page, trimmed to
                        // preloadCount.
                        if (preChapterPages.isNotEmpty()) {
                            nextChapterPages.add(0, currentPageView!!)
                            val removed = if (nextChapterPages.size > preloadLimit) {
                                nextChapterPages.removeAt(nextChapterPages.lastIndex)
                            } else null
                            removed?.recycle()

                            // Example: a preloaded item at index 0 of the current chapter, with a
                            // previous provider that has a current page, fetches that chapter's
                            // last page (its pageCount - 1). Any other index uses
                            // currentChapterItem.prevPage, and an item from another chapter uses
                            // preChapterItem.prevPage.
                            val item = preChapterPages.last().currentPageItem
                            val sameChapter = item.chapterId == currentPageView!!.currentPageItem.chapterId

                            val pageProvider = if (sameChapter) {
                                if (item.index == 0 && preChapterItem?.currentPage() != null) {
                                    preChapterItem?.let {
                                        it.getPage(it.currentPage()!!.pageCount - 1)
                                    }
                                } else {
                                    currentChapterItem?.prevPage(item.index)
                                }
                            } else {
                                preChapterItem?.prevPage(item.index)
                            }

                            val previousPageView = if (pageProvider != null) {
                                createPageView(pageProvider)
                            } else null
                            if (previousPageView != null && !preChapterPages.contains(
                                    previousPageView
                                )
                            ) {
                                previousPageView.prepare()
                                preChapterPages.add(previousPageView)
                            }
                            // The nearest previous page becomes current. A chapter different from
                            // the current provider's, with a previous provider present, means the
                            // turn went back into the previous chapter.
                            currentPageView = preChapterPages.removeAt(0)
                            nextChapterItem?.currentPage()

                            if ((currentPageView?.currentPageItem?.chapterId != currentChapterItem?.currentPage()?.chapterId) && preChapterItem != null) {
                                // The chapters rotate the other way: the current chapter becomes
                                // next and the previous becomes current. notifyPageChanged(false)
                                // reports the change, and onChapterSwitched(-1) is skipped for a
                                // chapter whose id is 0.
                                nextChapterItem = currentChapterItem
                                currentChapterItem = preChapterItem
                                preChapterItem = null
                                notifyPageChanged(false)
                                if (callback != null) {
                                    val chapter = currentChapterItem
                                    if (chapter == null || chapter.getChapterId() != 0) {
                                        callback?.onChapterSwitched(-1)
                                    }
                                }
                            } else {
                                val pageView = currentPageView
                                if (pageView != null) {
                                    readerEventListener?.onPageChanged(
                                        pageView.currentPageItem.index,
                                        pageView.currentPageItem.pageCount,
                                        pageView.currentPageItem.chapterId,
                                        pageView.pageType
                                    )
                                }
                            }
                            refreshChildViews()
                        }
                    }
                    else -> {}
                }
                // Returns to rest: scroll state 0x200 and direction 0x40. The scroll position is
                // zeroed and the current page is rendered alone, with no partner, at offset 0.
                updateStateBits(0x200, 0x700)
                updateStateBits(0x40, 0x70)
                scrollCurrX = 0f
                scrollCurrY = 0f
                pageRender.render(currentPageView, null, 0f, 0f, 0, 0)
            }
        }
    }

    /**
     * 滚动到下一页。
     * 如果当前章节存在下一页或已有下一章，则直接翻页；
     * 否则，检查开始阅读广告是否显示，如果没有显示，则跳转到下一章。
     */
    fun scrollToNextPage() {
        // A next provider with the same chapter id as the current one is dropped first, so such a
        // duplicate is never counted as a following chapter.
        if (nextChapterItem?.getChapterId() == currentChapterItem?.getChapterId()) {
            nextChapterItem = null
        }

        val wasNextPageAvailable = hasNextPageInChapter() || nextChapterItem != null
        // With no page left in this chapter and no next provider, a jump to the next chapter is
        // requested from the view model instead, but only while the start-read ad is not shown.
        // The callback must be a WelvaNoListener. The id comes from nextChapterId or, when that is
        // null, from the second value of getAdjacentChapterIds, and the jump's subscription is
        // kept in the view model's disposables.
        if (!wasNextPageAvailable) {
            val listener = callback
            if (listener != null) {
                val fragment = (listener as WelvaNoListener).fragment
                val isStartReadAdViewVisible = WelvaNoFragment.requireBinding(fragment).startReadAd.isShown
                if (!isStartReadAdViewVisible) {
                    val mNextChapterID =
                        fragment.getMBookReaderViewModel().getCurrentChapter().nextChapterId
                            ?: fragment.getMBookReaderViewModel().getAdjacentChapterIds(
                                fragment.getMBookReaderViewModel().getCurrentChapter().chapterId
                            ).second
                    if (mNextChapterID != null) {
                        if (fragment.getMBookReaderViewModel().getCurrentChapter().chapterId != mNextChapterID) {
                            val viewModel = fragment.getMBookReaderViewModel()
                            val disposable = viewModel.handleJumpIntentCR(
                                mNextChapterID,
                                false,
                                -1,
                                1,
                                true,
                                0,
                                80
                            ).subscribe()
                            viewModel.disposables.add(disposable)
                        }
                    }
                }
            }
            // If there is still no next provider after that request, the method ends without
            // starting an animation.
            if (nextChapterItem == null) {
                return
            }
        }
        // Marks a forward turn in progress; computeScroll acts on these bits.
        updateStateBits(0x100, 0x700)
        updateStateBits(0x20, 0x70)

        // The scroll runs from one view size past the offset to minus the shadow width, over 400
        // ms. Example: width 1080, scrollOffsetX 0 and shadowWidth 20 give x from 1080 to -20 (dx
        // -1100); y moves the same way over the view height.
        scroller.startScroll(
            scrollOffsetX + viewWidth,
            scrollOffsetY + viewHeight,
            -scrollOffsetX - viewWidth - pageRender.shadowWidth(),
            -scrollOffsetY - viewHeight - pageRender.shadowWidth(),
            400
        )
        // postInvalidate leads to a draw on the UI thread, which calls computeScroll and starts
        // the frame loop.
        postInvalidate()
    }

    /**
     * 滚动到上一页。
     * 如果当前章节存在上一页或已有上一章，则直接翻页；
     * 否则，检查开始阅读广告是否显示，如果没有显示，则跳转到上一章。
     */
    fun scrollToPreviousPage() {
        // A previous provider with the same chapter id as the current one is dropped first, so it
        // is never counted as an earlier chapter.
        if (preChapterItem?.getChapterId() == currentChapterItem?.getChapterId()) {
            preChapterItem = null
        }

        val wasPreviousPageAvailable = hasPreviousPageInChapter() || preChapterItem != null
        // With no earlier page in this chapter and no previous provider, a jump to the previous
        // chapter is requested, again only while the start-read ad is hidden and only through a
        // WelvaNoListener callback. The id is prevChapterId or, when that is null, the first value
        // of getAdjacentChapterIds. Unlike the forward case, the id is not compared with the
        // current chapter before the jump.
        if (!wasPreviousPageAvailable) {
            val listener = callback
            if (listener != null) {
                val fragment = (listener as WelvaNoListener).fragment
                val isStartReadAdViewVisible = WelvaNoFragment.requireBinding(fragment).startReadAd.isShown
                if (!isStartReadAdViewVisible) {
                    val mPreChapterID =
                        fragment.getMBookReaderViewModel().getCurrentChapter().prevChapterId
                            ?: fragment.getMBookReaderViewModel().getAdjacentChapterIds(
                                fragment.getMBookReaderViewModel().getCurrentChapter().chapterId
                            ).first
                    if (mPreChapterID != null) {
                        val viewModel = fragment.getMBookReaderViewModel()
                        val disposable = viewModel.handleJumpIntentCR(
                            mPreChapterID,
                            false,
                            -1,
                            -1,
                            true,
                            0,
                            80
                        ).subscribe()
                        viewModel.disposables.add(disposable)
                    }
                }
            }

            // If there is still no previous provider after that request, no animation starts.
            if (preChapterItem == null) {
                return
            }
        }
        updateStateBits(0x100, 0x700)
        updateStateBits(0x10, 0x70)
        // The scroll runs from the offset to one full view size. Example: width 1080 and
        // scrollOffsetX 0 move x from 0 to 1080 in 400 ms; y goes from scrollOffsetY to the view
        // height.
        scroller.startScroll(
            scrollOffsetX,
            scrollOffsetY,
            viewWidth - scrollOffsetX,
            viewHeight - scrollOffsetY,
            400
        )
        postInvalidate()
    }

    /**
     * 清除章末广告界面。
     */
    fun clearChapterEndAd() {
        // Does nothing unless a drawable is set. Each page view drops the drawable and redraws. A
        // text page that is left with no lines held only the ad space, so the current ChapterItem
        // moves to the page before it; for example, such a page at index 12 moves the chapter to
        // index 11.
        if (pageEndAdDrawable != null) {
            pageEndAdDrawable = null
            if (childCount != 0) {
                children.filter { it is PageView }.forEach {
                    val vv = it as PageView
                    vv.mChapterEndAdDrawable = null
                    vv.refreshPage()
                    val item = vv.currentPageItem.page
                    if (item is TextPage && item.lines.isEmpty()) {
                        val current = currentChapterItem
                        if (current != null && (current is ChapterItem)) {
                            current.moveToPage(vv.currentPageItem.index - 1)
                        }
                    }
                }
            }
        }
    }

    /** getCurrentPosition() under the property name the fragment reads. */
    val currentPosition: Long
        /**
         * The JVM name keeps this property's getter from clashing with the getCurrentPosition()
         * function below, which has the same JVM signature.
         */
        @JvmName("currentPositionProperty") get() = getCurrentPosition()

    /**
     * 获取当前章节的阅读位置。
     *
     * @return 没有当前页时返回 0。
     */
    fun getCurrentPosition(): Long {
        // Returns 0 when no page is shown; otherwise the current chapter must be a ChapterItem, or
        // the cast throws ClassCastException.
        if (currentPageView == null) {
            return 0L
        }
        return (currentChapterItem as ChapterItem).position
    }

    /**
     * 获取当前页开头几行的文字。
     *
     * @return 当前页没有行时返回空字符串。
     */
    fun getChapterPageWords(): String {
        val it = (currentChapterItem as ChapterItem)
        val ll = (it.pages[it.currentIndex] as TextPage)

        var max = Math.min(4, ll.lines.size - 1)
        return if (ll.lines.isEmpty()) {
            ""
        } else {
            val end =
                if (ll.lines.size == 1) {
                    var sumBytes = 0
                    for (word in ll.lines[max].words) {
                        sumBytes += word.length
                    }
                    sumBytes + ll.lines[max].start
                } else {
                    ll.lines[max].start
                }
            it.content.subSequence(ll.start, end).toString()
        }
    }

    /**
     * 获取当前页面屏蔽状态。
     */
    fun getCurrentPageShield(): Boolean {
        // false when no page is shown.
        return currentPageView?.shield ?: false
    }

    /**
     * 获取当前页面书签位置。
     */
    fun getCurrentBookmarkPosition(): Set<Int> {
        // Returns a new empty set when no page is shown.
        return currentPageView?.currentBookmarkPosition ?: mutableSetOf()
    }

    private var extraViewFactory: ExtraViewFactory? = null

    /**
     * 获取额外的视图工厂。
     */
    fun getExtraViewFactory(): ExtraViewFactory? {
        return extraViewFactory
    }

    /**
     * 设置额外的视图工厂。
     */
    fun setExtraViewFactory(factory: ExtraViewFactory?) {
        // Existing page views keep the factory they were built with; only views created afterwards
        // by createPageView get the new one.
        if (extraViewFactory != factory) {
            extraViewFactory = factory
        }
    }

    /**
     * Previous page views, nearest first. Index 0 is the page that a backward turn draws, and the
     * list holds at most preloadCount entries after each settle.
     */
    @JvmField val preChapterPages = mutableListOf<PageView>()

    /**
     * 获取先前的页面视图。
     */
    fun getPreviousPageView(): PageView? {
        return preChapterPages.firstOrNull()
    }

    /**
     * Scroller position of the running turn, copied each frame in computeScroll and reset to 0 at
     * rest.
     */
    @JvmField var scrollCurrX: Float = 0F

    @JvmField var scrollCurrY: Float = 0F

    /**
     * Render shared by every page view: createPageView hands it to new views and setAnimatorRender
     * replaces it on all of them.
     */
    @JvmField var pageRender: PageRender = DefaultRender()

    /**
     * The largest number of page views kept on each side of the current one. With 1,
     * refreshChildViews keeps a previous, a current and a next page.
     */
    private val preloadCount = 1

    /**
     * The page being read. It is null until a chapter provider has a current page, and several
     * methods return early or fall back when it is null.
     */
    var currentPageView: PageView? = null

    /** The page in view, under the name the Java page listener reads. */
    val pageView: PageView?
        get() = currentPageView

    /**
     * 创建页面视图。
     *
     * @param item 页面项
     * @return 页面渲染的页面视图
     */
    fun createPageView(item: PageItem): PageView {
        // Each new view copies the reader's current sizes, drawables, render and flags, so later
        // changes to those fields reach it only through the update methods. Views start INVISIBLE
        // until refreshChildViews shows the current page and the first next page. The star, gift
        // and comment-list drawables are always null here.
        val view = PageView(mLayout, context, item).apply {
            mViewHeight = this@ReaderView.viewHeight
            mViewWidth = this@ReaderView.viewWidth
            extraViewFactory = this@ReaderView.extraViewFactory
            visibility = View.INVISIBLE
            mCommentBgDrawable = this@ReaderView.commentBadgeDrawable
            checkMode = false
            render = this@ReaderView.pageRender
            showParagraphComments = this@ReaderView.showParagraphComments
            // A page is shielded when its chapter id is in shieldList; setShieldList updates the
            // pages that already exist.
            shield = item.chapterId in this@ReaderView.shieldList
            mBookmarkDrawable =
                if (item.hasBookmark) this@ReaderView.bookmarkDrawable else null


            mSelectedParagraphDrawable = this@ReaderView.selectedParagraphDrawable

            mStarReadDrawable = null
            mChapterEndGiftAndCommentDrawable = null
            mChapterEndCommentListDrawable = null
            mChapterEndAdDrawable = this@ReaderView.pageEndAdDrawable
        }

        return view
    }

    /**
     * Provider of the chapter being read. setCurrentPageView builds currentPageView from its
     * current page.
     */
    private var currentChapterItem: PageProvider? = null

    /**
     * Provider of the following chapter. It is null until switchToNextChapter sets it, and becomes
     * null again when a forward turn makes it the current chapter.
     */
    private var nextChapterItem: PageProvider? = null

    /**
     * Provider of the preceding chapter. It is null until switchToPreviousChapter sets it, and
     * becomes null again when a backward turn makes it the current chapter.
     */
    private var preChapterItem: PageProvider? = null

    @JvmField val menuTapArea = Rect()

    /**
     * Created lazily on first use; computeScroll reads its position each frame during a turn.
     */
    internal val scroller by lazy {
        OverScroller(context) // 惯性滚动
    }

    // 0x700 为滚动状态位，0x70 为翻页方向位
    @JvmField var pageState: Int = 0

    @JvmField var viewWidth: Int = 0

    @JvmField var viewHeight: Int = 0

    lateinit var mLayout: PageLayout

    /**
     * Replaces only the bits inside the mask. Example: pageState 0x240 with (0x100, 0x700) gives
     * 0x040 | 0x100 = 0x140, and then (0x20, 0x70) gives 0x120.
     */
    fun updateStateBits(newStateBits: Int, mask: Int) {
        this.pageState = (this.pageState and mask.inv()) or (newStateBits and mask)
    }

    /**
     * Next page views, nearest first. Index 0 sits right under the current page and is the only
     * next page kept visible.
     */
    @JvmField val nextChapterPages = ArrayList<PageView>()

    /**
     * Fills the next chapter's pages up to the preload count. Without [force] it only
     * does so when the list is empty; with [force] and a non-empty list it continues
     * from the second page of the next chapter.
     */
    private fun setNextChapterPage(force: Boolean) {
        // Precondition: nextChapterItem and its current page are non-null, or the !! throws
        // NullPointerException. Pages are taken from the start of the next chapter upward and stop
        // at preloadCount or the page count. Example: with an empty list and preloadCount 1, a
        // 5-page next chapter gives a view for page 0 only.
        if (nextChapterPages.isEmpty() || force) {
            if (nextChapterPages.size < preloadCount) {
                var pageIndex = if (force && nextChapterPages.isNotEmpty()) {
                    1
                } else {
                    0
                }
                // A start index equal to the page count, such as 0 for a provider with no pages,
                // adds nothing.
                if (pageIndex == nextChapterItem?.currentPage()!!.pageCount) {
                    return
                } else {
                    val pageCount = nextChapterItem?.currentPage()!!.pageCount
                    while (pageIndex < pageCount) {
                        if (nextChapterPages.size == preloadCount) {
                            break
                        }
                        val nextChapterPageViewProvider = nextChapterItem?.getPage(pageIndex)
                        val nextChapterPageView = if (nextChapterPageViewProvider != null) {
                            createPageView(nextChapterPageViewProvider)
                        } else null

                        // contains compares with equals, so a view equal to one already in the
                        // list is skipped.
                        if (nextChapterPageView != null && !nextChapterPages.contains(
                                nextChapterPageView
                            )
                        ) {
                            nextChapterPages.add(
                                nextChapterPageView
                            )
                        }
                        pageIndex++
                    }
                }
            }
        }
    }

    /**
     * Fills the previous chapter's pages up to the preload count, going backwards from its
     * current page. Without [force] it only does so when the list is empty; with [force] and
     * a non-empty list it starts one page before the previous chapter's current page.
     */
    private fun setPreChapterPage(force: Boolean) {
        // Precondition: preChapterItem and its current page are non-null, or the !! throws. Pages
        // are taken backwards from that current index. Example: setCurrentPageView first moves a
        // 20-page previous ChapterItem to index 19, so the view built is for page 19.
        if (preChapterPages.isEmpty() || force) {
            if (preChapterPages.size < preloadCount) {
                var pageIndex = if (force && preChapterPages.isNotEmpty()) {
                    preChapterItem?.currentPage()!!.index - 1
                } else {
                    preChapterItem?.currentPage()!!.index
                }
                // A start index below 0 adds nothing; this happens when force is set, the list is
                // non-empty and the previous chapter is on its first page.
                if (pageIndex < 0) {
                    return
                } else {
                    while (pageIndex > -1) {
                        if (preChapterPages.size == preloadCount) {
                            break
                        }
                        val previousChapterPageViewProvider = preChapterItem?.getPage(pageIndex)
                        val preChapterPageView = if (previousChapterPageViewProvider != null) {
                            createPageView(previousChapterPageViewProvider)
                        } else null

                        if (preChapterPageView != null && !preChapterPages.contains(
                                preChapterPageView
                            )
                        ) {
                            preChapterPages.add(preChapterPageView)
                        }
                        pageIndex--
                    }
                }
            }
        }
    }

    /**
     * Receives onChapterSwitched(±1) when a settled turn crosses a chapter. Several methods cast
     * it to WelvaNoListener to reach the fragment and its view model.
     */
    private var callback: ChapterSwitchListener? = null

    fun getMCallback(): ChapterSwitchListener? = callback

    fun setMCallback(callback: ChapterSwitchListener?) {
        this.callback = callback
    }

    fun setCallback(callback: ChapterSwitchListener?) {
        this.callback = callback
    }

    /**
     * Emptied with evictAll on every repagination in onConfigChanged.
     */
    private val chapterCache = PageCache(5)

    /**
     * 手势检测。
     */
    private val gestureDetector = ReaderGestureDetector(
        context,
        ReaderGestureListener(this)
    ).apply {
        // 启用长按
        (impl as GestureDetectorImpl).isLongpressEnabled = true
    }

    /**
     * Chapter ids whose pages are drawn shielded; createPageView reads it for each new view.
     */
    private val shieldList = mutableListOf<Int>()

    /**
     * Paragraph-comment flag that createPageView copies into new views; toggleParagraphComments
     * changes it.
     */
    private var showParagraphComments: Boolean = false

    var bannerAdHeight: Int = 0
        set(value) {
            // A changed height reruns onSizeChanged with the current size, so the layout height
            // loses the banner and the pages repaginate. Example: height 1920 with a banner of 150
            // gives a layout height of 1770.
            if (field != value) {
                field = value
                onSizeChanged(width, height, width, height)
            }
        }

    /**
     * 获取给定上下文中的最小投掷速度。
     */
    internal val minFlingVelocity by lazy {
        // Read from ViewConfiguration the first time it is used, then kept.
        ViewConfiguration.get(context).scaledMinimumFlingVelocity
    }

    /**
     * Listener for taps inside menuTapArea, set through setOnMenuAreaClick.
     */
    @JvmField var menuAreaListener: ReaderTapListener? = null

    fun setOnMenuAreaClick(listener: ReaderTapListener) {
        menuAreaListener = listener
    }

    init {
        // Starts at rest: scroll state 0x200 and direction 0x40, the same values computeScroll
        // restores after every turn.
        updateStateBits(0x200, 0x700)
        updateStateBits(0x40, 0x70)
    }

    companion object {
        const val NONE = 0

        /** The page-turn scroller, as the gesture listener drives it. */
        @JvmStatic
        fun getScroller(view: ReaderView): OverScroller = view.scroller

        /** The slowest fling that turns the page, as the gesture listener compares it. */
        @JvmStatic
        fun getMinFlingVelocity(view: ReaderView): Int = view.minFlingVelocity
    }

    /**
     * 判断是否已读到书末；是则提示并打开结束页。
     *
     * @return 已到书末时返回true，否则返回false。
     */
    fun handleEndOfBook(): Boolean {
        // Requires the callback to be a WelvaNoListener; the end of the book is reached only
        // with no next chapter id, a chapter id other than -1, no further page and no loading
        // item.
        val fragment = (callback!! as WelvaNoListener).fragment
        val next = fragment.getMBookReaderViewModel().getCurrentChapter().nextChapterId == null &&
            fragment.getMBookReaderViewModel().getCurrentChapter().chapterId != -1 &&
            (!hasNextPageInChapter() &&
                currentChapterItem !is LoadingChapterItem)
        if (next) {
            val listener = readerEventListener
            if (listener != null) {
                // The message and EndActivity launch run only when readerEventListener is set.
                // That listener must also be a WelvaNoListener.
                val endFragment = (listener as WelvaNoListener).fragment
                UiUtils.showToast(endFragment.requireContext(), endFragment.getString(R.string.message_reach_ending))
                val endContext = endFragment.requireContext()
                val bookId = endFragment.getBookId()
                val intent = Intent(endContext, EndActivity::class.java)
                intent.putExtra("book_id", bookId)
                endContext.startActivity(intent)
            }
        }
        // The result does not depend on readerEventListener: with no listener set, true can still
        // be returned without a message or EndActivity launch.
        return next
    }

    fun isAtBookStart(): Boolean {
        // The callback must be a WelvaNoListener. The local value holds the current chapter's
        // prevChapterId.
        val fragment = (callback!! as WelvaNoListener).fragment
        val currentChapterId = fragment.getMBookReaderViewModel().getCurrentChapter().prevChapterId
        // True only when that prevChapterId is null, the chapter id is -1, the shown page is the
        // first one of its chapter and the current provider is not a loading item.
        if (currentChapterId == null && fragment.getMBookReaderViewModel().getCurrentChapter().chapterId == -1) {
            if (!hasPreviousPageInChapter() && currentChapterItem !is LoadingChapterItem) {
                return true
            }
        }
        return false
    }

    /**
     * 当前章节内是否还有上一页。
     */
    fun hasPreviousPageInChapter(): Boolean {
        return when {
            currentPageView != null -> {
                // Example: the page at index 0 gives false, and so does a null current page.
                currentPageView!!.currentPageItem.index > 0
            }
            else -> false
        }
    }

    /**
     * 当前章节内是否还有下一页。
     */
    fun hasNextPageInChapter(): Boolean {
        return when {
            currentPageView != null -> {
                // Example: index 3 of a 4-page chapter gives last = 3, which is not greater than
                // 3, so false; index 2 gives true.
                val last = currentPageView!!.currentPageItem.pageCount - 1
                last > currentPageView!!.currentPageItem.index
            }
            else -> false
        }
    }

    /**
     * onConfigChanged under the name the fragment's receiver calls: the time tick passes three
     * false flags, which only redraws the shown pages.
     */
    fun refresh(themeChanged: Boolean, repaginate: Boolean, relayout: Boolean) =
        onConfigChanged(themeChanged, repaginate, relayout)

    /** Redraws the shown pages only (no theme, pagination or layout change). */
    fun refresh() = refresh(false, false, false)

    /**
     * 阅读配置变化时更新页面。
     *
     * @param themeChanged 是否更新评论背景Drawable（随主题变化）。
     * @param repaginate 是否重新分页。
     * @param relayout 是否在分页前重新排版章节。
     */
    override fun onConfigChanged(themeChanged: Boolean, repaginate: Boolean, relayout: Boolean) {
        var repaginated = true
        // The page drawables need to be update if there are pages for repainting
        if (themeChanged) {
            // Dark themes use the night badge and others the day one, applied to every
            // existing page view.
            commentBadgeDrawable =
                if (mLayout.style.theme.isDark()) nightCommentBadgeDrawable else dayCommentBadgeDrawable

            currentPageView?.updateCommentBgDrawable(commentBadgeDrawable)
            preChapterPages.forEach {
                it.updateCommentBgDrawable(commentBadgeDrawable)
            }
            nextChapterPages.forEach {
                it.updateCommentBgDrawable(commentBadgeDrawable)
            }
        }
        // Repagination evicts the page cache and repaginates every loaded chapter that is not a
        // LoadingChapterItem. With relayout each one is relaid out first.
        if (repaginate || relayout) {
            // Cached pages are dropped before any chapter is paginated again, so no page from the
            // old layout is reused.
            chapterCache.evictAll()
            val currentRepaginated =
                if ((currentPageView != null) && (currentChapterItem != null) && (currentChapterItem !is LoadingChapterItem)) {
                    if (relayout) {
                        currentChapterItem!!.relayout(mLayout, false)
                    }
                    // The current page's draw cache is cleared before pagination, so the next draw
                    // does not reuse content from the old layout.
                    currentPageView?.drawCache?.clear()
                    currentChapterItem?.paginate(mLayout)
                    true
                } else {
                    false
                }
            val nextRepaginated =
                if ((nextChapterItem != null) && (nextChapterItem !is LoadingChapterItem)) {
                    if (relayout) {
                        nextChapterItem!!.relayout(mLayout, false)
                    }
                    nextChapterItem?.paginate(mLayout)
                    true
                } else {
                    false
                }
            val preRepaginated =
                if ((preChapterItem != null) && (preChapterItem !is LoadingChapterItem)) {
                    if (relayout) {
                        preChapterItem!!.relayout(mLayout, false)
                    }
                    preChapterItem?.paginate(mLayout)
                    true
                } else {
                    false
                }

            // Only the chapters that were actually repaginated count; if none were, the page views
            // are not rebuilt.
            repaginated = currentRepaginated || preRepaginated || nextRepaginated

            // Reapplies the stored battery level to the page views that still exist.
            setBattery(battery)

            if (repaginated) {
                // The current ChapterItem moves back to the index that was shown, so the reader
                // stays on the same page number. Example: a reader on index 6 stays at index 6 of
                // the new pagination.
                if (currentChapterItem is ChapterItem) {
                    (currentChapterItem as ChapterItem).moveToPage(
                        currentPageView!!
                            .currentPageItem.index
                    )
                }

                // Rebuilds the current page and its neighbours from the repaginated providers.
                setCurrentPageView(false)
            }
        }
        // Redraws even when nothing was repaginated, for example after a theme-only change or the
        // plain refresh().
        postInvalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Zero or negative sizes, which can come before the first real layout, are ignored.
        if (w <= 0 || h <= 0) {
            return
        }

        // The layout height leaves out the banner ad, while viewWidth and viewHeight keep the full
        // view size used by the turn animations.
        mLayout.width = w
        mLayout.height = h - bannerAdHeight.toFloat()

        viewWidth = w
        viewHeight = h

        // menuTapArea is the central half of the view. Example: 1080x1920 gives (270, 480, 810,
        // 1440).
        menuTapArea.set(viewWidth / 4, viewHeight / 4, viewWidth * 3 / 4, viewHeight * 3 / 4)

        // A size change always repaginates, without a theme change or relayout.
        onConfigChanged(false, true, false)
        // Pages rebuilt above are added inside this layout pass, which leaves them unmeasured
        // (0x0); a layout after the pass measures and places them.
        post { requestLayout() }
    }

    override fun onCreateContextMenu(menu: ContextMenu) {
        super.onCreateContextMenu(menu)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        System.gc()
    }

    /**
     * 手势识别：消息 1 为按下提示，2 为长按，3 为单击确认（双击判断）。
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Drives the GestureDetectorImpl fields directly. Each event is first added to the
        // velocity tracker, which is created when missing, so the tracker is non-null in every
        // branch below. The focus is the mean position of the pointers, leaving out a pointer that
        // is lifting. Example: pointers at x 100 and 300 give 200; on ACTION_POINTER_UP of the
        // second, the divisor is 1 and the focus is 100.
        val detector = gestureDetector.impl as GestureDetectorImpl
        val action = event.action
        if (detector.velocityTracker == null) {
            detector.velocityTracker = VelocityTracker.obtain()
        }
        detector.velocityTracker!!.addMovement(event)
        val actionMasked = action and 0xff
        var handled = false
        val pointerUp = actionMasked == MotionEvent.ACTION_POINTER_UP
        val skipIndex = if (pointerUp) event.actionIndex else -1
        val pointerCount = event.pointerCount
        var sumX = 0f
        var sumY = 0f
        for (i in 0 until pointerCount) {
            if (skipIndex != i) {
                sumX += event.getX(i)
                sumY += event.getY(i)
            }
        }
        val divisor = (if (pointerUp) pointerCount - 1 else pointerCount).toFloat()
        val focusX = sumX / divisor
        val focusY = sumY / divisor
        val messageHandler = detector.handler
        val listener = detector.listener
        when (actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                var isDoubleTap = false
                // A second tap counts as a double tap only when a tap-confirm message (3) is still
                // pending, the last touch never left the larger tap region, this down comes within
                // DOUBLE_TAP_TIMEOUT of the previous up, and the two downs are closer than the
                // double-tap slop. Otherwise message 3 is queued again to confirm a single tap
                // later.
                if (detector.doubleTapListener != null) {
                    val hadTapMessage = messageHandler!!.hasMessages(3)
                    if (hadTapMessage) {
                        messageHandler.removeMessages(3)
                    }
                    val lastDownEvent = detector.currentDownEvent
                    val previousUpEvent = detector.previousUpEvent
                    val doubleTapTimeout = GestureDetectorImpl.DOUBLE_TAP_TIMEOUT
                    if (lastDownEvent != null && previousUpEvent != null && hadTapMessage &&
                        detector.alwaysInBiggerTapRegion &&
                        event.eventTime - previousUpEvent.eventTime <= doubleTapTimeout
                    ) {
                        val deltaX = lastDownEvent.x.toInt() - event.x.toInt()
                        val deltaY = lastDownEvent.y.toInt() - event.y.toInt()
                        if (deltaY * deltaY + deltaX * deltaX < detector.doubleTapSlopSquare) {
                            detector.isDoubleTapping = true
                            val onDoubleTap = detector.doubleTapListener!!.onDoubleTap(detector.currentDownEvent!!)
                            isDoubleTap = onDoubleTap or detector.doubleTapListener!!.onDoubleTapEvent(event)
                        } else {
                            messageHandler.sendEmptyMessageDelayed(3, doubleTapTimeout.toLong())
                        }
                    } else {
                        messageHandler.sendEmptyMessageDelayed(3, doubleTapTimeout.toLong())
                    }
                }
                // A new gesture: the focus, the stored down event and the tap-region flags reset,
                // and the old down event is recycled before it is replaced.
                detector.lastFocusX = focusX
                detector.downFocusX = focusX
                detector.lastFocusY = focusY
                detector.downFocusY = focusY
                detector.currentDownEvent?.recycle()
                detector.currentDownEvent = MotionEvent.obtain(event)
                detector.alwaysInTapRegion = true
                detector.alwaysInBiggerTapRegion = true
                detector.stillDown = true
                detector.inLongPress = false
                detector.deferConfirmSingleTap = false
                val tapTimeout = GestureDetectorImpl.TAP_TIMEOUT
                // The long-press message (2) is due at downTime + TAP_TIMEOUT + LONGPRESS_TIMEOUT,
                // and the show-press message (1) at downTime + TAP_TIMEOUT; both are cleared on
                // up, move past the slop, cancel or a second pointer.
                if (detector.isLongpressEnabled) {
                    messageHandler?.removeMessages(2)
                    val longPressDown = detector.currentDownEvent
                    if (longPressDown != null && messageHandler != null) {
                        messageHandler.sendEmptyMessageAtTime(
                            2,
                            longPressDown.downTime + tapTimeout + GestureDetectorImpl.LONGPRESS_TIMEOUT
                        )
                    }
                }
                val showPressDown = detector.currentDownEvent
                if (showPressDown != null) {
                    messageHandler!!.sendEmptyMessageAtTime(1, showPressDown.downTime + tapTimeout)
                }
                listener!!.onDown(event)
                // A down is always reported as handled, so the view keeps receiving the rest of
                // the gesture.
                handled = isDoubleTap or true
            }
            MotionEvent.ACTION_UP -> {
                detector.stillDown = false
                val currentUpEvent = MotionEvent.obtain(event)
                if (detector.isDoubleTapping) {
                    handled = detector.doubleTapListener!!.onDoubleTapEvent(event)
                } else if (!detector.inLongPress) {
                    // A touch that stayed inside the tap region is a tap. onSingleTapConfirmed is
                    // called here only when the confirmation was deferred.
                    if (detector.alwaysInTapRegion) {
                        listener!!.onSingleTapUp(event)
                        if (detector.deferConfirmSingleTap) {
                            detector.doubleTapListener?.onSingleTapConfirmed(event)
                        }
                        handled = true
                    } else {
                        // A touch that left the tap region becomes a fling. Velocity is measured
                        // in pixels per second, capped at maximumFlingVelocity, and read for the
                        // first pointer; onFling gets the stored down event.
                        val tracker = detector.velocityTracker
                        val pointerId = event.getPointerId(0)
                        tracker!!.computeCurrentVelocity(1000, detector.maximumFlingVelocity.toFloat())
                        val velocityY = tracker.getYVelocity(pointerId)
                        val velocityX = tracker.getXVelocity(pointerId)
                        val downEvent = detector.currentDownEvent
                        if (downEvent == null) {
                            handled = false
                        } else {
                            listener!!.onFling(downEvent, event, velocityX, velocityY)
                            handled = true
                        }
                    }
                } else {
                    // Ending a long press removes the pending tap confirmation and reports the
                    // event as not handled.
                    messageHandler!!.removeMessages(3)
                    detector.inLongPress = false
                    handled = false
                }
                // The up event is kept for the next double-tap check, and the tracker is recycled
                // so that the next down creates a new one.
                detector.previousUpEvent?.recycle()
                detector.previousUpEvent = currentUpEvent
                val tracker = detector.velocityTracker
                if (tracker != null) {
                    tracker.recycle()
                    detector.velocityTracker = null
                }
                detector.isDoubleTapping = false
                detector.deferConfirmSingleTap = false
                messageHandler?.removeMessages(1)
                messageHandler?.removeMessages(2)
            }
            MotionEvent.ACTION_MOVE -> {
                if (!detector.inLongPress) {
                    // Scroll distances are the last focus minus the current focus, so a finger
                    // moving left gives a positive value. Example: lastFocusX 500 and focusX 480
                    // give scrollX 20.
                    val scrollX = detector.lastFocusX - focusX
                    val scrollY = detector.lastFocusY - focusY
                    if (detector.isDoubleTapping) {
                        handled = detector.doubleTapListener!!.onDoubleTapEvent(event)
                    } else if (detector.alwaysInTapRegion) {
                        val deltaX = (focusX - detector.downFocusX).toInt()
                        val deltaY = (focusY - detector.downFocusY).toInt()
                        val distance = deltaY * deltaY + deltaX * deltaX
                        // Leaving the tap region needs a squared distance above touchSlopSquare.
                        // Example: with touchSlopSquare 64, a move of 6 px on each axis gives 72
                        // and starts a scroll, which also cancels the pending tap, show-press and
                        // long-press messages.
                        if (distance > detector.touchSlopSquare) {
                            val downEvent = detector.currentDownEvent
                            handled = if (downEvent != null) {
                                listener!!.onScroll(downEvent, event, scrollX, scrollY)
                                true
                            } else {
                                false
                            }
                            detector.lastFocusX = focusX
                            detector.lastFocusY = focusY
                            detector.alwaysInTapRegion = false
                            messageHandler!!.removeMessages(3)
                            messageHandler.removeMessages(1)
                            messageHandler.removeMessages(2)
                        } else {
                            handled = false
                        }
                        if (distance > detector.touchSlopSquare) {
                            detector.alwaysInBiggerTapRegion = false
                        }
                    } else if (abs(scrollX) >= 1.0f || abs(scrollY) >= 1.0f) {
                        if (listener != null) {
                            val downEvent = detector.currentDownEvent
                            handled = if (downEvent != null) {
                                listener.onScroll(downEvent, event, scrollX, scrollY)
                                true
                            } else {
                                false
                            }
                        }
                        detector.lastFocusX = focusX
                        detector.lastFocusY = focusY
                    }
                }
            }
            // A cancel clears every pending message and gesture flag and releases the tracker.
            MotionEvent.ACTION_CANCEL -> {
                messageHandler?.removeMessages(1)
                messageHandler?.removeMessages(2)
                messageHandler?.removeMessages(3)
                detector.velocityTracker!!.recycle()
                detector.velocityTracker = null
                detector.isDoubleTapping = false
                detector.stillDown = false
                detector.alwaysInTapRegion = false
                detector.alwaysInBiggerTapRegion = false
                detector.deferConfirmSingleTap = false
                if (detector.inLongPress) {
                    detector.inLongPress = false
                }
            }
            // A second finger resets the focus and ends any tap, double-tap or long-press
            // handling.
            MotionEvent.ACTION_POINTER_DOWN -> {
                detector.lastFocusX = focusX
                detector.downFocusX = focusX
                detector.lastFocusY = focusY
                detector.downFocusY = focusY
                messageHandler!!.removeMessages(1)
                messageHandler.removeMessages(2)
                messageHandler.removeMessages(3)
                detector.isDoubleTapping = false
                detector.alwaysInTapRegion = false
                detector.alwaysInBiggerTapRegion = false
                detector.deferConfirmSingleTap = false
                if (detector.inLongPress) {
                    detector.inLongPress = false
                }
            }
            MotionEvent.ACTION_POINTER_UP -> {
                detector.lastFocusX = focusX
                detector.downFocusX = focusX
                detector.lastFocusY = focusY
                detector.downFocusY = focusY
                // If any remaining pointer moves against the lifting one, the tracker is cleared
                // so a later fling does not mix the two. Example: the lifting pointer at (100, 0)
                // px/s and another at (-50, 10) give a dot product of -5000, which is below 0, so
                // the tracker is cleared.
                detector.velocityTracker!!.computeCurrentVelocity(1000, detector.maximumFlingVelocity.toFloat())
                val upIndex = event.actionIndex
                val upPointerId = event.getPointerId(upIndex)
                val upVelocityX = detector.velocityTracker!!.getXVelocity(upPointerId)
                val upVelocityY = detector.velocityTracker!!.getYVelocity(upPointerId)
                for (i in 0 until pointerCount) {
                    if (i != upIndex) {
                        val pointerId = event.getPointerId(i)
                        val dotX = detector.velocityTracker!!.getXVelocity(pointerId) * upVelocityX
                        if (detector.velocityTracker!!.getYVelocity(pointerId) * upVelocityY + dotX < 0.0f) {
                            detector.velocityTracker!!.clear()
                            return handled
                        }
                    }
                }
            }
        }
        return handled
    }

    /**
     * 翻页滚动时读取当前进度（目前不通知监听器）。
     */
    fun updateScrollProgress(xCurrent: Float?) {
        val now = pageState and 0x70

        if (now == 0x10) {
            readerEventListener?.let {
                val difference = xCurrent
                val progress =
                    currentPageView?.currentPageItem
            }
        }
        if (now == 0x20) {
            readerEventListener?.let {
                val difference = xCurrent ?: pageRender.shadowWidth().toFloat()
                val progress =
                    currentPageView?.currentPageItem
            }
        }
    }

    /**
     * Builds the current page view from the current provider. If the provider has no current page,
     * currentPageView becomes null and the lists are left as they were. Otherwise both lists are
     * cleared and refilled, first from the same chapter. The neighbouring chapters are used only
     * for a side that stays empty, because setPreChapterPage and setNextChapterPage are called
     * with force false.
     */
    private fun setCurrentPageView(noPreNext: Boolean) {

        currentPageView =
            currentChapterItem?.currentPage()?.let {
                createPageView(it)
            }

        currentPageView?.let { cpv ->

            preChapterPages.clear()
            nextChapterPages.clear()

            // 当前章节内的前几页
            if (hasPreviousPageInChapter() && preChapterPages.isEmpty()) {
                // Example: a current page at index 5 gives a previous view for page 4 of the same
                // chapter.
                var pageIndex = cpv.currentPageItem.index - 1
                while (pageIndex > -1 && preChapterPages.size != preloadCount) {
                    val previousChapterPageViewProvider = currentChapterItem?.getPage(pageIndex)
                    val preChapterPageView = if (previousChapterPageViewProvider != null) {
                        createPageView(previousChapterPageViewProvider)
                    } else null

                    if (preChapterPageView != null && !preChapterPages.contains(
                            preChapterPageView
                        )
                    ) {
                        preChapterPages.add(
                            preChapterPageView
                        )
                    }
                    pageIndex--
                }
            }

            // 当前章节内的后几页
            if (hasNextPageInChapter() && nextChapterPages.isEmpty()) {
                // Example: index 5 of an 8-page chapter gives a next view for page 6; on the last
                // page this loop adds nothing.
                var index = cpv.currentPageItem.index + 1
                val pageCount = cpv.currentPageItem.pageCount
                while (index < pageCount && nextChapterPages.size != preloadCount) {
                    val nextChapterPageViewProvider = currentChapterItem?.getPage(index)
                    val nextChapterPageView = if (nextChapterPageViewProvider != null) {
                        createPageView(nextChapterPageViewProvider)
                    } else null

                    if (nextChapterPageView != null && !nextChapterPages.contains(
                            nextChapterPageView
                        )
                    ) {
                        nextChapterPages.add(
                            nextChapterPageView
                        )
                    }
                    index++
                }
            }

            // On the first page, the previous ChapterItem moves to its last page, so
            // setPreChapterPage starts the previous side from there.
            if (!hasPreviousPageInChapter()) {
                val previous = preChapterItem
                if (previous is ChapterItem) {
                    previous.moveToPage(previous.pages.size - 1)
                }
            }

            if (preChapterItem?.currentPage() != null) {
                setPreChapterPage(false)
            }
            if (nextChapterItem?.currentPage() != null) {
                setNextChapterPage(false)
            }
            // Shows the rebuilt views, redraws the current page and reports it. onChapterChanged
            // with false follows only when the caller passes noPreNext.
            refreshChildViews()
            invalidateCurrentPage()

            readerEventListener?.run {
                onPageChanged(
                    cpv.currentPageItem.index,
                    cpv.currentPageItem.pageCount,
                    cpv.currentPageItem.chapterId,
                    cpv.pageType
                )
            }
            if (noPreNext) {
                readerEventListener?.onChapterChanged(
                    cpv.currentPageItem.chapterId,
                    false
                )
            }
        }
    }

    /**
     * 下一章数据到达时更新相应的章节和页面。
     *
     * @param nextChapter               到达章节的数据模型。
     * @param scrollToTopWhenNeeded      作为新的下一章时是否直接翻到下一页。
     */
    fun switchToNextChapter(
        nextChapter: PageProvider,
        scrollToTopWhenNeeded: Boolean,
    ) {

        // A provider that is already the next chapter, or that is the current chapter (unless the
        // current one is a loading item), is ignored.
        if (nextChapterItem == nextChapter ||
            (currentChapterItem !is LoadingChapterItem &&
                currentChapterItem == nextChapter)
        ) {
            return
        }

        if (nextChapter is ChapterItem) {
            // A ChapterItem starts at page 0, so data is its first page item; a provider without a
            // current page ends the call.
            nextChapter.moveToPage(0)
        }

        var isChange = false
        val data = nextChapter.currentPage() ?: return

        // If the page on screen already equals that item in the same chapter, nothing changes.
        val jump = currentPageView?.run {
            val chapterId = nextChapter.getChapterId()
            currentPageItem != null && currentPageItem.chapterId == chapterId &&
                this@ReaderView.currentPageView?.currentPageItem == data
        }
            ?: false

        if (jump) {
            return
        }

        // A preloaded view that belongs to the data's chapter, or whose item has chapter id 0,
        // takes the new item in place; if it already shows an equal item, the call ends. A loading
        // provider never matches.
        val nextChapterPageView = nextChapterPages.find {
            nextChapter !is LoadingChapterItem &&
                (it.currentPageItem.chapterId == 0 || data.chapterId == it.currentPageItem.chapterId)
        }

        if (nextChapterPageView != null) {
            if (data == nextChapterPageView.currentPageItem) {
                return
            } else {
                nextChapterPageView.updatePageItem(data)
            }
        }

        val preloadPageView = preChapterPages.find {
            nextChapter !is LoadingChapterItem &&
                (it.currentPageItem.chapterId == 0 || data.chapterId == it.currentPageItem.chapterId)
        }

        if (preloadPageView != null) {
            if (data == preloadPageView.currentPageItem) {
                return
            } else {
                preloadPageView.updatePageItem(data)
            }
        }

        // The slot is chosen by the provider the data belongs to. A match with the current chapter
        // replaces it and rebuilds all views. notifyPageChanged runs only when the chapter id
        // changed, and the fragment's chapter id is updated.
        if (isPageOfChapter(currentChapterItem, data)) {
            val current = currentChapterItem
            isChange = !(current != null && current.getChapterId() == nextChapter.getChapterId())
            currentChapterItem = nextChapter
            setCurrentPageView(false)
            if (isChange) {
                notifyPageChanged(true)
            }
            readerEventListener?.let {
                WelvaNoFragment.updateChapterId((it as WelvaNoListener).fragment, nextChapter.getChapterId())
            }
        } else if (isPageOfChapter(preChapterItem, data)) {
            // For the previous slot, the provider is swapped and the views already updated are
            // shown again.
            preChapterItem = nextChapter
            refreshChildViews()
        } else if (isPageOfChapter(nextChapterItem, data)) {
            var onlyRefreshNextChapter = false
            val next = nextChapterItem
            // When a loading or stub next item is replaced by real data for the same chapter, the
            // view updated above stays in place. setNextChapterPage then runs with force, and the
            // child refresh is skipped.
            if ((next is LoadingChapterItem || next is StubChapterItem) && nextChapter !is LoadingChapterItem) {
                onlyRefreshNextChapter = isPageOfChapter(
                    next,
                    data
                )
            }
            nextChapterItem = nextChapter

            setNextChapterPage(onlyRefreshNextChapter)
            if (nextChapterPages.isNotEmpty() && !onlyRefreshNextChapter) {
                refreshChildViews()
            }
        } else {
            // Otherwise the provider becomes the new next chapter only when the current chapter's
            // nextChapterId() matches its id; scrollToTopWhenNeeded then turns straight to it
            // unless only the next pages were refreshed.
            val current = currentChapterItem ?: return
            if (current.nextChapterId() != nextChapter.getChapterId()) {
                return
            }
            var onlyRefreshNextChapter = false
            val next = nextChapterItem
            if ((next is LoadingChapterItem || next is StubChapterItem) && nextChapter !is LoadingChapterItem) {
                onlyRefreshNextChapter = isPageOfChapter(
                    next,
                    data
                )
            }
            nextChapterItem = nextChapter

            setNextChapterPage(onlyRefreshNextChapter)
            if (nextChapterPages.isNotEmpty() && !onlyRefreshNextChapter) {
                refreshChildViews()
            }
            if (scrollToTopWhenNeeded && !onlyRefreshNextChapter) {
                scrollToNextPage()
            }
        }
    }

    /**
     * Returns whether [reference] is non-null and either has chapter id 0 or is the
     * chapter that [pageItem] belongs to.
     *
     * @param reference The current, previous or next chapter item.
     * @param pageItem The page item to check.
     */
    private fun isPageOfChapter(
        reference: PageProvider?,
        pageItem: PageItem,
    ): Boolean {
        // Example: a reference with id 0 matches any page, one with id 7 matches only pages of
        // chapter 7, and a null reference matches nothing.
        return reference != null && reference.getChapterId() == 0 ||
            reference != null && reference.getChapterId() == pageItem.chapterId
    }

    /**
     * Reports the page first and then the chapter together with reloadChapterText; nothing is sent
     * when no page is shown.
     */
    private fun notifyPageChanged(reloadChapterText: Boolean) {
        val pageView = currentPageView
        if (pageView != null) {
            readerEventListener?.onPageChanged(
                pageView.currentPageItem.index,
                pageView.currentPageItem.pageCount,
                pageView.currentPageItem.chapterId,
                pageView.pageType
            )
            readerEventListener?.onChapterChanged(
                pageView.currentPageItem.chapterId,
                reloadChapterText
            )
        }
    }

    /**
     * 上一章数据到达时更新相应的章节和页面。
     *
     * @param preChapter               到达章节的数据模型。
     * @param scrollToBottomWhenNeeded  作为新的上一章时是否直接翻到上一页。
     */
    fun switchToPreviousChapter(
        preChapter: PageProvider,
        scrollToBottomWhenNeeded: Boolean,
    ) {
        // A provider that is already the previous chapter, or that is the current chapter (unless
        // the current one is a loading item), is ignored.
        if (preChapterItem == preChapter ||
            (currentChapterItem !is LoadingChapterItem && currentChapterItem == preChapter)
        ) {
            return
        }

        if (preChapter is ChapterItem) {
            // A ChapterItem is moved to its last page, so data is the page a backward turn reaches
            // first.
            preChapter.moveToPage(preChapter.pages.size - 1)
        }

        val data = preChapter.currentPage() ?: return

        val jump = currentPageView?.run {
            val chapterId = preChapter.getChapterId()
            currentPageItem != null && currentPageItem.chapterId == chapterId &&
                this@ReaderView.currentPageView?.currentPageItem == data
        } ?: false
        if (jump) {
            return
        }

        val nextChapterPageView = nextChapterPages.find {
            preChapter !is LoadingChapterItem &&
                (it.currentPageItem.chapterId == 0 || data.chapterId == it.currentPageItem.chapterId)
        }
        if (nextChapterPageView != null) {
            if (data == nextChapterPageView.currentPageItem) {
                return
            } else {
                nextChapterPageView.updatePageItem(data)
            }
        }

        val preloadPageView = preChapterPages.find {
            preChapter !is LoadingChapterItem &&
                (it.currentPageItem.chapterId == 0 || data.chapterId == it.currentPageItem.chapterId)
        }
        if (preloadPageView != null) {
            if (data == preloadPageView.currentPageItem) {
                return
            } else {
                preloadPageView.updatePageItem(data)
            }
        }

        // A match with the current chapter replaces it and rebuilds the views. Unlike
        // switchToNextChapter, this does not call notifyPageChanged, but the fragment's chapter id
        // is still updated.
        if (isPageOfChapter(currentChapterItem, data)) {
            currentChapterItem = preChapter
            setCurrentPageView(false)
            readerEventListener?.let {
                WelvaNoFragment.updateChapterId((it as WelvaNoListener).fragment, preChapter.getChapterId())
            }
        } else if (isPageOfChapter(preChapterItem, data)) {
            var onlyRefreshPreChapter = false
            val previous = preChapterItem
            // When a loading or stub previous item is replaced by real data for the same chapter,
            // the view updated above stays in place; setPreChapterPage then runs with force and
            // the child refresh is skipped.
            if ((previous is LoadingChapterItem || previous is StubChapterItem) &&
                preChapter !is LoadingChapterItem
            ) {
                onlyRefreshPreChapter = isPageOfChapter(
                    previous,
                    data
                )
            }
            preChapterItem = preChapter
            setPreChapterPage(onlyRefreshPreChapter)
            if (preChapterPages.isNotEmpty() && !onlyRefreshPreChapter) {
                refreshChildViews()
            }
        } else if (isPageOfChapter(nextChapterItem, data)) {
            // For the next slot, the provider is swapped and the children are refreshed.
            nextChapterItem = preChapter
            refreshChildViews()
        } else {
            val current = currentChapterItem ?: return
            // Accepted as a new previous chapter only when it matches the current chapter's
            // prevChapterId; scrollToBottomWhenNeeded then turns back to it.
            if (current.prevChapterId != preChapter.getChapterId()) {
                return
            }
            var onlyRefreshPreChapter = false
            val previous = preChapterItem
            if ((previous is LoadingChapterItem || previous is StubChapterItem) &&
                preChapter !is LoadingChapterItem
            ) {
                onlyRefreshPreChapter = isPageOfChapter(
                    previous,
                    data
                )
            }
            preChapterItem = preChapter
            setPreChapterPage(onlyRefreshPreChapter)
            if (preChapterPages.isNotEmpty() && !onlyRefreshPreChapter) {
                refreshChildViews()
            }

            if (scrollToBottomWhenNeeded && !onlyRefreshPreChapter) {
                scrollToPreviousPage()
            }
        }
    }

    /**
     * 按上一页、当前页、下一页的顺序更新子视图，移除不再需要的页面。
     */
    fun refreshChildViews() {
        // Does nothing without a current page. A ChapterItem showing a text page is moved to that
        // page's index, so the chapter's current index follows the page on screen.
        if (currentPageView == null) return
        if (currentChapterItem is ChapterItem &&
            (currentPageView!!.currentPageItem.page is TextPage)
        ) {
            (currentChapterItem as ChapterItem).moveToPage(
                currentPageView!!
                    .currentPageItem.index
            )
        }

        val viewsToRemove = mutableListOf<View>()

        // Order: previous pages farthest first, then the current page, then next pages nearest
        // first. With one page on each side this is [previous, current, next].
        val pageList = mutableListOf<View>().apply {
            addAll(preChapterPages.asReversed())
            add(currentPageView!!)
            addAll(nextChapterPages)
        }

        // add missing views
        if (pageList.isNotEmpty()) {
            // It's necessary to add each view in reverse, because the last view is
            // responsible for drawing above all the others
            var i: Int
            // Trace for an empty layout: i is 2, the first loop adds nothing, and the second loop
            // appends next, current and previous, so the previous page is drawn on top. If child 0
            // is the current page (i = 1), the next page is inserted at index 0 below it and the
            // previous page is appended on top.
            i = if (pageList.contains(getChildAt(0))) {
                pageList.indexOf(getChildAt(0))
            } else {
                pageList.size - 1
            }
            for (n in i + 1 until pageList.size) {
                val child = pageList[n] as PageView
                if (indexOfChild(child) == -1) {
                    child.layoutParams =
                        (child.layoutParams as? FrameLayout.LayoutParams) ?: FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    addView(child, 0)
                }
            }

            while (i > -1) {
                val child = pageList[i] as PageView
                if (indexOfChild(child) == -1) {
                    child.layoutParams =
                        (child.layoutParams as? FrameLayout.LayoutParams) ?: FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    addView(child)
                }
                i--
            }
        }

        // Only the current page and the first next page are visible; the others are shown only
        // while a turn draws them.
        currentPageView?.visibility = VISIBLE
        nextChapterPages.firstOrNull()?.visibility = VISIBLE

        // collect invalid views or show other views
        for (i in (childCount - 1) downTo 0) {
            val child = getChildAt(i)
            if (!pageList.contains(child)) {
                viewsToRemove.add(child)
            } else {
                if (child is PageView) {
                    child.extraViewDispatch = child === currentPageView
                    child.updateBattery(battery.toInt())
                }
                // hide the child if isn't part of page animation
                if (!(child === currentPageView || child === nextChapterPages.firstOrNull())) {
                    child.visibility = INVISIBLE
                    if (child is PageView) {
                        child.extraView?.onShowPause?.invoke()
                    }
                }
            }
        }

        // remove invalid views
        viewsToRemove.forEach {
            // Views that are removed are also recycled, so their page views cannot be reused
            // afterwards.
            removeView(it)
            if (it is PageView) {
                it.recycle()
            }
        }

        // After all children are settled, the current page's extra view resumes.
        currentPageView?.extraView?.onShowResume?.invoke()
    }

    fun invalidateCurrentPage() {
        if (currentPageView != null) {
            currentPageView!!.refreshPage()
        }
    }

    /**
     * 设置当前章节并定位到指定位置；上一章和下一章将被清空。
     *
     * @param chapterItem 新的当前章节。
     * @param initialPosition 阅读位置，小于 0 时定位到第一页。
     */
    fun setChapterAndPosition(chapterItem: PageProvider, initialPosition: Long) {
        var isChanged = false

        if (chapterItem is ChapterItem) {
            // A negative position opens the first page; any other position is passed to
            // moveToPosition. Providers that are not ChapterItems keep their own current page.
            if (initialPosition < 0) {
                chapterItem.moveToPage(0)
            } else {
                chapterItem.moveToPosition(initialPosition)
            }
        }
        val oldDs = currentChapterItem?.currentPage()
        val newDs = chapterItem.currentPage()

        // True only when a chapter was already open and the old and new current pages have
        // different chapter ids; setCurrentPageView then also reports onChapterChanged.
        val chapterIdChanged =
            (currentChapterItem != null && !(oldDs?.chapterId == newDs?.chapterId))

        isChanged = chapterIdChanged
        currentChapterItem = chapterItem
        // Both neighbouring chapters are dropped, so only pages from the new chapter are loaded
        // until the switch methods supply neighbours again.
        preChapterItem = null
        nextChapterItem = null
        setCurrentPageView(isChanged)

        // When the chapter id did not change, the fragment's chapter id is still set through
        // WelvaNoFragment.updateChapterId.
        if (currentChapterItem != null &&
            oldDs?.chapterId == newDs?.chapterId
        ) {
            readerEventListener?.let {
                WelvaNoFragment.updateChapterId((it as WelvaNoListener).fragment, chapterItem.getChapterId())
            }
        }
    }

    /**
     * 更新书签位置并刷新子视图。
     *
     * @param positions 书签位置
     */
    fun updateBookmarkPositions(
        positions: List<Int>,
    ) {
        val chapter = currentChapterItem ?: return
        // Requires a ChapterItem; any other current provider makes the cast throw
        // ClassCastException. Its bookmark list is replaced by the given positions.
        val chapterItem = chapter as ChapterItem
        chapterItem.bookmarks.run {
            clear()
            addAll(positions)
        }

        if (childCount != 0) {
            children.filter { it is PageView && it.currentPageItem.page is TextPage }.forEach {
                val vv = it as PageView
                val page = vv.currentPageItem.page as TextPage
                // A page is marked when its start offset is one of the positions and it has lines.
                // Example: positions [0, 1520] mark a text page that starts at 1520, while an
                // empty page starting at 0 stays unmarked.
                var hasBookmark =
                    page.start in positions.toIntArray() && page.lines.isNotEmpty()
                vv.currentPageItem.hasBookmark = hasBookmark
                vv.mBookmarkDrawable = if (hasBookmark) bookmarkDrawable else null
                vv.refreshPage()
            }
        }
    }

    /**
     * 更新当前书页索引。
     *
     * @param index 当前书页索引
     */
    fun updateCurrentPageIndex(
        index: Int,
    ) {
        val chapter = currentChapterItem
        if (chapter != null && chapter is ChapterItem) {
            // Compares the index before moving, so an unchanged index moves the chapter without
            // rebuilding the page views.
            val needUpdate: Boolean = chapter.currentPage()?.index != index
            val current = currentChapterItem
            if (current is ChapterItem) {
                current.moveToPage(index)
            }
            if (needUpdate) {
                setCurrentPageView(false)
            }
        }
    }

    /**
     * The level is stored for views built later and truncated by toInt for the pages; for example
     * 87.6 becomes 87.
     */
    fun setBattery(level: Float) {
        battery = level
        currentPageView?.updateBattery(level.toInt())
        if (nextChapterPages.isNotEmpty()) {
            nextChapterPages.forEach {
                it.updateBattery(level.toInt())
            }
        }
        if (preChapterPages.isNotEmpty()) {
            preChapterPages.forEach {
                it.updateBattery(level.toInt())
            }
        }
    }

    /**
     * 设置页面动画渲染。
     */
    fun setAnimatorRender(templateType: Int) {
        // 0 and any unknown value use DefaultRender; 1 and 3 use SlideRender with 1 and 0; 2 uses
        // VerticalScrollRender.
        pageRender = when (templateType) {
            0 -> DefaultRender()
            1 -> SlideRender(1)
            2 -> VerticalScrollRender()
            3 -> SlideRender(0)
            else -> DefaultRender()
        }

        // Existing pages switch to the new render and drop any scroll offset and alpha left by the
        // previous animation.
        children.forEach {
            if (it is PageView) {
                it.run {
                    render = pageRender
                    scrollTo(0, 0)
                    alpha = 1f
                }
            }
        }
    }

    /**
     * 设置章末广告 drawable。
     *
     * @param chapterEndAdDrawable 新的章末广告 drawable。
     */
    fun setChapterEndDrawable(chapterEndAdDrawable: IconTextDrawable) {
        // The drawable is stored even with no children, and createPageView applies it to later
        // pages.
        this.pageEndAdDrawable = chapterEndAdDrawable

        if (childCount != 0) {
            val chapter = currentChapterItem
            if (chapter is ChapterItem &&
                chapter.chapterEndAdHeight <= 0f
            ) {
                (currentChapterItem as ChapterItem).chapterEndAdHeight = ScreenUtils.dpToPx(60.0f).toFloat()
                // A chapter with no end-ad space gets ScreenUtils.dpToPx(60.0f), and repagination is posted to
                // run after this call. The drawable reaches the pages through createPageView when
                // they are rebuilt.
                post { onConfigChanged(false, true, false) }
                return
            }
            // When the current chapter already has end-ad space, each existing page gets the
            // drawable and redraws without repagination.
            children.filter { it is PageView }.forEach {
                val vv = it as PageView
                vv.mChapterEndAdDrawable = this.pageEndAdDrawable
                vv.refreshPage()
            }
        }
    }

    fun setShieldList(ids: List<Int>) {
        // Compares the two lists by content; an equal list changes nothing.
        if (shieldList != ids) {
            shieldList.clear()
            shieldList.addAll(ids)
            if (shieldList.isNotEmpty()) {
                children.filter { it is PageView }.forEach {
                    val vv = it as PageView
                    val b = vv.currentPageItem.chapterId
                    vv.shield = shieldList.contains(b)
                }
            }
        }
    }

    fun getPageHyphen(): Boolean {
        return false
    }


    /** The fragment's name for clearChapterEndAd(). */
    fun clearChapterEndDrawable() = clearChapterEndAd()

    /**
     * The fragment's form of the end-of-chapter listener: it is handed the string resource id of
     * the tapped button. The chapter-end ad drawable has one button, the reward ad.
     */
    fun setOnEndAdClickListener(listener: (Int) -> Unit) {
        // Every click from the chapter-end ad reaches the fragment's listener with the reward
        // string id.
        onEndAdClickListener = { listener(R.string.reader_page_rewards_reward_1) }
    }

    /** Redraws the cover pages after the cover's lock changed (the items carry the flag). */
    fun setCoverLocked(lock: Boolean) {
        // Only cover pages get the flag and redraw; other pages are left as they were.
        children.filterIsInstance<PageView>()
            .filter { it.currentPageItem.pageStyle == PageStyle.COVER }
            .forEach {
                it.currentPageItem.locked = lock
                it.refreshPage()
            }
    }

    /**
     * Redraws the pages of [style]. Unlock pages and their chapters get [key], the VIP discount
     * (the reader's unlockingKey), so they show it.
     */
    fun updatePageItems(style: PageStyle, key: String?) {
        children.filterIsInstance<PageView>()
            .filter { it.currentPageItem.pageStyle == style }
            .forEach {
                (it.currentPageItem.readerData as? reader.state.ReaderUnlockData)?.key = key
                it.refreshPage()
            }
        listOf(mPreChapterItem, mCurrentChapterItem, mNextChapterItem)
            .filterIsInstance<app.framework.common.ui.reader_group.UnlockPageItem>()
            .forEach {
                it.unlockState?.key = key
                if (key != null) it.vipDiscount = key
            }
        // A page whose extra view is already bound takes the new discount through it.
        if (key != null) updateCachePageExtraData(style, key)
    }

    /** Hands the new payment state to the payment chapters and their pages, then redraws them. */
    fun updatePaymentItems(state: reader.state.ReaderPaymentData, key: String?) {
        // The chapters and the pages get the payment state first, so that updatePageItems redraws
        // the payment pages with it.
        listOf(mPreChapterItem, mCurrentChapterItem, mNextChapterItem)
            .filterIsInstance<app.framework.common.ui.reader_group.PaymentPageItem>()
            .forEach { it.paymentState = state }
        children.filterIsInstance<PageView>()
            .filter { it.currentPageItem.pageStyle == PageStyle.PAYMENT }
            .forEach { it.currentPageItem.readerData = state }
        updatePageItems(PageStyle.PAYMENT, key)
    }

    /** The fragment's name for the page layout. */
    var readerLayout: PageLayout
        get() = mLayout
        set(value) {
            // Must be set before onSizeChanged, onConfigChanged or createPageView reads mLayout,
            // or the lateinit access throws.
            mLayout = value
        }

    /** For callers holding the comments as an untyped pair (chapter id, paragraph counts). */
    @JvmName("updateParagraphCommentsUntyped")
    @Suppress("UNCHECKED_CAST")
    fun updateParagraphComments(comments: Pair<*, *>) =
        updateParagraphComments(comments as Pair<Int, Map<String, Int>>)

    /** The chapter-ready callback's names: a jump sets the chapter at the position, a turn brings it in as the next or previous one. */
    fun jumpTo(chapterItem: PageProvider, position: Int) = setChapterAndPosition(chapterItem, position.toLong())

    /**
     * Same as switchToNextChapter: autoFlip turns straight to the chapter when it becomes the new
     * next chapter.
     */
    fun turnToNext(nextChapter: PageProvider, autoFlip: Boolean) = switchToNextChapter(nextChapter, autoFlip)

    /**
     * Same as switchToPreviousChapter: autoFlip turns back to the chapter when it becomes the new
     * previous chapter.
     */
    fun turnToPrevious(preChapter: PageProvider, autoFlip: Boolean) = switchToPreviousChapter(preChapter, autoFlip)

    /** The payment state the payment pages of a chapter (all pages for a null chapter) are redrawn with. */
    fun updateCachePageExtraDataForChapter(extraData: reader.state.ReaderPaymentData, b: PageProvider?) {
        children.filter(ReaderViewUpdateCachePageExtraDataByChapter(b)).forEach { (it as PageView).setExtraData(extraData) }
    }
}
