/*
 * Builds the home feed's Epoxy model list from three inputs: recommendation sections, a growing
 * list of extra books, and the books shown under a tag section. Public methods update the stored
 * lists or the three footer flags and then call setData, which runs buildModels. buildModels walks
 * the sections by their numeric type, adds models with span overrides, and keeps a running item
 * count that feeds each book's indexInPage. Clicks from every model reach one
 * EpoxyOnItemClickListener as an integer code plus a payload. Visibility events go to separate
 * nullable lambdas registered through the setOn methods.
 */
package com.velnolor.app.ui.home

import android.graphics.Color
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.GroupModel_
import com.airbnb.epoxy.Typed3EpoxyController
import com.velnolor.app.R
import com.velnolor.app.ui.home.epoxy_models.BookListLiteItemModel
import com.velnolor.app.ui.home.epoxy_models.BookListSmallItemModel
import com.velnolor.app.ui.home.epoxy_models.BookRankingItemModel
import com.velnolor.app.ui.home.epoxy_models.BookRankingSmallItemModel
import com.velnolor.app.ui.home.epoxy_models.BookTopTagItemModel
import com.velnolor.app.ui.home.epoxy_models.CarouselPagerSnapModel
import com.velnolor.app.ui.home.epoxy_models.ChannelsItemModel
import com.velnolor.app.ui.home.epoxy_models.ChannelsWithTitleItemModel
import com.velnolor.app.ui.home.epoxy_models.ErrorItemModel
import com.velnolor.app.ui.home.epoxy_models.GenresItemModel
import com.velnolor.app.ui.home.epoxy_models.HomeBannerItemModel
import com.velnolor.app.ui.home.epoxy_models.HomeMoreModel
import com.velnolor.app.ui.home.epoxy_models.HomeQuadModel
import com.velnolor.app.ui.home.epoxy_models.HomeSpaceItemModel
import com.velnolor.app.ui.home.epoxy_models.HomeTitleModel
import com.velnolor.app.ui.home.epoxy_models.HomeTripleModel
import com.velnolor.app.ui.home.epoxy_models.LoadMoreEndedItemModel
import com.velnolor.app.ui.home.epoxy_models.LoadMoreFailedItemModel
import com.velnolor.app.ui.home.epoxy_models.LoadMoreViewItemModel
import com.velnolor.app.ui.home.epoxy_models.LoadingItemModel
import com.velnolor.app.ui.home.epoxy_models.RankCatalogItemModel
import com.velnolor.app.ui.home.epoxy_models.RankErrorItemModel
import com.velnolor.app.ui.home.epoxy_models.RankTitleItemModel
import com.velnolor.app.ui.home.epoxy_models.TitleItemModel
import com.velnolor.app.ui.home.epoxy_models.TitleLikeItem_
import com.velnolor.app.ui.home.epoxy_models.TopTagsItemModel
import com.velnolor.app.ui.home.epoxy_models.TopTagsNewItemModel
import com.velnolor.app.ui.home.epoxy_models.TopicStreamerItemModel
import com.velnolor.app.ui.home.model_helpers.EpoxyOnItemClickListener
import com.velnolor.app.ui.home.model_helpers.carouselNoSnapBuilder
import app.book.db.ScreenUtils
import com.elritix.domain.model.State
import ui.banner.SpacingBuilder
import app.model.Book
import app.model.RankTitle
import app.model.StoreRecommend
import app.model.Book2

/**
 * The Typed3 controller rebuilds through setData rather than requestModelBuild, so every method
 * here that changes recommendList, moreBooks, _searchBooks or a flag ends by passing all three
 * lists again. pageName is part of most model ids, and language appears only in the load-more
 * footer ids.
 */
