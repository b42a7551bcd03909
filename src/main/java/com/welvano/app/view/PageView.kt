/*
 * Draws one reader page as a FrameLayout. onDraw paints the theme background first. For a TextPage
 * it then paints the bookmark icon, the chapter-name and page-number header, the time and battery
 * footer, the chapter title, and the body for the page style. The body can carry comment badges,
 * the paragraph highlight and the chapter-end ad, and a right-edge shadow follows. Most setters
 * store a value and invalidate only once both mViewWidth and mViewHeight are positive, and
 * onMeasure reports exactly those two sizes. selectParagraphAt sets selectedParagraphIndex, which
 * onDraw highlights and getSelectionText reads back. commentRects keeps badge bounds between
 * draws, and onDraw creates and attaches an ExtraView when extraViewFactory reports a non-zero
 * height for the page style.
 */
package com.welvano.app.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.text.TextPaint
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import app.framework.common.ui.reader_group.drawable.BookmarkDrawable
import com.velnolor.app.ui.reader.ChapterAdDrawable
import com.welvano.app.drawable.BackgroundWrapperDrawable
import app.framework.common.ui.reader_group.drawable.ChapterEndCommentListDrawable
import app.framework.common.ui.reader_group.drawable.ChapterEndGiftAndCommentDrawable
import com.welvano.app.drawable.IconTextDrawable
import com.welvano.app.drawable.NumberBadgeDrawable
import com.welvano.app.drawable.ProgressDrawable
import com.welvano.app.drawable.RestrictedChapterDrawable
import com.welvano.app.drawable.StarReadDrawable
import com.welvano.app.drawable.TintOverlayDrawable
import com.welvano.app.extra.ExtraView
import com.welvano.app.model.`PageItem$PageStyle` as PageStyle
import extra.ExtraViewFactory
import layout.PageLayout
import com.welvano.app.model.PageItem
import render.DefaultPageRender
import render.PageRender
import reader.text.TextPage
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import app.book.db.ScreenUtils

/**
 * renderData supplies the options, measurer and text drawing for every draw; pageItem only seeds
 * currentPageItem, and later pages arrive through updatePageItem.
 */
