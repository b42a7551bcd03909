package com.velnolor.app.ui.bookdetail

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.GroupModel_
import com.velnolor.app.R
import com.velnolor.app.ui.bookdetail.epoxy_models.BookGridModel
import com.velnolor.app.ui.bookdetail.epoxy_models.CarouselPlaceholderModel
import com.velnolor.app.ui.home.model_helpers.carouselNoSnapBuilder
import com.velnolor.app.ui.bookdetail.epoxy_models.DetailBookIntroItemModel
import com.velnolor.app.ui.bookdetail.epoxy_models.DetailCatalogItemModel
import com.velnolor.app.ui.bookdetail.epoxy_models.DetailCommentAddItemModel
import com.velnolor.app.ui.bookdetail.epoxy_models.DetailCommentEmptyItemModel
import com.velnolor.app.ui.bookdetail.epoxy_models.DetailCommentItemModel
import com.velnolor.app.ui.bookdetail.epoxy_models.DetailCommentTitleItemModel
import com.velnolor.app.ui.bookdetail.epoxy_models.DetailCopyRightItemModel
import com.velnolor.app.ui.bookdetail.epoxy_models.DetailCoverHeaderItemModel
import com.velnolor.app.ui.bookdetail.epoxy_models.DetailTitleItemModel
import com.velnolor.app.ui.bookdetail.epoxy_models.DetailTopFansItemModel
import com.velnolor.app.ui.bookdetail.epoxy_models.DetailTopTips_
import com.velnolor.app.ui.bookdetail.epoxy_models.DetailTopViewPagerItemModel
import com.velnolor.app.ui.bookdetail.epoxy_models.LoadingModel
import com.velnolor.app.ui.bookdetail.epoxy_models.SpaceModel
import com.velnolor.app.ui.bookdetail.epoxy_models.TagModel
import com.velnolor.app.ui.home.ItemSensorData
import com.velnolor.app.ui.home.model_helpers.EpoxyOnItemClickListener

import comment.Comment
import app.model.Book
import app.model.BookDetailScoreInfo
import app.model.BookDetailViewPagerInfo
import app.model.NewBookInfo
import app.model.RewardTopThree
import app.model.SameAuthorBooks
import app.model.Score
import app.model.ScoreInfo
import bookset.BookSetEndRecommendList

/**
 * Each optional section is tied to a nullable field, and buildModels leaves the section out while
 * that field is null.
 */
class DetailController : EpoxyController() {

    companion object {
        const val TAG = "DetailController"
    }

    private var book: Book? = null
    private var mTopBooksInfo: BookDetailViewPagerInfo? = null
    private var curComments: MutableList<Comment>? = null
    private var recommend: BookSetEndRecommendList? = null
    private var sameAuthorBooks: SameAuthorBooks? = null
    private var rewardTopThree: RewardTopThree? = null
    /**
     * A zeroed score used until setUserScoreInfo supplies one; it is also the first value of
     * bookDetailScoreInfo.
     */
    private var userScoreInfo: Score = Score(
        false,
        0,
        0L,
        ScoreInfo(0,0,0)
    )

    /**
     * When true, one LoadingModel replaces every row below the top pager.
     */
    private var showLoading = false
    private var showMoreCopyRight = false
    /**
     * Count passed to setComments and used as the score count in bookDetailScoreInfo. It is not
     * derived from curComments, so it can differ from the list size.
     */
    private var commentNum = 0
    /**
     * Recomputed by setBook, setComments and setUserScoreInfo from userScoreInfo, the book's score
     * and commentNum. Before any of them runs it holds score 0f and count 0.
     */
    private var bookDetailScoreInfo = BookDetailScoreInfo(userScoreInfo, 0f, 0)
    private var bookExtension: NewBookInfo =
        NewBookInfo(false, 0, 0, "0", 0, "0", "0")

    private var epoxyOnItemClickListener: EpoxyOnItemClickListener? = null
    private var bookItemVisibleChangeListener: ((Boolean, ItemSensorData) -> Unit)? = null
    private var bookItemFullVisibleChangeListener: ((String, Boolean, Int) -> Unit)? = null
    /**
     * Public, and called only when a comment row's reply button is tapped.
     */
    var bookCommentMoreClick: ((View, Comment, Int) -> Unit)? = null

    private fun onItemClicked(
        itemId: Int,
        data: Any? = null,
        ext: String? = null,
        sensorData: ItemSensorData? = null
    ) {
        epoxyOnItemClickListener?.onClick(itemId, data, ext, sensorData)
    }

