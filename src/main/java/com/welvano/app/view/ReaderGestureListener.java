/*
 * Turns gestures on the reader view into page turns, paragraph selection, comment and ad taps, and
 * menu toggles, reading and writing the view's fields directly. onDown starts each gesture by
 * clearing search text and the tooltip and marking the turn direction undecided; onScroll fixes
 * the direction on the first move and drags pages through the renderer; onFling then completes the
 * turn or animates back. Two bit groups of pageState drive this: the 112 mask holds the direction
 * (64 undecided, 16 previous, 32 next) and the 1792 mask holds the phase, where 256 blocks taps,
 * drags and flings from moving pages.
 */
package com.welvano.app.view;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import render.VerticalScrollRender;

import app.framework.common.ui.reader_group.WelvaNoCallback;
import app.framework.common.ui.reader_group.WelvaNoFragment;
import app.framework.common.ui.reader_group.WelvaNoFragment;

import com.velnolor.app.ui.comment.dialog.CommentFloatFragment;
import com.velnolor.app.ui.reader.ChapterAdDrawable;
import com.welvano.app.drawable.IconTextDrawable;
import com.elritix.domain.model.ChapterDetail;

import app.book.db.ScreenUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import layout.PageLayout;

import overlay.ReaderLayer;

import reader.text.Page;
import reader.text.TextLine;
import reader.text.TextPage;

public final class ReaderGestureListener implements GestureDetector.OnGestureListener {
    public final ReaderView readerView;