class HomeController(private val pageName: String, private val language: String) :
    Typed3EpoxyController<List<StoreRecommend>, List<Book>, List<Book2>>() {

    /**
     * Invoked for banners of sections 109 and 128 with these arguments in order: a fixed "2", the
     * banner id, its popPosition, the visibility flag, its eventId and its groupId. While this is
     * null those events are dropped.
     */
    private var bannerItemVisibleChangeListener: ((String, String, String, Boolean, String, String) -> Unit)? = null

    /**
     * Receives the section's recommendId text, the full-visibility flag and recommendIndex (0 when
     * the sensor data has none). The extra books at the bottom route their full-visibility event
     * to onItemClicked instead, so it never arrives here.
     */
    private var bookItemFullVisibleChangeListener: ((String, Boolean, Int) -> Unit)? = null

    /**
     * Fed only by book cells of the type-141 carousel; the arguments arrive as visibility first,
     * then position text, then the book's creative.
     */
    private var topTagBookItemVisibleChangeListener: ((Boolean, String, String) -> Unit)? = null

    /**
     * Receives the raw ItemSensorData from most book cells; the cells of the type-130 carousel
     * register no visibility listener and never reach it.
     */
    private var bookItemVisibleChangeListener: ((Boolean, ItemSensorData) -> Unit)? = null

    /**
     * Single sink for every click, reached through onItemClicked; while it is null every click is
     * ignored.
     */
    private var epoxyOnItemClickListener: EpoxyOnItemClickListener? = null

    /**
     * The three footer flags are read only at the end of buildModels. showLoadMore and
     * showLoadMoreFailed set their own flag without clearing the others, so two can be true at
     * once, and buildModels then picks one by a fixed priority that depends on whether extra books
     * exist.
     */
    private var showLoadMore: Boolean = false

    /**
     * Only showLoadMoreEnded clears the other two flags before setting its own, so after it runs
     * this is the only flag set.
     */
    private var showLoadMoreEnded: Boolean = false

    /**
     * Cleared by resetLoadMoreState, which addMoreBooks, refreshData, setHomePage and
     * showLoadMoreEnded all call before rebuilding.
     */
    private var showLoadMoreFailed: Boolean = false

    /**
     * Heading text for the extra-books block. It is set only by addMoreBooks and is also part of
     * that heading's model id, so a new title gives the heading a new id.
     */
    private var title = ""

    /**
     * Returns 12 for every position, whatever total span count or item count the grid passes; the
     * smaller callbacks below are fractions of this width.
     */
    internal val defaultSpanSize = EpoxyModel.SpanSizeOverrideCallback { _, _, _ -> 12 }

    /**
     * Against the 12 spans of a full-width model, 6 places two cells side by side. Used by the 128
     * streamer cards and the 105/106 lite rows.
     */
    private val spanSize6 = EpoxyModel.SpanSizeOverrideCallback { _, _, _ -> 6 }

    /**
     * Width 4 fits three cells into 12 spans; used by the grid branch of getModels.
     */
    private val spanSize4 = EpoxyModel.SpanSizeOverrideCallback { _, _, _ -> 4 }

    /**
     * Width 3 fits four cells into 12 spans; used by type 116 after its first book and by every
     * book of type 124.
     */
    private val spanSize3 = EpoxyModel.SpanSizeOverrideCallback { _, _, _ -> 3 }

    /**
     * Controller-owned copy of the sections. setHomePage replaces its content and
     * refreshTopTagBooks changes the state of its entries, so every later rebuild sees those
     * changes.
     */
    private val recommendList = mutableListOf<StoreRecommend>()

    /**
     * Accumulates extra books across addMoreBooks calls. Only refreshData clears it; setHomePage
     * keeps it.
     */
    private val moreBooks = mutableListOf<Book>()

    /**
     * Books for the type-141 carousel, replaced as a whole by refreshTopTagBooks. They appear only
     * while a type-141 section is in SUCCESS state.
     */
    private val _searchBooks = mutableListOf<Book2>()

    /**
     * Adds the section heading straight to the controller and returns nothing. Its id joins type,
     * name and posId, so two sections sharing all three would produce duplicate ids. A link click
     * reports code 0 with the link, and a title click reports code 11 with the position and
     * recommend that the model passes.
     */
    private fun getTitleModel(
        recommend: StoreRecommend,
        position: Int, groupIndex: Int = 0,
        colorHex: String = "",
        bottomPadding: Int = 0,
    ) {
        TitleItemModel()
            .id("titleItem ${recommend.type} ${recommend.name} ${recommend.posId}")
            .title(recommend)
            .position(position)
            .run {
                // An empty colorHex leaves the model's colour untouched. A non-empty one goes
                // through Color.parseColor, which throws IllegalArgumentException for text it
                // cannot parse; type 129 is the only caller and passes "#FAFAFA".
                if (colorHex.isNotEmpty()) color(Color.parseColor(colorHex))
                this
            }
            .bottomPadding(bottomPadding)
            .run {
                // Only the section at list position 0 gets the extra 16dp top padding. position is
                // the index in the full section list, so if section 0 is skipped because it is
                // empty, no heading gets this padding.
                if (position == 0) topPadding(ScreenUtils.dpToPx(16).toInt())
                this
            }
            .groupIndex(groupIndex)
            .listener { link ->
                onItemClicked(0, link)
            }
            .titleClickListener { titlePosition, titleRecommend ->
                onItemClicked(11, Pair(titlePosition, titleRecommend))
            }
            .spanSizeOverride(defaultSpanSize)
            .addTo(this)
    }

    /**
     * Adds the heading of a type-140 section for the selected RankTitle. Clicks report code 17
     * with the rank title that the model passes back. The only caller passes 0 as index.
     */
    private fun getRankTitleModel(recommend: StoreRecommend, position: Int, rankTitle: RankTitle, index: Int = 0) {
        RankTitleItemModel()
            .id("rankTitleItem ${recommend.type} ${recommend.name} ${recommend.posId}")
            .recommend(recommend)
            .index(index)
            .rankTitle(rankTitle)
            .run {
                // Padding is set only for the first section in the list, using 16dp converted to
                // pixels by ScreenUtils.
                if (position == 0) padding(ScreenUtils.dpToPx(16).toInt())
                this
            }
            .listener { clickedRankTitle -> onItemClicked(17, clickedRankTitle) }
            .spanSizeOverride(defaultSpanSize)
            .addTo(this)
    }

    /**
     * Adds the section title and its books: the first [listCount] books as list rows,
     * the rest as grid cells. Returns the page index after these books.
     */
    private fun getModels(recommend: StoreRecommend, listCount: Int, recommendIndex: Int, pageIndex: Int): Int {
        // An empty section adds nothing and hands pageIndex back unchanged; buildModels still adds
        // its spacer afterwards.
        if (recommend.books.isEmpty()) {
            return pageIndex
        }
        getTitleModel(recommend, recommendIndex)
        // index counts the books in this section. Example: listCount 1, four books and pageIndex 3
        // give one row (realPos 0, indexInPage 3) and three cells (realPos 0, 1, 2, indexInPage 4,
        // 5, 6), and the call returns 7.
        var index = 0
        for (book in recommend.books) {
            val posId = recommend.posId
            // A listCount of 0 (types 101, 113, 114 and any type without its own branch) sends
            // every book to the grid branch. Type 103 passes 1 and type 123 passes 2.
            if (index < listCount) {
                // The id joins book id, posId and pageName, so the same book listed twice in one
                // section would give two models the same id.
                HomeMoreModel()
                    .id("bookListItem ${book.id} ${posId} ${pageName}")
                    .book(book)
                    .recommend(recommend)
                    .realPos(index)
                    .sensorData(
                        ItemSensorData(
                            bookId = book.id.toString(),
                            indexInGroup = index,
                            indexInPage = pageIndex + index,
                            recommendIndex = recommendIndex,
                            recommendId = posId.toString(),
                        )
                    )
                    .spanSizeOverride(defaultSpanSize)
                    .listener { clickedBook, bookRecommend, blockId, sensor ->
                        onItemClicked(
                            1,
                            Pair(clickedBook.id.toString(), bookRecommend),
                            blockId,
                            sensor
                        )
                    }
                    .visibleChangeListener { isVisible, sensorData ->
                        onItemVisibleChangeListener(isVisible, sensorData)
                    }
                    .fullVisibleChangeListener { isFull, sensorData ->
                        onItemFullVisibleChangeListener(
                            sensorData.recommendId.toString(),
                            isFull,
                            sensorData.recommendIndex ?: 0
                        )
                    }
                    .addTo(this)
            } else {
                // Grid cells count realPos from the first cell, not from the first book. With
                // listCount 2, the third book gets realPos 0.
                HomeTripleModel()
                    .id("bookGridItem ${book.id}  ${posId} ${pageName}")
                    .book(book)
                    .recommend(recommend)
                    .sensorData(
                        ItemSensorData(
                            bookId = book.id.toString(),
                            indexInGroup = index,
                            indexInPage = pageIndex + index,
                            recommendIndex = recommendIndex,
                            recommendId = posId.toString(),
                        )
                    )
                    .listener { clickedBook, bookRecommend, blockId, sensor ->
                        onItemClicked(
                            1,
                            Pair(clickedBook.id.toString(), bookRecommend),
                            blockId,
                            sensor
                        )
                    }
                    .realPos(index - listCount)
                    .spanSizeOverride(spanSize4)
                    .visibleChangeListener { isVisible, sensorData ->
                        onItemVisibleChangeListener(isVisible, sensorData)
                    }
                    .fullVisibleChangeListener { isFull, sensorData ->
                        onItemFullVisibleChangeListener(
                            sensorData.recommendId.toString(),
                            isFull,
                            sensorData.recommendIndex ?: 0
                        )
                    }
                    .addTo(this)
            }
            // Incremented at the end of each pass, so both branches see the book's zero-based
            // position within the section.
            index++
        }

        // The next section's indexInPage starts after every book here, rows and cells alike.
        return recommend.books.size + pageIndex
    }

    /**
     * Every click in the list arrives here as an integer code naming its source, plus a payload
     * whose type depends on that code. Codes sent in this file: 0 and 11 from headings, 17 and 18
     * from rank headings and the catalogue, 1 from book cells, 6 and 7 from banners, 8 from extra
     * books, 9 and 13 from tags, 10 from channels, 12 from genres, 14 from tag-carousel books and
     * 15 from retry.
     */
    internal fun onItemClicked(
        columnName: Int,
        content: Any? = null,
        blockId: String? = null,
        sensor: ItemSensorData? = null,
    ) {
        epoxyOnItemClickListener?.onClick(columnName, content, blockId, sensor)
    }

    /**
     * Forwards the banner arguments in the order it receives them; every caller in this file
     * passes "2" as db.
     */
    private fun onBannerVisibleChangeListener(
        db: String,
        id: String,
        position: String,
        isVisibleToUser: Boolean,
        optionParam1: String,
        optionParam2: String,
    ) {
        bannerItemVisibleChangeListener?.invoke(
            db,
            id,
            position,
            isVisibleToUser,
            optionParam1,
            optionParam2
        )
    }

    /**
     * Takes position first, but the lambda receives visibility first; the arguments are reordered
     * here rather than passed straight through.
     */
    internal fun onTopTagBookItemVisibleChangeListener(
        position: String,
        isVisibleToUser: Boolean,
        creative: String,
    ) {
        topTagBookItemVisibleChangeListener?.invoke(
            isVisibleToUser,
            position,
            creative
        )
    }

    /**
     * id here is the section's recommendId, not the book id, so full-visibility events identify a
     * section and its index only.
     */
    private fun onItemFullVisibleChangeListener(
        id: String,
        isVisibleToUser: Boolean,
        recommendIndex: Int,
    ) {
        bookItemFullVisibleChangeListener?.invoke(
            id,
            isVisibleToUser,
            recommendIndex
        )
    }

    /**
     * Passes the whole ItemSensorData, so the receiver gets the book id, both indexes and the
     * section ids together.
     */
    internal fun onItemVisibleChangeListener(
        isVisibleToUser: Boolean,
        sensor: ItemSensorData,
    ) {
        bookItemVisibleChangeListener?.invoke(isVisibleToUser, sensor)
    }

    /**
     * Appends rather than replaces, so adding the same page twice shows its books twice and gives
     * them duplicate bookLikeItem ids. The title replaces the previous one. The footer flags are
     * cleared, so no footer shows until a show method runs again.
     */
    fun addMoreBooks(books: List<Book>, title: String) {
        moreBooks.addAll(books)
        this.title = title
        resetLoadMoreState()
        setData(recommendList, moreBooks, _searchBooks)
    }

    /**
     * Counts every extra book appended since the last refreshData.
     */
    fun getMoreBooksSize(): Int = moreBooks.size

    fun hasMoreBooks(): Boolean = moreBooks.isNotEmpty()

    /**
     * Keeps the sections but drops the extra books and the footer state, so the page shows only
     * sections until addMoreBooks runs again.
     */
    fun refreshData() {
        moreBooks.clear()
        resetLoadMoreState()
        setData(recommendList, moreBooks, _searchBooks)
    }

    /**
     * index must be the section's position in recommendList, the same index that code 13 and code
     * 15 clicks carry. Only a type-141 section at that position takes the new state, so a
     * mismatched index leaves every state as it was while the books are still replaced.
     */
    fun refreshTopTagBooks(state: State, index: Int, searchBooks: List<Book2>) {
        for ((i, recommend) in recommendList.withIndex()) {
            if (recommend.type == 141 && index == i) recommend.state = state
        }
        // The copy is kept so rebuilds started by other methods keep showing these books.
        _searchBooks.clear()
        _searchBooks.addAll(searchBooks)
        // The passed list and _searchBooks hold the same books at this point.
        setData(recommendList, moreBooks, searchBooks)
    }

    /**
     * Replaces the sections and clears the footer flags but keeps moreBooks, so extra books loaded
     * earlier stay below the new sections.
     */
    fun setHomePage(list: List<StoreRecommend>) {
        recommendList.clear()
        recommendList.addAll(list)
        resetLoadMoreState()
        // list and recommendList hold the same entries here; later changes the caller makes to
        // list do not reach recommendList.
        setData(list, moreBooks, _searchBooks)
    }

    fun setOnBannerVisibleChangeListener(bannerItemVisibleChangeListener: ((String, String, String, Boolean, String, String) -> Unit)?) {
        this.bannerItemVisibleChangeListener = bannerItemVisibleChangeListener
    }

    fun setOnBookItemFullVisibleChangeListener(bookItemFullVisibleChangeListener: ((String, Boolean, Int) -> Unit)?) {
        this.bookItemFullVisibleChangeListener = bookItemFullVisibleChangeListener
    }

    fun setOnTopTagBookItemVisibleChangeListener(topTagBookItemVisibleChangeListener: ((Boolean, String, String) -> Unit)?) {
        this.topTagBookItemVisibleChangeListener = topTagBookItemVisibleChangeListener
    }

    /**
     * Does not clear the failed flag. If that flag is still set, the failed footer wins over this
     * one in both branches of buildModels.
     */
    fun showLoadMore() {
        showLoadMore = true
        setData(recommendList, moreBooks, _searchBooks)
    }

    /**
     * The only show method that clears the other flags first, so afterwards only the ended footer
     * can appear.
     */
    fun showLoadMoreEnded() {
        resetLoadMoreState()
        showLoadMoreEnded = true
        setData(recommendList, moreBooks, _searchBooks)
    }

    /**
     * Leaves showLoadMore and showLoadMoreEnded as they were. If ended is set and extra books
     * exist, the ended footer is shown instead of this one.
     */
    fun showLoadMoreFailed() {
        showLoadMoreFailed = true
        setData(recommendList, moreBooks, _searchBooks)
    }

    /**
     * Receives whatever setData was given. It walks the sections in order, adding models for each
     * type and a spacer after each, then adds the extra-books block and one footer. Each section
     * adds its item count to ref after placing its models, so indexInPage runs across the whole
     * page rather than restarting per section.
     */
    override fun buildModels(
        list: List<StoreRecommend>?,
        books: List<Book>,
        searchBooks: List<Book2>,
    ) {
        // ref[0] starts at 0 on every build. Example: a 109 section with three banners, then a 116
        // section with five books, gives those books indexInPage 3 to 7 and leaves ref[0] at 8.
        val ref = intArrayOf(0)
        // index is the section's position in the full list, skipped sections included; it becomes
        // recommendIndex in sensor data and the heading's position.
        list?.forEachIndexed { index, recommend ->
            // Sections returning early here get no spacer below them.
            when (recommend.type) {
                109 -> {
                    // With no banners the section adds nothing, not even the spacer, and ref[0]
                    // stays where it was.
                    if (recommend.banners.isEmpty()) return@forEachIndexed
                    HomeBannerItemModel()
                        .id("homeBannerItem ${recommend.posId} ${recommend.type} ${pageName}")
                        .banners(recommend.banners)
                        .listener { _, banner ->
                            onItemClicked(7, banner)
                        }
                        .visibleChangeListener { banner, _, isVisible ->
                            onBannerVisibleChangeListener(
                                "2",
                                banner.id,
                                banner.popPosition,
                                isVisible,
                                banner.eventId,
                                banner.groupId
                            )
                        }
                        .spanSizeOverride(defaultSpanSize)
                        .addTo(this)
                    // Each banner counts as one page item toward the indexInPage of later books.
                    ref[0] = recommend.banners.size + ref[0]
                }

                //topic streamer
                128 -> {
                    // Unlike 109, an empty banner list here falls through to the spacer, so an
                    // empty section still leaves a gap.
                    if (recommend.banners.isNotEmpty()) {
                        for ((bannerIndex, banner) in recommend.banners.withIndex()) {
                            // One card per banner at span 6, so two cards share a row. Ids include
                            // bannerIndex, so repeated banners stay distinct. A click reports code
                            // 6 with a copy of the banner whose id is replaced by the position the
                            // card passes.
                            TopicStreamerItemModel()
                                .id("topicStreamerItem ${recommend.type} ${recommend.name} ${recommend.posId} $bannerIndex")
                                .posId(recommend.posId.toString())
                                .realPos(bannerIndex)
                                .listener { position, clickedBanner ->
                                    onItemClicked(
                                        6,
                                        clickedBanner.copy(id = position),
                                    )
                                }
                                .recommendBanner(banner)
                                .spanSizeOverride(spanSize6)
                                .visibleChangeListener { isVisible, visibleBanner ->
                                    onBannerVisibleChangeListener(
                                        "2",
                                        visibleBanner.id,
                                        visibleBanner.popPosition,
                                        isVisible,
                                        visibleBanner.eventId,
                                        visibleBanner.groupId
                                    )
                                }
                                .addTo(this)
                        }
                        ref[0] = recommend.banners.size + ref[0]
                    }

                }
                // multi
                116 -> {
                    // Empty books end the section here, with no heading and no spacer.
                    if (recommend.books.isEmpty()) return@forEachIndexed
                    getTitleModel(recommend, index)
                    for ((bookIndex, book) in recommend.books.withIndex()) {
                        // Only bookIndex 0 becomes a full-width BookListSmallItemModel. Later
                        // books become HomeQuadModel cells at span 3 with realPos counted from the
                        // second book, so book 1 gets realPos 0.
                        if (bookIndex < 1) {
                            BookListSmallItemModel()
                                .id("bookListSmallItem ${book.id} ${recommend.posId} ${recommend.type} ${pageName}")
                                .book(book)
                                .recommend(recommend)
                                .sensorData(
                                    ItemSensorData(
                                        bookId = book.id.toString(),
                                        indexInGroup = bookIndex,
                                        indexInPage = ref[0] + bookIndex,
                                        recommendIndex = index,
                                        recommendId = recommend.posId.toString(),
                                    )
                                )
                                .listener { clickedBook, bookRecommend, blockId, sensor ->
                                    onItemClicked(
                                        1,
                                        Pair(clickedBook.id.toString(), bookRecommend),
                                        blockId,
                                        sensor
                                    )
                                }
                                .realPos(bookIndex)
                                .spanSizeOverride(defaultSpanSize)
                                .visibleChangeListener { isVisible, sensorData ->
                                    onItemVisibleChangeListener(isVisible, sensorData)
                                }
                                .fullVisibleChangeListener { isFull, sensorData ->
                                    onItemFullVisibleChangeListener(
                                        sensorData.recommendId.toString(),
                                        isFull,
                                        sensorData.recommendIndex ?: 0
                                    )
                                }
                                .addTo(this)
                        } else {
                            HomeQuadModel()
                                .id("bookGridSmallItem ${book.id} ${recommend.posId} ${recommend.type} ${pageName}")
                                .book(book)
                                .recommend(recommend)
                                .sensorData(
                                    ItemSensorData(
                                        bookId = book.id.toString(),
                                        indexInGroup = bookIndex,
                                        indexInPage = ref[0] + bookIndex,
                                        recommendIndex = index,
                                        recommendId = recommend.posId.toString(),
                                    )
                                )
                                .listener { clickedBook, bookRecommend, blockId, sensor ->
                                    onItemClicked(
                                        1,
                                        Pair(clickedBook.id.toString(), bookRecommend),
                                        blockId,
                                        sensor
                                    )
                                }
                                .realPos(bookIndex - 1)
                                .spanSizeOverride(spanSize3)
                                .visibleChangeListener { isVisible, sensorData ->
                                    onItemVisibleChangeListener(isVisible, sensorData)
                                }
                                .fullVisibleChangeListener { isFull, sensorData ->
                                    onItemFullVisibleChangeListener(
                                        sensorData.recommendId.toString(),
                                        isFull,
                                        sensorData.recommendIndex ?: 0
                                    )
                                }
                                .addTo(this)
                        }
                    }
                    // Books count toward the page total the same way whether they are shown as
                    // rows or as cells.
                    ref[0] = recommend.books.size + ref[0]
                }
                // Both types share one layout: every book is a BookListLiteItemModel at span 6,
                // two per row, with realPos equal to bookIndex.
                105, 106 -> {
                    if (recommend.books.isNotEmpty()) {
                        getTitleModel(recommend, index)
                        for ((bookIndex, book) in recommend.books.withIndex()) {
                            BookListLiteItemModel()
                                .id("bookListLiteItem ${book.id} ${recommend.posId} ${recommend.type} ${pageName}")
                                .book(book)
                                .recommend(recommend)
                                .sensorData(
                                    ItemSensorData(
                                        bookId = book.id.toString(),
                                        indexInGroup = bookIndex,
                                        indexInPage = ref[0] + bookIndex,
                                        recommendIndex = index,
                                        recommendId = recommend.posId.toString(),
                                    )
                                )
                                .listener { clickedBook, bookRecommend, blockId, sensor ->
                                    onItemClicked(
                                        1,
                                        Pair(clickedBook.id.toString(), bookRecommend),
                                        blockId,
                                        sensor
                                    )
                                }
                                .realPos(bookIndex)
                                .spanSizeOverride(spanSize6)
                                .visibleChangeListener { isVisible, sensorData ->
                                    onItemVisibleChangeListener(isVisible, sensorData)
                                }
                                .fullVisibleChangeListener { isFull, sensorData ->
                                    onItemFullVisibleChangeListener(
                                        sensorData.recommendId.toString(),
                                        isFull,
                                        sensorData.recommendIndex ?: 0
                                    )
                                }
                                .addTo(this)
                        }
                        ref[0] = recommend.books.size + ref[0]
                    }
                }
                // Shown only when topTags is non-empty. The whole tag list is a single
                // TopTagsItemModel, yet ref[0] advances by the number of tags rather than by one.
                // Tag clicks report code 9.
                133 -> {
                    if (recommend.topTags.isNotEmpty()) {
                        getTitleModel(recommend, index)
                        TopTagsItemModel()
                            .id("topTagsItem ${recommend.type} ${recommend.name} ${recommend.posId} ${pageName}")
                            .recommend(recommend)
                            .listener { tag ->
                                onItemClicked(9, tag)
                            }
                            .spanSizeOverride(defaultSpanSize)
                            .addTo(this)
                        ref[0] = recommend.topTags.size + ref[0]
                    }
                }
                103 -> {
                    // One full-width row, then span-4 grid cells; getModels returns the new
                    // running count.
                    ref[0] = getModels(recommend, 1, index, ref[0])
                }
                // grid
                124 -> {
                    if (recommend.books.isEmpty()) return@forEachIndexed
                    getTitleModel(recommend, index)
                    // Every book becomes a HomeQuadModel cell at span 3, four per row, with
                    // realPos equal to bookIndex. The id prefix matches the 116 cells but includes
                    // the type, so the two sections do not collide.
                    for ((bookIndex, book) in recommend.books.withIndex()) {
                        HomeQuadModel()
                            .id("bookGridSmallItem ${book.id} ${recommend.posId} ${recommend.type} ${pageName}")
                            .book(book)
                            .recommend(recommend)
                            .realPos(bookIndex)
                            .sensorData(
                                ItemSensorData(
                                    bookId = book.id.toString(),
                                    indexInGroup = bookIndex,
                                    indexInPage = ref[0] + bookIndex,
                                    recommendIndex = index,
                                    recommendId = recommend.posId.toString(),
                                )
                            )
                            .listener { clickedBook, bookRecommend, blockId, sensor ->
                                onItemClicked(
                                    1,
                                    Pair(clickedBook.id.toString(), bookRecommend),
                                    blockId,
                                    sensor
                                )
                            }
                            .visibleChangeListener { isVisible, sensorData ->
                                onItemVisibleChangeListener(isVisible, sensorData)
                            }
                            .fullVisibleChangeListener { isFull, sensorData ->
                                onItemFullVisibleChangeListener(
                                    sensorData.recommendId.toString(),
                                    isFull,
                                    sensorData.recommendIndex ?: 0
                                )
                            }
                            .spanSizeOverride(spanSize3)
                            .addTo(this)
                    }
                    ref[0] = recommend.books.size + ref[0]
                }
                123 -> {
                    // The first two books become full-width rows and the rest become grid cells,
                    // whose realPos starts again at 0.
                    ref[0] = getModels(recommend, 2, index, ref[0])
                }

                // Every book becomes a span-4 grid cell; types without a branch take the same path
                // through else.
                101, 113, 114,
                -> {
                    ref[0] = getModels(recommend, 0, index, ref[0])
                }
                135 -> {
                    if (recommend.books.isEmpty()) return@forEachIndexed
                    getTitleModel(recommend, index)
                    // A horizontal carousel holds one BookRankingSmallItemModel per book, each at
                    // span 1 within spanCount 5, while the carousel itself is full width. Inner
                    // ids include bookIndex; the carousel id has no pageName. Clicks report code 1
                    // with no blockId.
                    val carouselPagerSnapModel = CarouselPagerSnapModel()
                    carouselPagerSnapModel
                        .id("carouselPagerSnap ${recommend.type} ${recommend.name} ${recommend.posId}")
                        .usePaddingDp()
                        .spanCount(5)
                        .scrollToZero(true)
                        .itemDecoration(SpacingBuilder().apply {
                            outerLeft =
                                20
                            outerRight =
                                20
                            outerTop =
                                12
                            outerBottom =
                                0
                            setInnerSpacing(
                                20,
                                16
                            )
                        }.build())
                        .models(recommend.books.mapIndexed { bookIndex, item ->
                            BookRankingSmallItemModel()
                                .id("BookRankingSmallItemModel ${recommend.type} ${item.id} ${bookIndex}")
                                .book(item)
                                .recommend(recommend)
                                .realPos(bookIndex)
                                .sensorData(
                                    ItemSensorData(
                                        bookId = item.id.toString(),
                                        indexInGroup = bookIndex,
                                        indexInPage = ref[0] + bookIndex,
                                        recommendIndex = index,
                                        recommendId = recommend.posId.toString(),
                                    )
                                )
                                .listener { book: Book, bookRecommend: StoreRecommend, sensor: ItemSensorData ->
                                    onItemClicked(1, Pair(book.id.toString(), bookRecommend), sensor = sensor)
                                }
                                .visibleChangeListener { isVisible, sensorData ->
                                    onItemVisibleChangeListener(isVisible, sensorData)
                                }
                                .fullVisibleChangeListener { isFull, sensorData ->
                                    onItemFullVisibleChangeListener(
                                        sensorData.recommendId.toString(),
                                        isFull,
                                        sensorData.recommendIndex ?: 0
                                    )
                                }
                                .spanSizeOverride { _, _, _ ->
                                    1
                                }
                        })
                        .spanSizeOverride(defaultSpanSize)
                        .addTo(this)
                    // Counted by book count even though all the books sit inside one carousel
                    // model.
                    ref[0] = recommend.books.size + ref[0]
                }
                // Channel clicks report code 10 with the pair the model passes; ref[0] grows by
                // the channel count.
                134 -> {
                    if (recommend.channels.isNotEmpty()) {
                        ChannelsItemModel()
                            .id("channelsItem ${recommend.posId} ${recommend.type}")
                            .recommend(recommend)
                            .listener { first, second ->
                                onItemClicked(10, Pair(first, second))
                            }
                            .spanSizeOverride(defaultSpanSize)
                            .addTo(this)
                        ref[0] = recommend.channels.size + ref[0]
                    }
                }
                // Uses the same click code 10 as 134, but this section is gated on banners and
                // counted by banner count, while the model receives the whole recommend.
                136 -> {
                    if (recommend.banners.isNotEmpty()) {
                        ChannelsWithTitleItemModel()
                            .id("channelsWithTitleItem ${recommend.posId} ${recommend.type}")
                            .recommend(recommend)
                            .listener { first, second ->
                                onItemClicked(10, Pair(first, second))
                            }
                            .spanSizeOverride(defaultSpanSize)
                            .addTo(this)
                        ref[0] = recommend.banners.size + ref[0]
                    }
                }
                // Heading and tag row appear whenever topTags is non-empty; what follows depends
                // on recommend.state, which refreshTopTagBooks sets. A tag click reports code 13
                // with the tag and this section's index, the index refreshTopTagBooks later
                // matches.
                141 -> {
                    if (recommend.topTags.isNotEmpty()) {
                        getTitleModel(recommend, index)
                        TopTagsNewItemModel()
                            .id("topTagsNewItem ${recommend.type} ${recommend.name} ${recommend.posId}")
                            .recommend(recommend)
                            .listener { tagListModel: Any? ->
                                onItemClicked(13, Pair(tagListModel, index))
                            }
                            .spanSizeOverride(defaultSpanSize)
                            .addTo(this)
                        // LOADING adds a loading row, SUCCESS adds the book carousel and ERROR
                        // adds a retry row; any other state adds nothing below the tags.
                        when (recommend.state) {
                            State.LOADING ->
                                LoadingItemModel()
                                    .id("loadingItem ${recommend.type} ${recommend.name} ${recommend.posId}")
                                    .spanSizeOverride(defaultSpanSize)
                                    .addTo(this)

                            State.SUCCESS -> {
                                // searchBooks is the third setData argument and is not tied to any
                                // section, so every type-141 section in SUCCESS state shows the
                                // same books.
                                if (searchBooks.isNotEmpty()) {
                                    // The carousel is wrapped in a GroupModel_ with the
                                    // nested_scroll_host_group layout, and the group carries the
                                    // full-width span. Inside apply the receiver is the group, so
                                    // add puts the carousel into it, and the listeners name
                                    // this@HomeController explicitly.
                                    GroupModel_()
                                        .id("nestedScrollableGroup ${recommend.type} ${recommend.name} ${recommend.posId}")
                                        .layout(R.layout.nested_scroll_host_group)
                                        .spanSizeOverride(defaultSpanSize)
                                        .apply {
                                            // Carousel span count 4, each cell at span 1. A book
                                            // click reports code 14 with the book id and
                                            // recommend.currentState. Visibility goes through
                                            // onTopTagBookItemVisibleChangeListener with the
                                            // book's creative, not through the sensor-data
                                            // listener, even though sensorData is set.
                                            add(
                                                CarouselPagerSnapModel()
                                                    .id("carouselPagerSnap ${recommend.type} ${recommend.name} ${recommend.posId}")
                                                    .usePaddingDp()
                                                    .spanCount(4)
                                                    .scrollToZero(true)
                                                    .itemDecoration(SpacingBuilder().apply {
                                                        outerLeft =
                                                            20
                                                        outerRight =
                                                            20
                                                        outerTop =
                                                            16
                                                        outerBottom =
                                                            0
                                                        setInnerSpacing(
                                                            12,
                                                            16
                                                        )
                                                    }.build())
                                                    .models(
                                                        searchBooks.mapIndexed { bookIndex, item ->
                                                            BookTopTagItemModel()
                                                                .id("BookTopTagItemModel ${recommend.type} ${item.id}")
                                                                .book(item)
                                                                .recommend(recommend)
                                                                .realPos(bookIndex)
                                                                .sensorData(
                                                                    ItemSensorData(
                                                                        bookId = item.id.toString(),
                                                                        indexInGroup = bookIndex,
                                                                        indexInPage = ref[0] + bookIndex,
                                                                        recommendIndex = index,
                                                                        recommendId = recommend.posId.toString(),
                                                                    )
                                                                )
                                                                .listener { book, bookRecommend ->
                                                                    this@HomeController.onItemClicked(
                                                                        14, Pair(
                                                                            book.id.toString(), bookRecommend.currentState
                                                                        )
                                                                    )
                                                                }
                                                                .visibleChangeListener { position, isVisible ->
                                                                    this@HomeController.onTopTagBookItemVisibleChangeListener(
                                                                        position.toString(),
                                                                        isVisible,
                                                                        item.creative
                                                                    )
                                                                }
                                                                .spanSizeOverride { _, _, _ ->
                                                                    1
                                                                }
                                                        }
                                                    )
                                                    .spanSizeOverride(this@HomeController.defaultSpanSize)
                                            )
                                        }
                                        .addTo(this)
                                }
                            }

                            // Retry reports code 15 with the value the model passes and this
                            // section's index, the same index that refreshTopTagBooks matches.
                            State.ERROR ->
                                ErrorItemModel()
                                    .id("errorItem ${recommend.type} ${recommend.name} ${recommend.posId}")
                                    .setRetry()
                                    .recommend(recommend)
                                    .retryListener {
                                        onItemClicked(15, Pair(it, index))
                                    }
                                    .spanSizeOverride(defaultSpanSize)
                                    .addTo(this)
                            else -> {}
                        }

                        // Advances by the tag count, not by the number of carousel books, and does
                        // so in every state.
                        ref[0] = recommend.topTags.size + ref[0]
                    }
                }
                140 -> {
                    // The heading is added only if some rank title is selected, while the
                    // catalogue row is always added. indexOfFirst gives -1 when none is selected,
                    // and that -1 then appears in the id and as the select value.
                    if (recommend.rankTitleList.isNotEmpty()) {
                        val selectedRankTitle = recommend.rankTitleList.firstOrNull { it.selected }
                        if (selectedRankTitle != null) getRankTitleModel(recommend, index, selectedRankTitle, 0)
                        // The id includes the selected index, so changing the selection gives the
                        // catalogue a new id and Epoxy treats it as a new model. Catalogue clicks
                        // report code 18 with the position and rank title.
                        RankCatalogItemModel()
                            .id(
                                "rankCatalogItem ${recommend.posId} ${recommend.name} ${recommend.type}  ${
                                    recommend.rankTitleList.indexOfFirst { it.selected }
                                }"
                            )
                            .list(recommend.rankTitleList)
                            .index(index)
                            .select(recommend.rankTitleList.indexOfFirst { it.selected })
                            .listener { position, rankTitle ->
                                onItemClicked(18, Pair(position, rankTitle))
                            }
                            .spanSizeOverride(defaultSpanSize)
                            .addTo(this)
                        // Same state switch as 141, but SUCCESS depends on recommend.books, and
                        // the group's full-width span is set after the carousel is added.
                        when (recommend.state) {
                            State.LOADING ->
                                LoadingItemModel()
                                    .id("loadingItem ${recommend.type} ${recommend.name} ${recommend.posId}")
                                    .spanSizeOverride(defaultSpanSize)
                                    .addTo(this)

                            State.SUCCESS -> {
                                if (recommend.books.isNotEmpty()) {
                                    GroupModel_()
                                        .id("nestedScrollableGroup ${recommend.type} ${recommend.name} ${recommend.posId}")
                                        .layout(R.layout.nested_scroll_host_group)
                                        .apply {
                                            // Cells are BookRankingItemModel at span 1 in a span-4
                                            // carousel, and setFlags runs on each before its
                                            // sensor data is set. The sensor data passes four more
                                            // positional values after the usual five: the rank as
                                            // text or null, the selected rank title's id as text
                                            // or null, then subtitle and title. Clicks report code
                                            // 1 with no blockId.
                                            add(
                                                CarouselPagerSnapModel()
                                                    .id("carouselPagerSnap ${recommend.type} ${recommend.name} ${recommend.posId}")
                                                    .usePaddingDp()
                                                    .spanCount(4)
                                                    .scrollToZero(true)
                                                    .itemDecoration(SpacingBuilder().apply {
                                                        outerLeft =
                                                            16
                                                        outerRight =
                                                            20
                                                        outerTop =
                                                            16
                                                        outerBottom =
                                                            0
                                                        setInnerSpacing(
                                                            12,
                                                            10
                                                        )
                                                    }.build())
                                                    .models(recommend.books.mapIndexed { bookIndex, item ->
                                                        BookRankingItemModel()
                                                            .id("BookRankingItemModel ${recommend.type} ${item.id}")
                                                            .book(item)
                                                            .recommend(recommend)
                                                            .realPos(bookIndex)
                                                            .apply {
                                                                setFlags()
                                                            }
                                                            .sensorData(
                                                                ItemSensorData(
                                                                    item.id.toString(),
                                                                    bookIndex,
                                                                    ref[0] + bookIndex,
                                                                    index,
                                                                    recommend.posId.toString(),
                                                                    item.rank?.toString(),
                                                                    recommend.rankTitleList.firstOrNull { it.selected }?.id?.toString(),
                                                                    item.subtitle,
                                                                    item.title,
                                                                )
                                                            )
                                                            .listener { book: Book, bookRecommend: StoreRecommend, sensor: ItemSensorData ->
                                                                this@HomeController.onItemClicked(
                                                                    1,
                                                                    Pair(book.id.toString(), bookRecommend),
                                                                    sensor = sensor
                                                                )
                                                            }
                                                            .visibleChangeListener { isVisible, sensorData ->
                                                                this@HomeController.onItemVisibleChangeListener(
                                                                    isVisible,
                                                                    sensorData
                                                                )
                                                            }
                                                            .fullVisibleChangeListener { isFull, sensorData ->
                                                                this@HomeController.onItemFullVisibleChangeListener(
                                                                    sensorData.recommendId.toString(),
                                                                    isFull,
                                                                    sensorData.recommendIndex ?: 0
                                                                )
                                                            }
                                                            .spanSizeOverride { _, _, _ ->
                                                                1
                                                            }
                                                    })
                                            )
                                        }
                                        .spanSizeOverride(defaultSpanSize)
                                        .addTo(this)
                                }
                            }

                            // ERROR needs a selected rank title: the !! throws
                            // NullPointerException if none is selected. Its clicks report code 18
                            // like the catalogue row.
                            State.ERROR ->
                                RankErrorItemModel()
                                    .id("errorItem ${recommend.type} ${recommend.name} ${recommend.posId}")
                                    .setRetry()
                                    .rankTitle(recommend.rankTitleList.firstOrNull { it.selected }!!)
                                    .index(index)
                                    .select(recommend.rankTitleList.indexOfFirst { it.selected })
                                    .listener { pos, rankTitle ->
                                        onItemClicked(18, Pair(pos, rankTitle))
                                    }
                                    .spanSizeOverride(defaultSpanSize)
                                    .addTo(this)

                            else -> {}
                        }
                        // Advances by books.size even in LOADING or ERROR, when no book cells were
                        // added.
                        ref[0] = recommend.books.size + ref[0]
                    }
                }
                // The heading gets the #FAFAFA colour and 14dp bottom padding, the only call that
                // overrides those defaults. Genre clicks report code 12 with the value the model
                // passes, and ref[0] grows by the category count.
                129 -> {
                    if (recommend.categoryNew.isNotEmpty()) {
                        getTitleModel(
                            recommend,
                            index,
                            0,
                            "#FAFAFA",
                            ScreenUtils.dpToPx(14).toInt()
                        )
                        GenresItemModel()
                            .id("genresItem ${recommend.posId} ${recommend.type}")
                            .recommend(recommend)
                            .listener {
                                onItemClicked(12, it)
                            }
                            .spanSizeOverride(defaultSpanSize)
                            .addTo(this)
                        ref[0] = recommend.categoryNew.size + ref[0]
                    }
                }

                130 -> {

                    // These three values are read before the empty check and are captured by the
                    // nested builders for the group id, the cell ids and the sensor data.
                    val typeOrdinal = recommend.type
                    val pos = recommend.posId
                    val name = recommend.name

                    if (recommend.books.isEmpty()) return@forEachIndexed
                    getTitleModel(recommend, index)
                    GroupModel_()
                        .id("nestedScrollableGroup $typeOrdinal $name $pos")
                        .layout(R.layout.nested_scroll_host_group)
                        .spanSizeOverride(defaultSpanSize)
                        .apply {
                            // carouselNoSnapBuilder receives the controller, and the cells added
                            // in its block go into it inside the group. These HomeTripleModel
                            // cells set no span override and register no visibility listeners, so
                            // this section reports clicks as code 1 but no visibility events.
                            carouselNoSnapBuilder(this@HomeController) {
                                recommend.books.forEachIndexed { bookIndex, book ->
                                    add(
                                        HomeTripleModel()
                                            .id("nestedBookItem ${book.id} $pos ${this@HomeController.pageName}")
                                            .book(book)
                                            .recommend(recommend)
                                            .sensorData(
                                                ItemSensorData(
                                                    bookId = book.id.toString(),
                                                    indexInGroup = bookIndex,
                                                    indexInPage = ref[0] + bookIndex,
                                                    recommendIndex = index,
                                                    recommendId = pos.toString(),
                                                )
                                            )
                                            .listener { clickedBook, bookRecommend, blockId, sensor ->
                                                this@HomeController.onItemClicked(
                                                    1,
                                                    Pair(clickedBook.id.toString(), bookRecommend),
                                                    blockId,
                                                    sensor
                                                )
                                            }
                                            .realPos(bookIndex)
                                    )
                                }
                            }
                        }
                        .addTo(this)
                    // Counted by book count like the other book sections, so later sections'
                    // indexInPage stays aligned even though these cells report no visibility.
                    ref[0] = recommend.books.size + ref[0]
                }

                // Every book becomes a full-width HomeMoreModel row with realPos equal to
                // bookIndex; unlike getModels, there is no point where rows give way to grid
                // cells.
                102 -> {
                    if (recommend.books.isNotEmpty()) {
                        getTitleModel(recommend, index)
                        for ((bookIndex, book) in recommend.books.withIndex()) {
                            HomeMoreModel()
                                .id("bookListItem ${book.id} ${recommend.posId} ${recommend.type} ${pageName}")
                                .book(book)
                                .recommend(recommend)
                                .sensorData(
                                    ItemSensorData(
                                        bookId = book.id.toString(),
                                        indexInGroup = bookIndex,
                                        indexInPage = ref[0] + bookIndex,
                                        recommendIndex = index,
                                        recommendId = recommend.posId.toString(),
                                    )
                                )
                                .listener { clickedBook, bookRecommend, blockId, sensor ->
                                    onItemClicked(
                                        1,
                                        Pair(clickedBook.id.toString(), bookRecommend),
                                        blockId,
                                        sensor
                                    )
                                }
                                .realPos(bookIndex)
                                .spanSizeOverride(defaultSpanSize)
                                .visibleChangeListener { isVisible, sensorData ->
                                    onItemVisibleChangeListener(isVisible, sensorData)
                                }
                                .fullVisibleChangeListener { isFull, sensorData ->
                                    onItemFullVisibleChangeListener(
                                        sensorData.recommendId.toString(),
                                        isFull,
                                        sensorData.recommendIndex ?: 0
                                    )
                                }
                                .addTo(this)
                        }
                        ref[0] = recommend.books.size + ref[0]
                    }
                }

                else -> {
                    // Types without a branch render as the span-4 grid of getModels, so only their
                    // books appear; banners, tags or channels on them are not shown.
                    ref[0] = getModels(recommend, 0, index, ref[0])
                }
            }
            // Added after every section that did not return early, including sections whose
            // content check failed. The id uses the section index, so each spacer stays distinct.
            HomeSpaceItemModel()
                .id("space $index")
                .spanSizeOverride(defaultSpanSize)
                .addTo(this)
        }

        // With no extra books the footer priority is failed, then loading, then ended, and at most
        // one footer appears.
        if (books.isEmpty()) {
            if (showLoadMoreFailed) {
                // This failed id lacks language, unlike the failed id in the extra-books branch,
                // so the footer changes id when the branch changes.
                LoadMoreFailedItemModel()
                    .id("loadMoreFailedItem")
                    .spanSizeOverride(defaultSpanSize)
                    .addTo(this)
            } else if (showLoadMore) {
                LoadMoreViewItemModel()
                    .id("loadMoreViewItem")
                    .spanSizeOverride(defaultSpanSize)
                    .addTo(this)
            } else if (showLoadMoreEnded) {
                LoadMoreEndedItemModel()
                    .id("loadMoreEndedItem $language")
                    .spanSizeOverride(defaultSpanSize)
                    .addTo(this)
            }
        }

        // With extra books there follow a heading, one row per book and a footer; here ended
        // outranks failed, which outranks loading.
        if (books.isNotEmpty()) {
            // TitleLikeItem_ uses with-prefixed setters. Its id joins title and pageName, so a new
            // title from addMoreBooks gives the heading a new id.
            TitleLikeItem_()
                .withId("MoreBooks $title$pageName")
                .withTitle(title)
                .withSpanSize(defaultSpanSize)
                .addTo(this)
            // Clicks report code 8 with the pair the model passes. Full visibility goes to
            // onItemClicked as code 1, with the book id paired with the string "0" and blockId
            // "guess", so a code 1 handler can receive a String where other senders put a
            // StoreRecommend.
            for ((index, book) in books.withIndex()) {
                // recommendIndex is the book's own index here and recommendId the fixed "10000",
                // since these books sit in no section; indexInPage continues after all section
                // items. The id carries only the book id, so a book appended twice duplicates it.
                HomeTitleModel()
                    .id("bookLikeItem ${book.id}")
                    .book(book)
                    .sensorData(
                        ItemSensorData(
                            bookId = book.id.toString(),
                            indexInGroup = index,
                            indexInPage = ref[0] + index,
                            recommendIndex = index,
                            recommendId = "10000",
                        )
                    )
                    .listener { first, second ->
                        onItemClicked(8, Pair(first, second))
                    }
                    .fullVisibleChangeListener { clickedBook, sensorData ->
                        onItemClicked(
                            1,
                            Pair(clickedBook.id.toString(), "0"),
                            "guess",
                            sensorData
                        )
                    }
                    .visibleChangeListener { isVisible, sensorData ->
                        onItemVisibleChangeListener(isVisible, sensorData)
                    }
                    .spanSizeOverride(defaultSpanSize)
                    .addTo(this)
            }
            // The ended id carries language in both branches, so it stays the same whether or not
            // extra books exist.
            if (showLoadMoreEnded) {
                LoadMoreEndedItemModel()
                    .id("loadMoreEndedItem $language")
                    .spanSizeOverride(defaultSpanSize)
                    .addTo(this)
            } else if (showLoadMoreFailed) {
                LoadMoreFailedItemModel()
                    .id("loadMoreFailedItem $language")
                    .spanSizeOverride(defaultSpanSize)
                    .addTo(this)
            } else if (showLoadMore) {
                LoadMoreViewItemModel()
                    .id("loadMoreViewItem $language")
                    .spanSizeOverride(defaultSpanSize)
                    .addTo(this)
            }
        }
    }

    /**
     * Clears all three footer flags without rebuilding; every caller in this file calls setData
     * afterwards.
     */
    fun resetLoadMoreState() {
        showLoadMore = false
        showLoadMoreEnded = false
        showLoadMoreFailed = false
    }

    /**
     * Replaces any earlier lambda; passing null stops visibility delivery.
     */
    fun setOnBookItemVisibleChangeListener(bookItemVisibleChangeListener: ((Boolean, ItemSensorData) -> Unit)?) {
        this.bookItemVisibleChangeListener = bookItemVisibleChangeListener
    }

    /**
     * Replaces the single click sink; passing null makes every click a no-op.
     */
    fun setOnEpoxyItemClickedListener(epoxyOnItemClickListener: EpoxyOnItemClickListener?) {
        this.epoxyOnItemClickListener = epoxyOnItemClickListener
    }

    companion object {
        const val TAG = "HomeController"

        // The span callbacks under IndexedFunction's kinds: 8 to 10 split a row of 12 into two,
        // three or four cells, 11 to 13 are the one-span cells of the inner carousels, and any
        // other kind takes the full row.
        @JvmStatic fun spanSizeForKind8(totalSpanCount: Int, position: Int, itemCount: Int) = 6
        /**
         * Like spanSizeForKind8, these ignore all three arguments. The values 4 and 3 match
         * spanSize4 and spanSize3, and the 1s match the inline overrides given to carousel cells.
         */
        @JvmStatic fun spanSizeForKind9(totalSpanCount: Int, position: Int, itemCount: Int) = 4
        @JvmStatic fun spanSizeForKind10(totalSpanCount: Int, position: Int, itemCount: Int) = 3
        @JvmStatic fun spanSizeForKind11(totalSpanCount: Int, position: Int, itemCount: Int) = 1
        @JvmStatic fun spanSizeForKind12(totalSpanCount: Int, position: Int, itemCount: Int) = 1
        @JvmStatic fun spanSizeForKind13(totalSpanCount: Int, position: Int, itemCount: Int) = 1
        /**
         * Returns the same 12 as the defaultSpanSize property, so this function and the property
         * give the same full width.
         */
        @JvmStatic fun defaultSpanSize(totalSpanCount: Int, position: Int, itemCount: Int) = 12
    }
}