    /**
     * The third argument is always 0 from this controller.
     */
    private fun onItemFullVisibleChangeListener(bookId: String, isVisible: Boolean) {
        bookItemFullVisibleChangeListener?.invoke(bookId, isVisible, 0)
    }

    private fun onItemVisibleChangeListener(isVisible: Boolean, sensorData: ItemSensorData) {
        bookItemVisibleChangeListener?.invoke(isVisible, sensorData)
    }

    /**
     * Returns 4 for every position, whatever the total span count.
     */
    private val defaultSpanSize = EpoxyModel.SpanSizeOverrideCallback { _, _, _ -> 4 }

    private val spanSize1 = EpoxyModel.SpanSizeOverrideCallback { _, _, _ -> 1 }

    /**
     * Adds nothing while book is null, so data stored before setBook first appears on the build
     * that setBook requests. The order of add calls is the on-screen order.
     */
    override fun buildModels() {
        book?.let { book ->

            mTopBooksInfo?.let {
                // Sits outside the showLoading check, so the pager stays visible while loading.
                // setTopBooks does not request a build, so the pager appears only on the next
                // build that another setter triggers.
                add(DetailTopViewPagerItemModel().apply {
                    defaultId()
                    bookDetailViewPagerInfo(it)
                    listenerSelect {
                        onItemClicked(28, it)
                    }
                    withSpanSize(defaultSpanSize)
                })
            }

            if (showLoading) {
                add(LoadingModel().apply {
                    defaultId()
                    withSpanSizeOverride(defaultSpanSize)
                })
            } else {
                add(DetailCoverHeaderItemModel().apply {
                    withCoverHeaderId()
                    book(book)
                    listener {
                        onItemClicked(11)
                    }
                    withSpanSizeOverride(defaultSpanSize)
                })

                // True only when originType is 1, originCount is above 0 and originUrl is
                // non-empty. For example, originType 1 with originCount 0 gives false. The model
                // is added either way and receives the flag through its constructor.
                val isShowTopTips = book.originType == 1 && book.originCount > 0 && book.originUrl.isNotEmpty()
                add(DetailTopTips_(isShowTopTips).apply {
                    defaultId()
                    callback {
                        onItemClicked(6)
                    }
                    withSpanSizeOverride(defaultSpanSize)
                })

                add(SpaceModel().apply {
                    id("detailSpaceItem BookHeader")
                    withSpanSizeOverride(defaultSpanSize)
                })

                add(DetailBookIntroItemModel().apply {
                    defaultId()
                    book(book)
                    listener {
                    }
                    setSpanSize(defaultSpanSize)
                })

                add(DetailCatalogItemModel().apply {
                    defaultId()
                    book(book)
                    listener {
                        onItemClicked(10)
                    }
                    setSpanSize(defaultSpanSize)
                })

                val tags = book.tags
                if (tags.isNotEmpty()) {

                    // Splits on commas first and falls back to semicolons only when no comma split
                    // happened. "a,b" gives [a, b]. "a;b" yields one piece on commas, so it is
                    // re-split into [a, b]. A single tag "a" stays [a].
                    var tagArr = tags.split(",")
                    if (tagArr.size == 1) {
                        tagArr = tags.split(";")
                    }
                    if (tagArr.isNotEmpty()) {
                        // A horizontal group that holds a placeholder model and a non-snapping
                        // carousel of tag chips, spanning the full width.
                        add(GroupModel_().apply {
                            id("bookDetailTags")
                            layout(R.layout.horizontal_linear_group)
                            add(CarouselPlaceholderModel().apply {
                                defaultId()
                            })
                            carouselNoSnapBuilder(this@DetailController) {
                                id("detailTagsCarousel")
                                paddingDp(0)
                                for ((index, tagName) in tagArr.withIndex()) {
                                    add(TagModel().apply {
                                        // The index is part of the id, so a repeated tag such as
                                        // "a,a" still gets distinct ids "detailTagItem a 0" and
                                        // "detailTagItem a 1".
                                        id("detailTagItem $tagName $index")
                                        tag(tagName)
                                        // This tagName is the listener's own argument and shadows
                                        // the loop variable. That value is what gets forwarded
                                        // with id 9.
                                        listener { tagName ->
                                            this@DetailController.onItemClicked(9,tagName)
                                        }
                                    })
                                }
                            }
                            spanSizeOverride(this@DetailController.defaultSpanSize)
                        })
                    }
                }

                rewardTopThree?.let {
                    // This spacer is added only when the book has no tags, that is, when the tag
                    // group above was not built.
                    if (this@DetailController.book?.tags.isNullOrEmpty()) {
                        add(SpaceModel().apply {
                            id("detailSpaceItem tags")
                            withSpanSizeOverride(defaultSpanSize)
                        })
                    }
                    add(DetailTopFansItemModel().apply {
                        withDefaultId()
                        rewardTopThree(it)
                        listenerSendGift {
                            onItemClicked(7)
                        }
                        listenerLookTopFans {
                            onItemClicked(8)
                        }
                        withSpanSize(defaultSpanSize)
                    })
                }



                // Added on every non-loading build, whether or not fans or recommendations exist.
                add(SpaceModel().apply {
                    id("detailSpaceItem fans")
                    withSpanSizeOverride(defaultSpanSize)
                })

                // The title row and grid appear only when the list holds at least one book, and
                // the title row shows the current book's title.
                recommend?.let { rec ->
                    if (rec.books.isNotEmpty()) {
                        add(DetailTitleItemModel().apply {
                            withDefaultId()
                            title(book.title)
                            withSpanSize(defaultSpanSize)
                        })

                        rec.books.withIndex().forEach {
                            add(BookGridModel().apply {
                                // The bookId and index together keep ids unique even if the same
                                // book is listed twice.
                                id("detailRecommendBookItem ${it.value.bookId} ${it.index}")
                                book(it.value)
                                recommendList(rec)
                                index(it.index)
                                // The index is passed as both the second and third arguments,
                                // followed by 0 and the recommend list's id as a string.
                                itemSensorData(ItemSensorData(it.value.bookId.toString(), it.index, it.index, 0, rec.id.toString()))
                                // The click payload pairs the clicked book's id as a string with
                                // the whole recommend list.
                                onItemClick { item, recommendList, sensorData ->
                                    onItemClicked(1, Pair(item.bookId.toString(), recommendList), sensorData = sensorData)
                                }
                                onItemVisibleChange { isVisible, sensorData ->
                                    onItemVisibleChangeListener(isVisible!!, sensorData!!)
                                }
                                // The book id comes from the enclosing forEach item, not from the
                                // callback's arguments.
                                onItemFullVisibleChange { isVisible, sensorData ->
                                    val bookId = it.value.bookId.toString()
                                    onItemFullVisibleChangeListener(bookId, isVisible!!)
                                }
                                withSpanSizeOverride(spanSize1)
                            })
                        }
                    }
                }

                // The section appears as soon as curComments is non-null, even when the list is
                // empty. An empty list gets the empty-state row in place of comment rows.
                curComments?.let { comments ->
                    if (this@DetailController.book?.tags.isNullOrEmpty()) {
                        add(SpaceModel().apply {
                            id("detailSpaceItem comments")
                            withSpanSizeOverride(defaultSpanSize)
                        })
                    }
                    add(DetailCommentTitleItemModel().apply {
                        withTitleId()
                        listener {
                            onItemClicked(5)
                        }
                        withSpanSizeOverride(defaultSpanSize)
                    })
                    val scoreInfo = bookDetailScoreInfo
                    add(DetailCommentAddItemModel().apply {
                        defaultId()
                        bookDetailScoreInfo(scoreInfo)
                        listener {
                            onItemClicked(3)
                        }
                        commentListener {
                            onItemClicked(5)
                        }
                        setSpanSize(defaultSpanSize)
                    })

                    // comments is already non-null here, so this branch is decided only by whether
                    // the list is empty.
                    if (!comments.isNullOrEmpty()) {
                        comments.withIndex().forEach {
                            add(DetailCommentItemModel().apply {
                                // The comment id and index make each row id unique, even for two
                                // comments with the same id.
                                withId("detailCommentItem ${it.value.id} ${it.index}")
                                comment(it.value)
                                index(it.index)
                                // Dispatches on the tapped view's id. The like button sends id 2
                                // with Pair(index, comment), the reply button calls
                                // bookCommentMoreClick, and any other view is ignored.
                                listener { view, comment, index ->
                                    if (view.id == R.id.like_button) {
                                        onItemClicked(2, Pair(index, comment))
                                    } else if (view.id == R.id.reply_button) {
                                        bookCommentMoreClick?.invoke(view, comment!!, index!!)
                                    }
                                }
                                withSpanSizeOverride(defaultSpanSize)
                            })
                        }
                    } else {
                        add(DetailCommentEmptyItemModel().apply {
                            defaultId()
                            setSpanSize(defaultSpanSize)
                        })
                    }
                }

                add(SpaceModel().apply {
                    id("detailSpaceItem copyright")
                    withSpanSizeOverride(defaultSpanSize)
                })
                add(DetailCopyRightItemModel().apply {
                    withCopyRightId()
                    book(book)
                    showMore(showMoreCopyRight)
                    // Stores the new expanded flag and rebuilds, so the next pass hands the
                    // updated value to showMore.
                    listener {
                        showMoreCopyRight = it!!
                        requestModelBuild()
                    }
                    listenerReport {
                        onItemClicked(6)
                    }
                    withSpanSizeOverride(defaultSpanSize)
                })
            }
        }
    }