@SuppressLint("ViewConstructor")
class PageView(
    private val renderData: PageLayout,
    context: Context,
    pageItem: PageItem
) : FrameLayout(context) {
    /**
     * When true, a CONTENT page draws the restricted-chapter drawable instead of its text and
     * returns early from onDraw, which also skips the extra view and the shadow.
     */
    var shield: Boolean = false
        set(value) {
            // The equality check avoids redundant redraws, and invalidating waits until both sizes
            // are positive, the same guard the other drawing setters use.
            if (field != value) {
                field = value
                if (mViewWidth > 0 && mViewHeight > 0) invalidate()
            }
        }

    /**
     * Turns on the comment badges drawn after the last line of each paragraph on CONTENT pages;
     * mCommentBgDrawable must also be set.
     */
    var showParagraphComments: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                if (mViewWidth > 0 && mViewHeight > 0) invalidate()
            }
        }
    /**
     * Only affects the selection highlight, which then reaches 2dp below the line height.
     */
    var checkMode: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                if (mViewWidth > 0 && mViewHeight > 0) invalidate()
            }
        }
    /**
     * Drawn only when endPage is true, and onDraw casts it to ChapterAdDrawable to read
     * contentHeight, so it must be of that type.
     */
    var mChapterEndAdDrawable: IconTextDrawable? = null
        set(value) {
            if (field != value) {
                field = value
                if (mViewWidth > 0 && mViewHeight > 0) invalidate()
            }
        }
    /**
     * One drawable paints the whole highlight: onDraw resets its bounds for each line of the
     * selected paragraph and draws it again.
     */
    var mSelectedParagraphDrawable: TintOverlayDrawable? = null
        set(value) {
            if (field != value) {
                field = value
                if (mViewWidth > 0 && mViewHeight > 0) invalidate()
            }
        }

    /**
     * onDraw casts it to BookmarkDrawable to size it from its icon, and draws it only on CONTENT
     * pages whose item has a bookmark.
     */
    var mBookmarkDrawable: BackgroundWrapperDrawable? = null
        set(value) {
            if (field != value) {
                field = value
                if (mViewWidth > 0 && mViewHeight > 0) invalidate()
            }
        }

    /**
     * One badge shared by all paragraphs: onDraw resets its bounds and number for each paragraph
     * before drawing it.
     */
    var mCommentBgDrawable: NumberBadgeDrawable? = null
        set(value) {
            if (field != value) {
                field = value
                if (mViewWidth > 0 && mViewHeight > 0) invalidate()
            }
        }
    /**
     * onMeasure reports exactly this size, so a new layout is requested as soon as both dimensions
     * are positive.
     */
    var mViewWidth = 0
        set(value) {
            field = value
            if (value > 0 && mViewHeight > 0) {
                requestLayout()
            }
        }
    /**
     * Same rule as mViewWidth; for example, width 1080 with height 0 waits until the height
     * arrives before requesting layout.
     */
    var mViewHeight = 0
        set(value) {
            field = value
            if (mViewWidth > 0 && value > 0) {
                requestLayout()
            }
        }
    /**
     * Decides whether and how tall an ExtraView appears for the page style; setting null does not
     * invalidate.
     */
    var extraViewFactory: ExtraViewFactory? = null
        set(value) {
            field = value
            if (mViewWidth > 0 && mViewHeight > 0 && value != null) {
                invalidate()
            }
        }


    /**
     * Created lazily in onDraw and added as a child; updatePageItem removes it and clears this
     * field.
     */
    var extraView: ExtraView? = null

    /**
     * Stored here so an extra view created later picks it up in onDraw, and pushed at once to any
     * existing extra view.
     */
    var extraViewDispatch: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                extraView?.dispatch = value
            }
        }

    /**
     * Replaced by updatePageItem, which also recomputes endPage and the tag.
     */
    var currentPageItem: PageItem = pageItem
    /**
     * True only for the last page of a CONTENT chapter (pageIndex == pageCount - 1, e.g. index 9
     * of 10), which enables the chapter-end ad.
     */
    @JvmField
    var endPage = false
    /**
     * Only its type matters here: the right-edge shadow is drawn only while this is a
     * DefaultPageRender.
     */
    var render: PageRender = DefaultPageRender()

    /**
     * Gradient stops for the edge shadow, running from most to least opaque across its width.
     */
    private val shadowColors = intArrayOf(0x4A000000, 0x19000000, 0x00000000)
    /**
     * Tinted with the theme hint colour on first use; setBatteryLevel sets its percent and onDraw
     * places it to the right of the time text.
     */
    private val batteryDrawable by lazy {
        ProgressDrawable().apply {
            paint.setColor(renderData.readerOptions.theme.hintColor())
            invalidateSelf()
        }
    }
    private val shieldDrawable by lazy {
        RestrictedChapterDrawable()
    }
    private val shadowDrawable by lazy {
        GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            shadowColors
        ).apply {
            gradientType = GradientDrawable.LINEAR_GRADIENT
            setGradientCenter(0F, 5F)
        }
    }
    private val endBookNameColor by lazy {
        Color.parseColor("#333333")
    }
    /**
     * Paint for the book name on locked first pages; the skew and 1px stroke give a slanted,
     * heavier look, and size and colour are overwritten on every such draw.
     */
    private val endBookNamePaint by lazy {
        TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            this.isLinearText = false
            this.isAntiAlias = true
            this.isDither = true
            this.isSubpixelText = true
            // Converted with the system display metrics rather than the view's context, then
            // truncated to a whole pixel.
            textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 16f,
                Resources.getSystem().displayMetrics
            ).toInt().toFloat()
            textSkewX = -0.25f
            this.color = endBookNameColor
            style = Paint.Style.FILL_AND_STROKE
            strokeWidth = 1F
        }
    }
    private val endLineColor by lazy {
        Color.parseColor("#1a000000")
    }
    /**
     * Divider paint for locked first pages; its colour is reset on each draw, using the hint
     * colour in dark themes.
     */
    private val endLinePaint by lazy {
        Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            color = endLineColor
        }
    }

    /**
     * Text column width, e.g. 1080 minus margins of 48 and 48 gives 984. It is the right edge of
     * hit boxes and highlights for lines that don't end a paragraph, and since it is lazy, later
     * margin changes are not picked up.
     */
    private val textWidth: Float by lazy {
        renderData.width.toFloat() - renderData.readerOptions.marginStartPx -
                renderData.readerOptions.marginEndPx
    }
    /**
     * Cleared on every draw and given this page's start offset when the bookmark is drawn, so
     * after onDraw it holds at most one entry.
     */
    val currentBookmarkPosition = mutableSetOf<Int>()

    /**
     * Cached from the measurer on first use; used as every body line's vertical extent in hit
     * tests, highlights and ClickLineIndexFunction.
     */
    internal val lineHeight: Float by lazy {
        renderData.measurer.getTextHeight()
    }
    /**
     * Zero-based paragraph of the selection, -1 for none; in this class only selectParagraphAt
     * sets it.
     */
    @JvmField
    var selectedParagraphIndex = -1
    /**
     * Zero-based paragraph whose comments were tapped, -1 for none; getTextOfParagraph collects
     * its lines.
     */
    @JvmField
    var clickedCommentParagraph = -1
    /**
     * Reused as bounds buffers so measuring the time and page number allocates no Rect per draw.
     */
    private val timeTextBounds = Rect()
    private val pageNumberBounds = Rect()

    /**
     * Badge bounds per zero-based paragraph, in text-area coordinates because they are computed
     * after the canvas translation. Entries are filled while drawing and reused as they are, and
     * this class never clears them.
     */
    @JvmField
    val commentRects = LinkedHashMap<Int, Rect>()
    /**
     * Replaced wholesale by setChapterProofread, keyed by each map key parsed as an Int.
     */
    private val chapterProofreads = LinkedHashMap<Int, Int>()
    /**
     * One-based form, so -1 (none) becomes 0.
     */
    val clickedCommentParagraphIndex: Int
        get() = clickedCommentParagraph + 1
    /**
     * One-based like the keys of commentCounts; 0 means nothing is selected.
     */
    val selectedParagraph: Int
        get() = selectedParagraphIndex + 1
    val paragraphEdited: Boolean get() = false
    var mStarReadDrawable: StarReadDrawable?
        get() = null
        set(value) {
            if (value != null && mViewWidth > 0 && mViewHeight > 0) invalidate()
        }
    var mChapterEndGiftAndCommentDrawable: ChapterEndGiftAndCommentDrawable?
        get() = null
        set(value) {
            if (value != null && mViewWidth > 0 && mViewHeight > 0) invalidate()
        }
    var mChapterEndCommentListDrawable: ChapterEndCommentListDrawable?
        get() = null
        set(value) {
            if (value != null && mViewWidth > 0 && mViewHeight > 0) invalidate()
        }

    /**
     * Blank content falls back to a fixed notice, so drawing and selection still have text to
     * slice.
     */
    private val textContent: String
        get() = currentPageItem.content.let { content ->
            content.ifBlank {
                "Content is empty, please report the error to us."
            }
        }

    init {
        // ViewGroups skip onDraw by default; without this the page content would never be painted.
        setWillNotDraw(false)
        // Hands the layout's config to the options before any draw reads them.
        renderData.readerOptions.config = renderData.config
        // Tag such as "12 + 3" for bookId 12 and pageIndex 3; updatePageItem rebuilds it.
        setTag("${currentPageItem.bookId} + ${currentPageItem.pageIndex}")
        endPage =
            currentPageItem.pageStyle == PageStyle.CONTENT && currentPageItem.pageIndex == currentPageItem.pageCount - 1

    }

    /**
     * Invalidates whenever sized, even when the drawable is unchanged and the setter skipped its
     * own invalidate, then lets the extra view redraw with the layout data.
     */
    fun refreshCommentBg(f_: NumberBadgeDrawable) {
        if (mCommentBgDrawable != f_) {
            mCommentBgDrawable = f_
        }
        if (mViewWidth > 0 && mViewHeight > 0) {
            invalidate()
        }
        extraView?.onReDraw?.invoke(renderData)
    }

    /**
     * Continues only for a non-CONTENT page with no extra view yet and a positive factory height.
     * It then runs draw on a fresh Canvas so onDraw's extra-view step creates, binds and attaches
     * the child ahead of display; the CONTENT exclusion means the shield early return cannot skip
     * that step.
     */
    fun warmUpExtraView() {
        val pageStyle = currentPageItem.pageStyle
        if (pageStyle == PageStyle.CONTENT) return
        if (extraView != null) return
        val extraHeight = extraViewFactory?.measureHeight(pageStyle, mViewHeight) ?: 0f
        if (extraHeight <= 0f) {
            return
        }
        draw(Canvas())
    }

    /**
     * With the factory cleared, later draws measure height 0 and create no extra view; the current
     * extra view is told to recycle but stays attached until updatePageItem removes it.
     */
    fun recycle() {
        extraViewFactory = null
        extraView?.onRecycle?.invoke()
    }

    fun redrawIfSized() {
        if (mViewWidth > 0 && mViewHeight > 0) {
            invalidate()
        }
    }

    val pageType: PageStyle
        get() = currentPageItem.pageStyle

    /**
     * Concatenates, in line order, every line on this page that belongs to the selected paragraph.
     * Each slice starts at offsetInText and spans the summed word lengths, e.g. words of 4, 1 and
     * 6 chars from offset 120 give 120 until 131. Returns empty with no selection, and the page
     * must be a TextPage for the cast.
     */
    fun getSelectionText(): String {
        return StringBuilder().apply {
            if (selectedParagraphIndex >= 0) {
                (currentPageItem.page as TextPage).lines.forEach { line ->
                    if (line.indexOfParagraph == selectedParagraphIndex) {
                        var textEnd = 0
                        for (word in line.words) {
                            textEnd += word.length
                        }
                        append(textContent, line.offsetInText, line.offsetInText + textEnd)
                    }
                }
            }
        }.toString()
    }

    /**
     * Same slicing as getSelectionText, applied to clickedCommentParagraph, with the same TextPage
     * requirement.
     */
    fun getTextOfParagraph(): String {
        return StringBuilder().apply {
            (currentPageItem.page as TextPage).lines.forEach { line ->
                if (line.indexOfParagraph == clickedCommentParagraph) {
                    var textEnd = 0
                    for (word in line.words) {
                        textEnd += word.length
                    }
                    append(textContent, line.offsetInText, line.offsetInText + textEnd)
                }
            }
        }.toString()
    }

    /**
     * Hit-tests a tap given in text-area coordinates, because line tops are. A hit selects the
     * line's paragraph, and a miss keeps any earlier selection, so the result is true whenever
     * some paragraph remains selected.
     */
    fun selectParagraphAt(f1: Float, f2: Float): Boolean {
        val page = currentPageItem.page
        if (page is TextPage && page.lines.isNotEmpty()) {
            /**首先二分搜索找到可能的行*/
            val pageLines = page.lines
            // Keeps lines[i].top <= f2 (or i == 0) and lines[j] below f2, e.g. tops 0, 50 and 100
            // with f2 = 70 end at i = 1; a tap above the first line leaves i = 0, and the box
            // check rejects it.
            var i = 0
            var j = pageLines.size
            while (j - i > 1) {
                val k = (i + j) / 2
                if (pageLines[k].top > f2) {
                    j = k
                } else {
                    i = k
                }
            }
            val p = page.lines[i]
            // The box starts at x = 0 and ends at the line width for a paragraph's last line or
            // the full column otherwise, so taps in the indent or in trailing space of a full line
            // still hit.
            val rectF =
                RectF(
                    0f, p.top, if (p.endOfParagraph) {
                        p.width + 0F
                    } else {
                        textWidth
                    }, p.top + lineHeight
                )
            if (rectF.contains(f1, f2)) {
                selectedParagraphIndex = p.indexOfParagraph
            }
        }
        return selectedParagraphIndex >= 0
    }

    /**
     * Clamps to 0..100, e.g. -5 gives 0 and 130 gives 100; only the gauge is invalidated, not this
     * view.
     */
    fun setBatteryLevel(value: Int) {
        val i = maxOf(
            minOf(100, maxOf(0, value)),
            minOf(100, value)
        )
        batteryDrawable.apply {
            percent = i.toFloat()
            invalidateSelf()
        }

    }

    fun refreshExtraData(extraData: Any) {
        extraView.toString()
        // Does nothing when no extra view exists yet or it has no refresh callback.
        extraView?.refreshExtraData?.invoke(extraData)
    }

    fun updatePageItem(pageItem: PageItem) {
        // The extra view is released and detached even when the item turns out unchanged, so a
        // later onDraw rebuilds it through the factory.
        extraView?.apply {
            onRecycle?.invoke()
            this@PageView.removeView(this)
            extraView = null
        }
        val oldPageItem = this.currentPageItem
        // A different chapter id also counts as a new page; selection and commentRects are left as
        // they are.
        if (oldPageItem != pageItem || oldPageItem.chapterId != pageItem.chapterId) {
            this.endPage = pageItem.pageStyle == PageStyle.CONTENT &&
                    pageItem.pageIndex == pageItem.pageCount - 1
            this.currentPageItem = pageItem
            setTag("${currentPageItem.bookId} + ${currentPageItem.pageIndex}")
            if (mViewWidth > 0 && mViewHeight > 0) {
                invalidate()
            }
        }
    }

    /**
     * Paints in layers, background first and shadow last. The save before the text-area
     * translation runs only for a TextPage, and every branch that restores also checks for a
     * TextPage, so saves and restores stay paired.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val renderData = this.renderData
        val readerOptions = renderData.readerOptions
        // The background fills the whole view first, so everything else paints over it.
        readerOptions.getDrawable(context).apply {
            setBounds(0, 0, mViewWidth, mViewHeight)
            draw(canvas)
        }
        val list = currentBookmarkPosition
        list.clear()
        val textPage = currentPageItem.page
        val textStart = readerOptions.marginStartPx.toFloat()
        val textTop =
            readerOptions.marginTopPx.toFloat() + readerOptions.marginTopExtraPx
        val measurer = renderData.measurer

        if (textPage is TextPage) {
            if (currentPageItem.pageStyle == PageStyle.CONTENT && currentPageItem.hasBookmark) {
                mBookmarkDrawable?.apply {
                    val icon = (this as BookmarkDrawable).icon
                    val i = icon?.intrinsicWidth
                        ?: ScreenUtils.dpToPxInt(0)
                    val j = icon?.intrinsicHeight
                        ?: ScreenUtils.dpToPxInt(0)
                    // Top-right, 4dp inside the edge: at density 3, a 1080 wide view with a 40px
                    // icon gives left = 1080 - 40 - 12 = 1028.
                    val k = mViewWidth - i - ScreenUtils.dpToPxInt(4)
                    val l = ScreenUtils.dpToPxInt(0)
                    setBounds(k, l, i + k, j + l)
                    draw(canvas)
                    // Records this page's starting text offset as the bookmarked position.
                    list.add(textPage.offsetInText)
                }
            }
            // Loading, error and login pages get no header name or page number.
            when (currentPageItem.pageStyle) {
                PageStyle.LOADING, PageStyle.ERROR, PageStyle.LOGIN -> {

                }
                else -> {
                    // The header name may use about 60% of the view width before it is cut.
                    val viewWidth = mViewWidth * 0.603
                    if (measurer.paint.measureText(currentPageItem.name) > viewWidth) {
                        var text =
                            currentPageItem.name
                        // Drops one trailing character per pass until the text fits with room for
                        // the ellipsis, e.g. a limit of 651 and an ellipsis of 30 cut the text
                        // below 621.
                        while (measurer.paint.measureText(text) >= viewWidth
                            - measurer.paint.measureText("...")
                        ) {
                            text = text.substring(0, text.length - 1)
                        }
                        text = "$text..."
                        renderData.drawText(
                            canvas,
                            text,
                            readerOptions.marginStartPx.toFloat(),
                            textTop
                        )
                    } else {
                        renderData.drawText(
                            canvas,
                            currentPageItem.name,
                            readerOptions.marginStartPx.toFloat(),
                            textTop
                        )
                    }
                    val pageNumberText: String =
                        currentPageItem.pageNumber.apply {
                            // Fills pageNumberBounds so the number can be right-aligned by its
                            // measured width.
                            measurer.paint.getTextBounds(
                                this,
                                0,
                                this.length,
                                pageNumberBounds
                            )
                        }


                    // The number's right edge sits 7dp inside the end margin.
                    val x =
                        renderData.width.toFloat() - readerOptions.marginEndPx - ScreenUtils.dpToPxInt(7) - pageNumberBounds.width()
                    // Footer baseline: one text height plus the bottom margin above the page
                    // bottom; the time uses the same y.
                    val y =
                        renderData.height - readerOptions.marginBottomPx - measurer.paintHeight
                    renderData.drawText(
                        canvas,
                        pageNumberText,
                        x,
                        y
                    )
                }
            }
            // draw time
            if (currentPageItem.pageStyle == PageStyle.CONTENT) {
                // Formatted afresh on each draw, so the clock changes only when the page is
                // redrawn.
                val formattedTime = SimpleDateFormat("HH:mm", Locale.getDefault()).format(
                    Date(System.currentTimeMillis())
                )

                renderData.drawText(
                    canvas,
                    formattedTime,
                    textStart,
                    renderData.height - readerOptions.marginBottomPx - measurer.paintHeight
                )
                val timeTextHeight = measurer.paintHeight
                // The gauge is 20dp wide and 8dp tall, centred in the text height: padding =
                // (height - 8dp) / 2, e.g. 60px and 24px give 18px above and below.
                val batteryWidth = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 20f,
                    Resources.getSystem().displayMetrics
                )
                val textTop =
                    renderData.height - readerOptions.marginBottomPx - measurer.paintHeight
                val textPadding =
                    (timeTextHeight - TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 8f,
                        Resources.getSystem().displayMetrics
                    )) / 2
                measurer.paint.getTextBounds(formattedTime, 0, formattedTime.length, timeTextBounds)
                // The gauge starts 4dp right of the measured time text.
                val left = timeTextBounds.width() + textStart.toInt() + TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 4f,
                    Resources.getSystem().displayMetrics
                ).toInt()
                batteryDrawable.setBounds(
                    left,
                    (textTop + textPadding).toInt(),
                    (left + batteryWidth).toInt(),
                    (textTop + timeTextHeight - textPadding).toInt()
                )
                batteryDrawable.draw(canvas)
            }

            // The text area starts one text height below the header; marginTopPx counts twice
            // here, once through textTop.
            val textAreaTop =
                measurer.paintHeight + readerOptions.marginTopPx + textTop
            // Restored by whichever style branch below draws the body, or by the shield path
            // before it returns.
            canvas.save()
            // From here on, line coordinates such as top are relative to the top-left of
            // the text area.
            canvas.translate(textStart, textAreaTop)
            /**绘制当前章节*/
            if (textPage.indexOfPage == 0 && !currentPageItem.locked) {
                // Title lines appear only on an unlocked chapter's first page, stacked from the
                // header margin by the bold font's ascent-to-descent height.
                var titleLineTop =
                    readerOptions.headerMarginTopPx.toFloat()
                val titleMetrics = measurer.boldPaint.fontMetrics
                val lineHeight = abs(titleMetrics.ascent - titleMetrics.descent)
                currentPageItem.paragraphLines.forEach { line ->

                    var textStart2 = 0f
                    val name = currentPageItem.name
                    // drawText places text by baseline, so the baseline sits one ascent below the
                    // line top.
                    val titleBaseline =
                        abs(
                            measurer.boldPaint.ascent()
                        ) + titleLineTop

                    for (word in line.words) {
                        // Word offsets index into currentPageItem.name here, not the page content,
                        // so paragraphLines must be laid out from the name.
                        canvas.drawText(
                            name,
                            word.offsetInText,
                            word.offsetInText + word.length,
                            textStart2,
                            titleBaseline,
                            measurer.boldPaint
                        )
                        textStart2 += word.measuredWidth
                    }
                    titleLineTop += lineHeight
                }
            }
        }

        when (currentPageItem.pageStyle) {
            // These pages draw no body; the restore only balances the text-area save.
            PageStyle.LOADING, PageStyle.ERROR -> {
                if (currentPageItem.page is TextPage) {

                    canvas.restore()
                }
            }
            // The text body is drawn without badges, highlight or shield.
            PageStyle.LOGIN, PageStyle.UNLOCK, PageStyle.PAYMENT -> {
                val page = currentPageItem.page
                if (page is TextPage) {
                    renderData.drawTextPage(
                        canvas,
                        page,
                        readerOptions.indentWidth
                    )
                    canvas.restore()
                }
            }
            PageStyle.CONTENT -> {
                currentPageItem.pageStyle.toString()
                val page = currentPageItem.page
                if (page is TextPage) {
                    // Bounds are in text-area coordinates because the canvas is still translated;
                    // the width is the text column and the drawable is centred on half the page
                    // height.
                    if (shield) {
                        shieldDrawable.apply {
                            val f1 =
                                renderData.width - readerOptions.marginEndPx -
                                        readerOptions.marginStartPx.toFloat()
                            val i = intrinsicHeight
                            val j = readerOptions.marginStartPx
                            val k = (renderData.height / 2 - i / 2).toInt()
                            setBounds(j, k, f1.toInt() + j, i + k)
                            draw(canvas)
                        }
                        canvas.restore()
                        return
                    }
                    renderData.drawTextPage(
                        canvas,
                        page,
                        readerOptions.indentWidth
                    )
                    page.lines.forEach { line ->

                        if (!currentPageItem.locked) {

                            /**绘制评论*/
                            if (showParagraphComments && line.endOfParagraph && mCommentBgDrawable != null) {
                                // commentCounts is keyed one-based (paragraph + 1) while
                                // commentRects is zero-based; a paragraph with no count entry gets
                                // no badge.
                                currentPageItem.commentCounts[line.indexOfParagraph + 1]?.let { count ->
                                    val rect = commentRects[line.indexOfParagraph]
                                    if (rect == null) {
                                        // The badge is the font height plus 4dp tall, 1.15 font
                                        // heights plus 4dp wide, and centred in the line: font
                                        // height 40 with 12px padding gives 52 by 58.
                                        val padding = ScreenUtils.dpToPxInt(4)
                                        val fontMetrics = measurer.textPaint.fontMetrics
                                        val rawTextHeight = abs(fontMetrics.ascent - fontMetrics.descent)
                                        val textHeight = rawTextHeight + padding
                                        val cacheLeft = (ScreenUtils.dpToPx(1.0F) + line.width - padding).toInt()
                                        val cacheTop = ((lineHeight - textHeight) / 2 + line.top).toInt()
                                        val cacheRect = Rect(
                                            cacheLeft,
                                            cacheTop,
                                            (cacheLeft + (rawTextHeight * 1.15 + padding)).toInt(),
                                            (cacheTop + textHeight).toInt()
                                        )
                                        // Cached so later draws reuse these bounds; they stay
                                        // until the map is cleared.
                                        commentRects[line.indexOfParagraph] = cacheRect
                                        mCommentBgDrawable?.bounds = cacheRect
                                        mCommentBgDrawable?.apply {
                                            number = count
                                            invalidateSelf()
                                        }
                                        mCommentBgDrawable?.draw(canvas)

                                    } else {
                                        mCommentBgDrawable?.bounds = rect
                                        mCommentBgDrawable?.apply {
                                            number = count
                                            invalidateSelf()
                                        }
                                        mCommentBgDrawable?.draw(canvas)
                                    }
                                }
                            }
                            // Each line of the selected paragraph is covered up to the line width
                            // for its last line and the full column otherwise.
                            if (line.indexOfParagraph == selectedParagraphIndex) {
                                val textEnd = if (line.endOfParagraph) {

                                    line.width + 0F
                                } else {
                                    textWidth
                                }
                                val textBottom =
                                    if (checkMode) lineHeight + ScreenUtils.dpToPx(2F) else lineHeight

                                mSelectedParagraphDrawable?.apply {
                                    setBounds(
                                        0,
                                        line.top.toInt(),
                                        (textEnd + 0F).toInt(),
                                        (line.top + textBottom).toInt()
                                    )
                                }
                                mSelectedParagraphDrawable?.draw(canvas)
                            }
                        } else {
                            // Locked pages add decorations only on the chapter's first page: a
                            // divider for paragraph 1 and the book name for paragraph 3.
                            if (page.indexOfPage == 0) {
                                when (line.indexOfParagraph) {
                                    1 -> {

                                        endLinePaint.color = if (readerOptions.theme.isDark()) {
                                            readerOptions.theme.hintColor()
                                        } else {
                                            endLineColor
                                        }
                                        // Drawn 8dp below the line top across the text column,
                                        // ending 1dp lower at its right end.
                                        val y = line.top + ScreenUtils.dpToPxInt(8)
                                        canvas.drawLine(
                                            0F,
                                            y,
                                            renderData.width.toFloat() - readerOptions.marginStartPx - readerOptions.marginEndPx,
                                            y + ScreenUtils.dpToPxInt(1),
                                            endLinePaint
                                        )
                                    }
                                    3 -> {
                                        endBookNamePaint.textSize = readerOptions.primaryFontSizePx.toFloat()
                                        endBookNamePaint.color = if (readerOptions.theme.isDark()) {
                                            readerOptions.theme.titleColor()
                                        } else {
                                            endBookNameColor
                                        }

                                        var baseline = line.top
                                        var textStart2 = 0f
                                        baseline += abs(
                                            endBookNamePaint.ascent()
                                        )
                                        // Words are sliced from textContent and advanced by their
                                        // measured widths, as in the title drawing.
                                        for (word in line.words) {
                                            canvas.drawText(
                                                textContent,
                                                word.offsetInText,
                                                word.offsetInText + word.length,
                                                textStart2,
                                                baseline,
                                                endBookNamePaint
                                            )
                                            textStart2 += word.measuredWidth
                                        }
                                    }
                                    else -> {

                                    }
                                }
                            }
                        }
                    }
                    // Ends the text-area translation, so the ad below is placed in view
                    // coordinates.
                    canvas.restore()
                    if (endPage) {
                        canvas.save()
                        canvas.restore()
                        canvas.save()
                        canvas.restore()
                        canvas.save()
                        mChapterEndAdDrawable?.apply {
                            val x = renderData.width - readerOptions.marginEndPx - readerOptions.marginStartPx.toFloat()
                            val left = readerOptions.marginStartPx
                            val adHeight = (this as ChapterAdDrawable).contentHeight
                            val bottomSpace = measurer.paintHeight + readerOptions.marginBottomPx
                            // Centres the ad at page.height/2 plus the footer space above the view
                            // bottom: height 2000, page 600, footer 100 and ad 300 give top 1450
                            // and bottom 1750.
                            val _y = renderData.height -
                                    (page.height / 2 + bottomSpace + adHeight.toInt() / 2)
                            setBounds(left, _y.toInt(), x.toInt() + left, (_y + adHeight.toInt()).toInt())
                            draw(canvas)
                        }
                        canvas.restore()
                        canvas.save()
                        canvas.restore()
                    }
                }
            }
            else -> {
            }
        }

        (extraViewFactory?.measureHeight(currentPageItem.pageStyle, mViewHeight) ?: 0F)
            .takeIf {
                // Only a height of exactly zero, which includes having no factory, skips the extra
                // view.
                it != 0F
            }
            ?.let { extraHeight ->
                if (extraView == null) {
                    // Created once per page item and bound to its style and reader data;
                    // updatePageItem drops it, so the next item gets a fresh one.
                    val view = ExtraView(context)
                    view.initialized = true
                    extraView = view
                    if (view.dispatch != extraViewDispatch) {
                        view.dispatch = extraViewDispatch
                    }
                    extraViewFactory?.bindExtraView(
                        stage = currentPageItem.pageStyle,
                        data = currentPageItem.readerData,
                        extraView = view
                    )
                }
                extraView?.takeIf {
                    // Attaches it only if not already a child, at mViewWidth by the factory height
                    // with no gravity, so it sits at the top-left; addView from onDraw also
                    // requests a layout.
                    indexOfChild(it) == -1
                }?.let {
                    ((it.layoutParams as? FrameLayout.LayoutParams)
                        ?: FrameLayout.LayoutParams(-1, extraHeight.toInt())).apply {
                        width = mViewWidth
                        height = extraHeight.toInt()
                        gravity = Gravity.NO_GRAVITY
                        it.layoutParams = this
                    }
                    addView(it)
                    currentPageItem.pageStyle.toString()
                }
            }
        /**绘制页面阴影*/
        (render is DefaultPageRender).takeIf {
            it
        }?.let {
            canvas.save()
            // A 30px strip starting at the right edge, drawn only for the default page render.
            canvas.translate(mViewWidth.toFloat(), 0F)
            shadowDrawable.setBounds(0, 0, 30, mViewHeight)
            shadowDrawable.draw(canvas)
            canvas.restore()
        }

    }
    /**
     * Ignores the parent's specs and uses exactly mViewWidth by mViewHeight for itself and its
     * children, so it measures 0 until both are set.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(
                this.mViewWidth,
                MeasureSpec.EXACTLY
            ),
            MeasureSpec.makeMeasureSpec(
                this.mViewHeight,
                MeasureSpec.EXACTLY
            )
        )
    }

    fun setChapterProofread(proofreads: Map<String, Int>) {
        // Cleared before the keys are parsed, so a key that is not an Int leaves the map empty
        // when toInt throws.
        chapterProofreads.clear()
        val list = proofreads.map {
            it.key.toInt() to it.value
        }
        chapterProofreads.putAll(list)
    }

    /** The reader view's names for refreshExtraData, redrawIfSized, refreshCommentBg and setBatteryLevel. */
    fun setExtraData(extraData: Any) = refreshExtraData(extraData)

    fun refreshPage() = redrawIfSized()

    fun updateCommentBgDrawable(drawable: NumberBadgeDrawable?) {
        // Null is ignored, so the current badge drawable is kept.
        if (drawable != null) refreshCommentBg(drawable)
    }

    fun updateBattery(value: Int) = setBatteryLevel(value)

    /** What the last draw measured (the comment badge bounds); cleared when the page is laid out again. */
    val drawCache: MutableMap<Int, Rect>
        get() = commentRects

    /** The reader view's name for warmUpExtraView, run before a page is shown. */
    fun prepare() = warmUpExtraView()
}