    public ReaderGestureListener(ReaderView readerView) {
        this.readerView = readerView;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // The checks run in a fixed order and the first match consumes the tap: open settings
        // panel, paragraph selection, chapter-end ad, paragraph comment icon, menu area, then the
        // page-turn zones; every path returns true.
        ReaderView readerView = this.readerView;
        // While the settings panel is open (it covers most of the middle zone below), a tap on the
        // page only closes it, as a middle tap does, and never turns the page.
        if (readerView.menuAreaListener != null && ((app.framework.common.ui.reader_group.ReaderEventListener) readerView.menuAreaListener).fragment.getBinding().readerMenu.isShown()) {
            ((app.framework.common.ui.reader_group.ReaderEventListener) readerView.menuAreaListener).fragment.toggleToolbars();
            return true;
        }
        if (readerView.getCurrentPageView() != null) {
            PageView currentPageView = readerView.getCurrentPageView();
            // A selected paragraph (index 0 or more) is cleared by any tap, which then does
            // nothing else; -1 means nothing is selected.
            if (currentPageView.selectedParagraphIndex >= 0) {
                PageView currentPageView1 = readerView.getCurrentPageView();
                currentPageView1.selectedParagraphIndex = -1;
                readerView.invalidateCurrentPage();
                return true;
            }
        }

        if (readerView.getCurrentPageView() != null && readerView.getOnEndAdClickListener() != null) {
            PageView pageView = readerView.getCurrentPageView();
            int x = (int) e.getX();
            int y = (int) e.getY();
            IconTextDrawable chapterEndAdDrawable = pageView.getMChapterEndAdDrawable();
            boolean endPage = pageView.endPage;
            // The ad only counts on a chapter-end page; its float bounds are rounded outward to
            // whole pixels, so bounds of 10.4 to 99.2 become 10 to 100 and a tap on the fractional
            // edge still hits.
            if (endPage && chapterEndAdDrawable != null) {
                RectF rectF = ((ChapterAdDrawable) chapterEndAdDrawable).bounds;
                Rect rect = new Rect();
                rectF.roundOut(rect);
                if (rect.contains(x, y)) {
                    Function0<Unit> onEndAdClickListener = readerView.getOnEndAdClickListener();
                    if (onEndAdClickListener != null) {
                        onEndAdClickListener.invoke();
                    }
                    // The tap is consumed inside the ad even if the listener became null between
                    // the two checks.
                    return true;
                }
            }
        }

        if (readerView.getCurrentPageView() != null && readerView.chapterEndGiftListener != null) {
            readerView.getCurrentPageView();
            e.getX();
            e.getY();
            readerView.getCurrentPageView();
            e.getX();
            e.getY();
            readerView.getCurrentPageView();
            e.getX();
            e.getY();
        }

        if (readerView.getCurrentPageView() != null && readerView.getOnStartReadClickListener() != null) {
            readerView.getCurrentPageView();
            e.getX();
            e.getY();
        }

        // Tap on a paragraph comment icon opens the comment list
        if (readerView.getCurrentPageView() != null) {
            PageView pageView2 = readerView.getCurrentPageView();
            float x2 = e.getX();
            PageLayout pageLayout = readerView.mLayout;
            // Moves the tap into text-area coordinates, the same way onLongPress does: x minus the
            // start margin, and y minus twice the top margin, the paint height and the extra top
            // margin. For example y 500 with top margin 40, paint height 30 and extra 10 gives 500
            // - 80 - 30 - 10 = 380.
            float i = x2 - pageLayout.options.getMarginStartPx();
            float y2 = e.getY();
            PageLayout pageLayout2 = readerView.mLayout;
            float j = y2 - pageLayout2.options.getMarginTopPx() * 2;
            PageLayout pageLayout3 = readerView.mLayout;
            float d = j - pageLayout3.measurer.getPaintHeight();
            PageLayout pageLayout4 = readerView.mLayout;
            float k = d - pageLayout4.options.getMarginTopExtraPx();
            if (pageView2.getShowParagraphComments()) {
                Page page = pageView2.getCurrentPageItem().page;
                if (page instanceof TextPage) {
                    TextPage textPage = (TextPage) page;
                    // Binary search over the page's lines, comparing each against k; a negative
                    // result means no line matched and the tap falls through to the later checks.
                    int lineIndex = kotlin.collections.CollectionsKt.binarySearch(textPage.lines, 0, textPage.lines.size(), new ClickLineIndexFunction(k, pageView2));
                    if (lineIndex >= 0) {
                        TextLine textLine = (TextLine) textPage.lines.get(lineIndex);
                        // Comment icons are looked up by paragraph index only on a paragraph's
                        // last line; the stored rectangle is tested in the same text-area
                        // coordinates as the line search.
                        if (textLine.endOfParagraph) {
                            LinkedHashMap commentRects = pageView2.commentRects;
                            int indexOfParagraph = textLine.indexOfParagraph;
                            Rect rect2 = (Rect) commentRects.get(indexOfParagraph);
                            if (rect2 != null && new RectF(rect2).contains(i, k)) {
                                pageView2.clickedCommentParagraph = indexOfParagraph;
                                PageView pageView3 = readerView.getCurrentPageView();
                                int clickedCommentParagraphIndex = pageView3.getClickedCommentParagraphIndex();
                                ReaderEventListener readerEventListener = readerView.readerEventListener;
                                PageView pageView4 = readerView.getCurrentPageView();
                                int chapterId = pageView4.getCurrentPageItem().chapterId;
                                PageView pageView5 = readerView.getCurrentPageView();
                                pageView5.getTextOfParagraph();
                                app.framework.common.ui.reader_group.ReaderEventListener viewListener = (app.framework.common.ui.reader_group.ReaderEventListener) readerEventListener;
                                WelvaNoFragment fragment = viewListener.fragment;
                                int bookId = fragment.getBookId();
                                ChapterDetail chapterDetail = fragment.getReaderViewModel().getCurrentChapter().chapter;
                                // The chapter code falls back to 0 when the view model's current
                                // chapter has no detail.
                                CommentFloatFragment commentFragment = newCommentFragment(5, bookId, chapterId,
                                        chapterDetail != null ? chapterDetail.getChapterCode() : 0,
                                        clickedCommentParagraphIndex, fragment.getReaderLayout().config.theme.getKey(), 64);
                                commentFragment.bookDetailCallback = new WelvaNoCallback(fragment, 0);
                                commentFragment.welvaNoCallback = new WelvaNoCallback(fragment, 0);
                                commentFragment.show(fragment.getChildFragmentManager(), "CommentsListDialog");
                                String.valueOf(fragment.getBookId());
                                String.valueOf(chapterId);
                                String.valueOf(clickedCommentParagraphIndex);
                                // Repaints so the page reflects the clicked paragraph just
                                // recorded on the page view.
                                readerView.invalidateCurrentPage();
                                return true;
                            }
                        }
                    }
                }
            }
        }

        // Taps inside menuTapArea are consumed even when no menu listener is set.
        int x3 = (int) e.getX();
        int y3 = (int) e.getY();
        Rect menuTapArea = readerView.menuTapArea;
        boolean contains = menuTapArea.contains(x3, y3);
        if (contains) {
            ReaderTapListener menuAreaListener = readerView.menuAreaListener;
            if (menuAreaListener != null) {
                ((app.framework.common.ui.reader_group.ReaderEventListener) menuAreaListener).fragment.toggleToolbars();
            }
            return true;
        }

        // Without a current page there is nothing to turn, so the tap is consumed here.
        if (readerView.getCurrentPageView() == null) {
            return true;
        }

        // Right quarter, or the bottom quarter past the left edge: next page
        float x4 = e.getX();
        float y4 = e.getY();
        int viewWidth2 = readerView.viewWidth;
        // Forward zone example with a 1080 by 1920 view: x of 810 or more turns forward anywhere,
        // and x from 270 up to 810 does so when y is 1440 or more.
        if (x4 >= viewWidth2 * 3 / 4.0F || x4 >= viewWidth2 / 4.0F && y4 >= readerView.viewHeight * 3 / 4.0F) {
            // No turn while the phase bits hold 256; a true handleEndOfBook means the end of the
            // book took the tap instead of a page turn.
            if ((readerView.pageState & 1792) != 256) {
                boolean endOfBook = readerView.handleEndOfBook();
                if (endOfBook) {
                    return true;
                }
                readerView.scrollToNextPage();
                return true;
            }
        }

        // Left quarter, or the top strip before the right quarter: previous page
        float x5 = e.getX();
        float y5 = e.getY();
        int viewWidth3 = readerView.viewWidth;
        float quarterWidth = viewWidth3 / 4.0F;
        // The top strip's height is a quarter of the width, not the height: with width 1080 it is
        // y below 270. Because the forward zone is tested first, a bottom-left tap with x up to
        // 270 lands here and turns back.
        if (x5 <= quarterWidth || x5 <= viewWidth3 * 3 / 4.0F && y5 < quarterWidth) {
            if ((readerView.pageState & 1792) != 256) {
                PageView c = readerView.getCurrentPageView();
                int pageIndex = c.getCurrentPageItem().pageIndex;
                Objects.toString(readerView.getMPreChapterItem());
                // At the book start there is no earlier page, so the tap is consumed without
                // moving.
                boolean atBookStart = readerView.isAtBookStart();
                if (atBookStart) return true;
                readerView.scrollToPreviousPage();
            }
        }
        // A tap in no zone, or during the settle-back phase, is still consumed.
        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        ReaderView readerView = this.readerView;
        // Each new touch clears the search text and dismisses the tooltip layer, undoing what a
        // long-press selection set up in an earlier gesture.
        ReaderEventListener readerEventListener = readerView.readerEventListener;
        if (readerEventListener != null) {
            WelvaNoFragment fragment = ((app.framework.common.ui.reader_group.ReaderEventListener) readerEventListener).fragment;
            fragment.setSearchText("");
            ReaderLayer readerLayer = fragment.getTooltipLayer();
            if (readerLayer != null) {
                readerLayer.dismiss(true);
            }
        }

        // A touch during the settle-back animation stops it at once and sets the progress to 1.0
        // instead of starting a drag; otherwise direction goes back to undecided (64) and the
        // phase to 512, ready for onScroll.
        if ((readerView.pageState & 1792) == 256) {
            ReaderView.getScroller(readerView).forceFinished(true);
            readerView.updateScrollProgress(1.0f);
        } else {
            readerView.updateStateBits(64, 112);
            readerView.updateStateBits(512, 1792);
        }
        // onScroll and onFling measure offsets from this down point, so they restart at zero.
        readerView.scrollOffsetX = 0;
        readerView.scrollOffsetY = 0;
        return true;
    }