    /**
     * Score info is rebuilt with the current userScoreInfo and commentNum. For example, with
     * commentNum 12 and book.score 4.5 it becomes BookDetailScoreInfo(userScoreInfo, 4.5f, 12).
     */
    fun setBook(book: Book) {
        this.book = book
        val scoreInfo = userScoreInfo
        val scoreCount = commentNum
        val scoreValue = book.score
        bookDetailScoreInfo = BookDetailScoreInfo(scoreInfo, scoreValue, scoreCount)
        requestModelBuild()
    }

    fun setBookExtension(newBook: NewBookInfo) {
        bookExtension = newBook
        requestModelBuild()
    }

    /**
     * The list and count are stored even without a book. In that case the method returns before
     * updating score info or rebuilding, and setBook later picks up commentNum.
     */
    fun setComments(comments: MutableList<Comment>?, commentNum: Int) {
        this.curComments = comments
        this.commentNum = commentNum
        book?.let {
            bookDetailScoreInfo = BookDetailScoreInfo(userScoreInfo, it.score, commentNum)
        } ?: return
        requestModelBuild()
    }

    /**
     * Returns before storing anything when no book is set, so a score that arrives early is
     * dropped. By contrast, setRecommend, setSameAuthorBooks and setTopFans keep their data.
     */
    fun setUserScoreInfo(scoreInfo: Score) {
        book ?: return
        this.userScoreInfo = scoreInfo
        bookDetailScoreInfo = BookDetailScoreInfo(scoreInfo, book?.score ?: 0f, commentNum)
        requestModelBuild()
    }