    @Override
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float f, float f3) {
        ReaderView readerView = this.readerView;
        if (readerView.getCurrentPageView() == null) {
            return true;
        }

        if ((readerView.pageState & 1792) == 256) {
            return true;
        }

        // Offsets span from the first event of the gesture to the last; a null first event counts
        // as the origin.
        readerView.scrollOffsetX = (int) (motionEvent1.getX() - (motionEvent != null ? motionEvent.getX() : 0.0f));
        readerView.scrollOffsetY = (int) (motionEvent1.getY() - (motionEvent != null ? motionEvent.getY() : 0.0f));

        // Direction 32 is the forward turn fixed by onScroll.
        if ((readerView.pageState & 112) == 32) {
            if (readerView.handleEndOfBook()) {
                return true;
            }
            // scrollCurrX starts at the view width in onScroll and shrinks as the finger moves
            // left: width 1080 dragged left by 600 gives 480, below 540, so the turn completes. A
            // shorter drag also completes when the leftward speed (-f) exceeds the minimum fling
            // velocity.
            boolean z2 = readerView.scrollCurrX < readerView.viewWidth / 2.0f
                    || -f > ReaderView.getMinFlingVelocity(readerView);
            boolean z3 = readerView.scrollCurrX < readerView.viewWidth;
            // The vertical renderer uses the Y axis instead, with a two-thirds height threshold.
            if (readerView.pageRender instanceof VerticalScrollRender) {
                z2 = readerView.scrollCurrY < readerView.viewHeight / 3.0f * 2
                        || -f3 > ReaderView.getMinFlingVelocity(readerView);
                z3 = readerView.scrollCurrY < readerView.viewHeight;
            }
            if (z2) {
                readerView.scrollToNextPage();
            } else if (z3 && (readerView.pageState & 1792) == 1024) {
                // Not far enough: scroll back to the current page
                readerView.updateScrollProgress(0.0f);
                // Phase 256 stops further drags until onDown finishes the scroller, and the
                // direction returns to undecided.
                readerView.updateStateBits(256, 1792);
                readerView.updateStateBits(64, 112);
                OverScroller scroller = ReaderView.getScroller(readerView);
                int viewWidth = readerView.viewWidth;
                int offsetX = readerView.scrollOffsetX;
                int viewHeight = readerView.viewHeight;
                int offsetY = readerView.scrollOffsetY;
                // Starts at the view size plus the offset and moves by minus the offset, so it
                // ends at (width, height), the current page's resting place, over 400 ms; offset
                // -300 on width 1080 runs from 780 to 1080.
                scroller.startScroll(viewWidth + offsetX, viewHeight + offsetY, -offsetX, -offsetY, 400);
                readerView.postInvalidate();
            }
        } else {
            // Backward turn: at the start of the book there is nothing to reveal.
            if (readerView.isAtBookStart()) {
                return true;
            }

            // scrollCurrX grows from minus the edge offset as the finger moves right; passing half
            // the width, or a rightward speed above the minimum fling velocity, completes the
            // turn. The vertical renderer uses one third of the height.
            boolean z4 = readerView.scrollCurrX > readerView.viewWidth / 2.0f
                    || f > ReaderView.getMinFlingVelocity(readerView);
            // Settles back only if the page has moved past its resting position of minus the edge
            // offset.
            boolean z5 = readerView.scrollCurrX > -readerView.pageRender.getEdgeOffset();

            if (readerView.pageRender instanceof VerticalScrollRender) {
                z4 = readerView.scrollCurrY > readerView.viewHeight / 3.0f
                        || f3 > ReaderView.getMinFlingVelocity(readerView);
                z5 = readerView.scrollCurrY > -readerView.pageRender.getEdgeOffset();
            }

            if (z4) {
                readerView.scrollToPreviousPage();
            } else if (z5 && (readerView.pageState & 1792) == 1024) {
                // Not far enough: scroll back to the current page
                readerView.updateScrollProgress(0.0f);
                readerView.updateStateBits(256, 1792);
                readerView.updateStateBits(64, 112);
                OverScroller scroller = ReaderView.getScroller(readerView);
                int offsetX = readerView.scrollOffsetX;
                // Runs from the drag offset to minus the edge offset on both axes: offset 200 with
                // edge 10 starts at 200 and moves by -210, ending at -10.
                scroller.startScroll(offsetX, readerView.scrollOffsetY,
                        -offsetX - readerView.pageRender.getEdgeOffset(),
                        -readerView.scrollOffsetY - readerView.pageRender.getEdgeOffset(), 400);
                readerView.postInvalidate();
            }
        }
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        ReaderView readerView = this.readerView;
        if (readerView.getCurrentPageView() == null) {
            return;
        }

        PageView currentPageView = readerView.getCurrentPageView();
        PageLayout pageLayout = readerView.mLayout;
        // Same conversion into text-area coordinates as the comment-icon tap in onSingleTapUp.
        float x = e.getX() - pageLayout.options.getMarginStartPx();
        PageLayout pageLayout2 = readerView.mLayout;
        float y = e.getY() - pageLayout2.options.getMarginTopPx() * 2;
        PageLayout pageLayout3 = readerView.mLayout;
        float y_2 = y - pageLayout3.measurer.getPaintHeight();
        PageLayout pageLayout4 = readerView.mLayout;

        // The popup appears only when a paragraph under the press gets selected; otherwise the
        // long press does nothing.
        if (currentPageView.selectParagraphAt(x, y_2 - pageLayout4.options.getMarginTopExtraPx())) {
            ReaderEventListener readerEventListener = readerView.readerEventListener;
            PageView currentPageView1 = readerView.getCurrentPageView();
            String selectionText = currentPageView1.getSelectionText();
            PageView currentPageView2 = readerView.getCurrentPageView();
            int chapterId = currentPageView2.getCurrentPageItem().chapterId;
            float x1 = e.getX();
            float y1 = e.getY();
            PageView currentPageView3 = readerView.getCurrentPageView();
            int selectedParagraph = currentPageView3.getSelectedParagraph();
            PageView currentPageView4 = readerView.getCurrentPageView();
            currentPageView4.getParagraphEdited();
            app.framework.common.ui.reader_group.ReaderEventListener eventListener = (app.framework.common.ui.reader_group.ReaderEventListener) readerEventListener;
            WelvaNoFragment fragment = eventListener.fragment;
            // The selection text becomes the fragment's search text, which the next onDown clears
            // again.
            fragment.setSearchText(selectionText);
            // Show the popup above the touch point, or below it near the top of the screen
            if (y1 > ScreenUtils.dpToPx(150.0F)) {
                WelvaNoFragment.showSelectionPopup(fragment, true, x1, y1 - ScreenUtils.dpToPx(72.0F), selectedParagraph);
            } else {
                WelvaNoFragment.showSelectionPopup(fragment, false, x1, ScreenUtils.dpToPx(36.0F) + y1, selectedParagraph);
            }
            readerView.invalidateCurrentPage();
        }
    }

    @Override
    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float f, float f_2) {
        ReaderView readerView = this.readerView;
        if (readerView.getCurrentPageView() == null) {
            return true;
        }

        PageView currentPageView = readerView.getCurrentPageView();
        // A drag that starts with a paragraph selected only clears the selection and repaints; the
        // page does not move.
        if (currentPageView.selectedParagraphIndex >= 0) {
            PageView currentPageView1 = readerView.getCurrentPageView();
            currentPageView1.selectedParagraphIndex = -1;
            readerView.invalidateCurrentPage();
            return true;
        }

        if ((readerView.pageState & 1792) == 256) {
            return true;
        }

        readerView.scrollOffsetX = (int) (motionEvent1.getX() - (motionEvent != null ? motionEvent.getX() : 0.0f));
        int offsetY = readerView.scrollOffsetY = (int) (motionEvent1.getY() - (motionEvent != null ? motionEvent.getY() : 0.0f));

        // First movement decides the direction
        if ((readerView.pageState & 112) == 64) {
            boolean draggedRight = readerView.scrollOffsetX > 0;
            // A zero offset counts as forward. The vertical renderer decides on the Y offset and
            // the others on X; going back first makes the previous page view visible (0 is
            // View.VISIBLE) so it can slide in.
            if (readerView.pageRender instanceof VerticalScrollRender ? offsetY > 0 : draggedRight) {
                View previousPageView = readerView.getPreviousPageView();
                if (previousPageView != null) {
                    previousPageView.setVisibility(0);
                }
                readerView.updateStateBits(16, 112);
            } else {
                readerView.updateStateBits(32, 112);
            }
        }

        int direction = readerView.pageState & 112;
        if (direction == 16) {
            // Returns early, without setting the drag phase, when this chapter has no earlier page
            // and no previous-chapter pages are loaded, or when at the book start.
            if (!readerView.hasPreviousPageInChapter() && readerView.preChapterPages.isEmpty() || readerView.isAtBookStart()) {
                return true;
            }
            // Clamped so the previous page cannot go below minus the edge offset: edge 10 and
            // offset -50 give -10.
            readerView.scrollCurrX = Math.max(readerView.scrollOffsetX, -readerView.pageRender.getEdgeOffset());
            readerView.scrollCurrY = Math.max(readerView.scrollOffsetY, -readerView.pageRender.getEdgeOffset());
            readerView.pageRender.updatePages(readerView.getPreviousPageView(), readerView.getCurrentPageView(),
                    readerView.scrollCurrX, readerView.scrollCurrY, readerView.viewWidth, readerView.viewHeight);
            readerView.updateScrollProgress(null);
        }

        if (direction == 32) {
            boolean hasNextPage = readerView.hasNextPageInChapter();
            java.util.List nextChapterPages = readerView.nextChapterPages;
            // Either a missing next page with no next-chapter pages, or handleEndOfBook, stops the
            // drag before the phase is set.
            if (!hasNextPage && nextChapterPages.isEmpty() || readerView.handleEndOfBook()) {
                return true;
            }
            int viewWidth = readerView.viewWidth;
            // Position is the width plus the offset, capped at the width: width 1080 dragged left
            // by 300 gives 780, while any rightward drag stays at 1080.
            readerView.scrollCurrX = Math.min(readerView.scrollOffsetX + viewWidth, viewWidth);
            int viewHeight = readerView.viewHeight;
            readerView.scrollCurrY = Math.min(readerView.scrollOffsetY + viewHeight, viewHeight);
            // The current page moves against the first page of nextChapterPages, or null when that
            // list is empty.
            readerView.pageRender.updatePages(readerView.getCurrentPageView(), (PageView) kotlin.collections.CollectionsKt.firstOrNull(nextChapterPages),
                    readerView.scrollCurrX, readerView.scrollCurrY, readerView.viewWidth, readerView.viewHeight);
            readerView.updateScrollProgress(null);
        }

        // Phase 1024 marks an active drag, which onFling requires before it animates a page back.
        readerView.updateStateBits(1024, 1792);
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    /**
     * The paragraph comment sheet of a chapter paragraph. The night flag follows the reader theme's
     * key; defaults is the mask of arguments left at their defaults (64: the input is not shown).
     */
    private static CommentFloatFragment newCommentFragment(int type, int bookId, int chapterId, int chapterCode,
                                                           int indexOfParagraph, String themeKey, int defaults) {
        android.os.Bundle args = new android.os.Bundle();
        args.putInt("type", type);
        args.putInt("book_id", bookId);
        args.putInt("chapter_id", chapterId);
        args.putInt("chapter_code", chapterCode);
        args.putInt("index_of_paragraph", indexOfParagraph);
        // True only for the exact key night_theme; a null key gives false.
        args.putBoolean("is_night", "night_theme".equals(themeKey));
        // The call in onSingleTapUp passes 64, so 64 & 64 is nonzero and the input is hidden;
        // passing 0 would show it.
        args.putBoolean("is_input_show", (defaults & 64) == 0);
        CommentFloatFragment fragment = new CommentFloatFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