    /**
     * The data is stored first, and a rebuild is requested only once a book exists. Without a
     * book, the stored list shows on the build that setBook triggers.
     */
    fun setRecommend(recommend: BookSetEndRecommendList) {
        this.recommend = recommend
        book ?: return
        requestModelBuild()
    }

    fun setSameAuthorBooks(sameAuthorBooks: SameAuthorBooks) {
        this.sameAuthorBooks = sameAuthorBooks
        book ?: return
        requestModelBuild()
    }

    fun setTopFans(rewardTopThree: RewardTopThree) {
        this.rewardTopThree = rewardTopThree
        book ?: return
        requestModelBuild()
    }

    /**
     * No rebuild is requested here, so the pager waits for the next build.
     */
    fun setTopBooks(bookDetailViewPagerInfo: BookDetailViewPagerInfo) {
        this.mTopBooksInfo = bookDetailViewPagerInfo
    }

    fun setOnBookItemFullVisibleChangeListener(bookItemFullVisibleChangeListener: ((String, Boolean, Int) -> Unit)?) {
        this.bookItemFullVisibleChangeListener = bookItemFullVisibleChangeListener
    }

    fun setOnBookItemVisibleChangeListener(bookItemVisibleChangeListener: ((Boolean, ItemSensorData) -> Unit)?) {
        this.bookItemVisibleChangeListener = bookItemVisibleChangeListener
    }

    fun setOnEpoxyItemClickedListener(epoxyOnItemClickListener: EpoxyOnItemClickListener?) {
        this.epoxyOnItemClickListener = epoxyOnItemClickListener
    }

    fun hasBookData(): Boolean {
        return book != null
    }

    /**
     * Does nothing when there are no comments or no book. Otherwise position must be between 0 and
     * size - 1, or removeAt throws. commentNum and the score info are left unchanged.
     */
    fun removeCommentAt(position: Int) {
        val comments = curComments
        if (comments.isNullOrEmpty() || book == null) {
            return
        }
        curComments?.removeAt(position)
        requestModelBuild()
    }


    /**
     * Always rebuilds, but buildModels still adds nothing while book is null.
     */
    fun showLoading(showLoading: Boolean) {
        this.showLoading = showLoading
        requestModelBuild()
    }

    /**
     * Rebuilds NewBookInfo with the first six values copied from the old one and ticketNum as the
     * seventh, for example ("0", ...) becoming (..., "15") for ticketNum "15".
     */
    fun updateExtension(ticketNum: String) {
        val oldInfo = bookExtension!!
        bookExtension = oldInfo.run {
            NewBookInfo(this.isNewBook, newBookLimitTime, voteNumber, fuzzyVoteNumber, rewardNum, fuzzyRewardNum, ticketNum)
        }
        requestModelBuild()
    }
}
