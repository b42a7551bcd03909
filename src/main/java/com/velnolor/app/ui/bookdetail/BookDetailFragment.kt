/*
 * Shows one book's detail page. onAttach reads the book id from the arguments. onViewCreated then
 * builds an Epoxy DetailController over a four-column grid and wires each RxJava subject of the
 * view models to a handler object on the main thread. The handlers and click actions receive the
 * fragment itself and reach its view models, controller and status layout through the public
 * accessors, so those must exist before any subject emits. Visibility tracking runs only between
 * onResume and onPause, results from started activities trigger reloads, and toolbar menu clicks
 * go through the static onToolbarMenuItemClick.
 */
package com.velnolor.app.ui.bookdetail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.velnolor.app.ui.main.AppViewModelFactory
import androidx.recyclerview.widget.GridLayoutManager
import app.framework.common.ui.reader_group.extra.SpacingItemDecoration
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.jakewharton.rxbinding3.view.clicks
import resource.Resource
import com.velnolor.app.BaseBindingFragment
import com.velnolor.app.R
import com.velnolor.app.ui.comment.dialog.epoxy_models.ChapterNavigator
import com.velnolor.app.ui.download.ChapterDownloadActivity
import com.velnolor.app.ui.gift.RewardActionListener
import com.velnolor.app.ui.home.SensorsAnalyticsViewModel
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import databinding.BookDetailFragBinding
import com.velnolor.app.ui.payment.LoadingDialog
import group.deny.app.analytics.SensorsAnalytics
import group.deny.highlight.HighlightManager
import app.book.db.ViewModelHelper
import app.tasks.FolderItemClickListener
import app.model.Book
import org.json.JSONObject
import io.reactivex.android.schedulers.AndroidSchedulers
import app.ui.layout.StatusLayoutController
import java.util.concurrent.TimeUnit
import app.util.UiUtils
import com.velnolor.app.ui.bookdetail.FragmentClickListener as EpoxyItemClickListener

class BookDetailFragment : BaseBindingFragment<BookDetailFragBinding>(),
    RewardActionListener, ScreenAutoTracker {

    /**
     * Stays empty until onAttach copies the "book_id" argument. mViewModel parses it with toInt on
     * first use, so it must be numeric by then, while onResume falls back to 0 through
     * toIntOrNull.
     */
    @JvmField
    var bookId: String = ""
    /**
     * Read by the request 666 result branch for the chapter navigator's name; while it is null
     * that call passes a null name.
     */
    @JvmField
    var bookDetail: Book? = null
    /**
     * Null until onViewCreated creates the status controller. mStateHelper dereferences it with
     * !!, so any use of mStateHelper before then throws.
     */
    var statusPresenter: StatusLayoutController? = null
    lateinit var controller: DetailController
    var initialized = false
    @JvmField
    var highlightHelper: HighlightManager? = null
    val totalComments by lazy { TotalCommentsAction() }
    /**
     * Bundle.getInt gives 0 for an absent key and the elvis covers a missing bundle, so 0 means no
     * recommend id and onViewCreated skips the cache lookup for it.
     */
    val recommendId by lazy {
        arguments?.getInt("recommend_id") ?: 0
    }
    /**
     * Empty when absent; a non-blank value takes priority over recommendId as the top-book cache
     * key.
     */
    val rankType by lazy {
        arguments?.getString("rank_type") ?: ""
    }
    private val sourcePageArgument by lazy {
        arguments?.getString("source_page") ?: "other"
    }

    /** The page this screen was opened from, for the base class's tracking. */
    override fun getSourcePage(): String = sourcePageArgument
    var cachedText = ""

    /** The app link of the author's other books, kept while that list is shown (OtherBooksHandler). */
    var otherBooksLink: String = ""

    /** Shown while the share link is fetched (ShareInfoHandler). */
    val loadingDialog: Lazy<com.velnolor.app.ui.share.LoadingDialog> =
        lazy { com.velnolor.app.ui.share.LoadingDialog(requireContext(), R.style.Theme_AppCompat_Dialog_Loading_Transparent) }

    /**
     * Built on first access with the parsed book id and a second argument of 0. In this class the
     * first access is in onViewCreated, after onAttach has set bookId.
     */
    val mViewModel by lazy {
        val factory = BookDetailViewModelFactory(bookId.toInt(), 0)
        ViewModelProvider(this, factory)[BookDetailViewModel::class.java]
    }

    val mScoreViewModel by lazy {
        ViewModelProvider(this, AppViewModelFactory)[ScoreViewModel::class.java]
    }
    private val mLoadingDialog by lazy { LoadingDialog(requireContext()).apply { message = this@BookDetailFragment.getString(R.string.loading_message) } }
    val mReportBookViewModel by lazy {
        ViewModelProvider(
            this,
            AppViewModelFactory
        )[ReportBookViewModel::class.java]
    }
    /**
     * Declared with = rather than by, so this property holds the Lazy itself and callers read
     * .value to get the view model.
     */
    val saViewModel = lazy {
        ViewModelProvider(this, AppViewModelFactory)[SensorsAnalyticsViewModel::class.java]
    }
    /**
     * Created on first use in onViewCreated, where its threshold is set; onResume and onPause
     * attach and detach it.
     */
    private val epoxyVisibilityTracker: EpoxyVisibilityTracker by lazy(EpoxyVisibilityTrackerFactory)

    // The handler classes reach the fragment's parts under these names.
    val bookViewModel get() = mViewModel
    val scoreViewModel get() = mScoreViewModel
    val reportBookViewModel get() = mReportBookViewModel
    /**
     * Reads the lateinit controller, so it throws UninitializedPropertyAccessException before
     * onViewCreated assigns it.
     */
    val epoxyController get() = controller
    val mStateHelper: StatusLayoutController get() = statusPresenter!!

    /**
     * Inflates with attachToRoot false, so the returned view is not yet added to the container.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?)
            = BookDetailFragBinding.bind(inflater.inflate(R.layout.book_detail_frag, container, false))

    override fun getScreenUrl() = "details"
    override fun getTrackProperties(): JSONObject = UiUtils.trackProperties("\$title", "details")

    /**
     * Sets bookId before onViewCreated builds the view model from it. With no arguments bundle the
     * field keeps its current value; a bundle without the key sets it to the empty string.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let { bookId = it.getString("book_id") ?: "" }
    }

    override fun onPause() {
        super.onPause()
        // While paused the list is detached, so no visibility or impression callbacks fire until
        // onResume attaches it again.
        epoxyVisibilityTracker.detach(binding.bookDetailList)
    }

    override fun onResume() {
        super.onResume()
        epoxyVisibilityTracker.attach(binding.bookDetailList)
        // Asks for the reader's score on every resume; a non-numeric id is sent as 0.
        mScoreViewModel.searchScore(bookId.toIntOrNull() ?: 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bookId = bookId
        // Logs a content-view event with the id read in onAttach, once for each view creation.
        SensorsAnalytics.mFbLogger.logEvent("fb_mobile_content_view", bundleOf(
                "fb_content_type" to "product",
                "fb_content_id" to bookId,
                "fb_currency" to "USD"
            ))
        binding.toolbar.setNavigationOnClickListener(BackOrRetryClickListener(this,0))
        binding.toolbar.inflateMenu(R.menu.book_detail_menu)
        binding.toolbar.setOnMenuItemClickListener(FolderItemClickListener(this,19))
        // The controller must exist before its listeners are set and before the grid's span lookup
        // and adapter below read it.
        controller = DetailController().apply { bookCommentMoreClick = CommentMoreTipsHandler(this@BookDetailFragment) }
        controller.setOnEpoxyItemClickedListener(EpoxyItemClickListener(this, 0))
        controller.setOnBookItemVisibleChangeListener(SensorVisibilityHandler(this@BookDetailFragment))
        controller.setOnBookItemFullVisibleChangeListener(RecommendSensorHandler(this@BookDetailFragment))
        // Top books are cached by rank type, or else by recommend id
        if (rankType.isNotBlank()) {
            // Example: rank_type "weekly" looks up topBookCache["weekly"]. With no rank type and
            // recommend_id 12 the key is "12", and with neither no top books are set. A missing
            // entry, or one whose get() returns null, also leaves them unset.
            CategoryWithTitleItemAdapter.topBookCache[rankType]?.get()?.let { topBooks ->
                controller.setTopBooks(topBooks)
            }
        } else {
            if (recommendId != 0) {
                CategoryWithTitleItemAdapter.topBookCache[recommendId.toString()]?.get()?.let { topBooks ->
                    controller.setTopBooks(topBooks)
                }
            }
        }

        // An item counts as partially visible once 75 percent of it is on screen.
        epoxyVisibilityTracker.partialImpressionThresholdPercentage = 75
        binding.bookDetailList.run {
            setItemViewCacheSize(20)
            // Four spans per row, and the controller's spanSizeLookup gives each model its width.
            // For example, a span size of 1 puts four items in a row, and 4 fills the whole row.
            val manager = GridLayoutManager(requireContext(), 4).apply {
                spanSizeLookup = controller.spanSizeLookup
            }
            layoutManager = manager
            adapter = controller.adapter
            addItemDecoration(SpacingItemDecoration(2))
            addOnScrollListener(TitleScrollListener(this@BookDetailFragment, manager))
        }
        binding.bookDetailAdd.isEnabled = true

        // Bound to the view's lifecycle rather than the fragment's, so it follows each view
        // recreation. Storing it in statusPresenter makes mStateHelper usable from here on.
        val statusController = StatusLayoutController(binding.statusLayout)
        statusController.showEmptyState(R.drawable.img_list_empty_state, getString(R.string.there_is_nothing))
        statusController.showErrorWithRetry(getString(R.string.something_went_wrong), BackOrRetryClickListener(this,1))
        val lifecycleOwner = viewLifecycleOwner
        statusController.lifecycleOwner = lifecycleOwner
        lifecycleOwner.lifecycle.addObserver(statusController)
        statusPresenter = statusController

        // Each subscription is added to disposables so it can be disposed together with the rest.
        binding.bookDetailRead.clicks().subscribe(ReadClickAction(this)).also { disposables.add(it) }
        binding.bookDetailAdd.clicks().subscribe(AddToLibraryAction(this)).also { disposables.add(it) }
        binding.bookDetailDownload.clicks().subscribe(DownloadClickAction(this)).also { disposables.add(it) }
        // hide() gives the handlers a plain Observable, so they cannot push values into the
        // subject. observeOn moves each value to the main thread before the handler touches views.
        mReportBookViewModel.errorSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(BlockUserHandler(this)).also { disposables.add(it) }
        mViewModel.stateSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(LibraryFullHandler(this)).subscribe().also { disposables.add(it) }
        mViewModel.bookSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(BookHandler(this)).also { disposables.add(it) }
        mViewModel.commentSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CommentHandler(this)).also { disposables.add(it) }
        mViewModel.userSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(RecommendHandler(this)).also { disposables.add(it) }
        mViewModel.loadingSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(BookFavHandler(this)).also { disposables.add(it) }
        mViewModel.extensionSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(BookErrorHandler(this)).also { disposables.add(it) }
        mViewModel.favoriteSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(OtherBooksHandler(this)).also { disposables.add(it) }
        mReportBookViewModel.reportResultSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ReportResultHandler(this)).also { disposables.add(it) }
        mReportBookViewModel.loadingSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ReportCommentResultHandler(this)).also { disposables.add(it) }
        mViewModel.replySubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(VoteResultHandler(this)).subscribe().also { disposables.add(it) }
        // throttleFirst passes the first click and drops the rest for one second. For example,
        // clicks at 0, 300 and 1200 ms reach the handler at 0 and 1200. Throttling happens before
        // the hop to the main thread.
        mViewModel.voteClickSubject.hide()
            .throttleFirst(1000L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(ClickVoteProofreadHandler(this)).subscribe().also { disposables.add(it) }
        mViewModel.refreshSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(ShareInfoHandler(this)).subscribe().also { disposables.add(it) }
        mViewModel.shareSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(RewardInfoHandler(this)).subscribe().also { disposables.add(it) }
        mViewModel.errorSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(DeleteMessageHandler(this)).subscribe().also { disposables.add(it) }
        mViewModel.chapterSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(ExtensionInfoHandler(this)).subscribe().also { disposables.add(it) }
        // DeleteResultAction is passed without the fragment, so it gets no reference to this
        // screen.
        mViewModel.resultSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(DeleteResultAction).subscribe().also { disposables.add(it) }
        mScoreViewModel.scoreSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(UserScoreInfoHandler(this)).subscribe().also { disposables.add(it) }
        mScoreViewModel.scoreResultSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(SearchScoreHandler(this)).subscribe().also { disposables.add(it) }
        mViewModel.likeSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(ReportDialogHandler(this)).subscribe().also { disposables.add(it) }
    }

    /**
     * Acts only on RESULT_OK; any other result, or an unlisted request code, does nothing beyond
     * the superclass call.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 665 && resultCode == Activity.RESULT_OK) {
            mViewModel.loadBook(bookId)
        } else if (requestCode == 777 && resultCode == Activity.RESULT_OK) {
            mViewModel.requestRewardTopThree()
        } else if (requestCode == 776 && resultCode == Activity.RESULT_OK) {
            mViewModel.observerComment()
        } else if (requestCode == 666 && resultCode == Activity.RESULT_OK) {
            // Reloads the book first, then opens the chapter navigator for it. The id must parse
            // as an Int here, and bookDetail?.name is null if no book has been received yet.
            mViewModel.loadBook(bookId)
            ChapterDownloadActivity.DEFAULT_VALUE.run {
                ChapterNavigator.start(requireContext(), bookId.toInt(), bookDetail?.name)
            }
        }
    }

    /**
     * Plays the gift animation with the page value, then re-requests the top-three reward list.
     */
    override fun onPageChanged(currentPage: Int) {
        ViewModelHelper.showImageWithAnimation(binding.giftSuccessFrame, binding.giftSuccessImage, currentPage, this)
        mViewModel.requestRewardTopThree()
    }

    override fun onShowMessage(message: String?) {
        ViewModelHelper.showImageWithAnimation(binding.giftSuccessFrame, binding.giftSuccessImage, R.drawable.ic_gift_vote_ticket_num, this)
        // A null message still plays the animation but leaves the controller's extension text
        // unchanged.
        if (message != null) {
            controller.updateExtension(message)
        }
    }

    override fun onShowError(message: String) {
        ViewModelHelper.showImageUrlWithAnimation(binding.giftSuccessFrame, binding.giftSuccessImage, message, this)
    }

    /** Opens the comment editor for this book (type 1: a comment on the book); a posted one refreshes the reader's score here. */
    fun openCommentEditor() = CommentNewAction(this)()

    /** Opens this book's gift dialog from the detail page (a sent gift plays on this page). */
    fun showRewardDialog() = GiftSendAction(this)()

    /** Opens the gift dialog of type 2 (the vote) the same way. */
    fun showVoteDialog() = GiftDialogAction(this)()

    companion object{
        const val INITIAL_VALUE = 0
        /** The class-init marker the Java click listeners read before touching the fragment. */
        const val `$r8$clinit` = 0
        const val DEFAULT_CODE = 0

        // @JvmStatic lets Java callers invoke it with the fragment. Item ids other than report and
        // share only reach the auto-track call at the end.
        @JvmStatic
        fun onToolbarMenuItemClick(fragment: BookDetailFragment, item: MenuItem){
            // Emits a loading Resource on refreshSubject, whose main-thread observer is
            // ShareInfoHandler, so the share flow sees a loading state before the request starts.
            fun startLoading() = with(fragment) {
                mViewModel.refreshSubject.onNext(Resource.loading())
            }
            when (item.itemId) {
                R.id.book_detail_report -> {
                    with(fragment.mViewModel){
                        // Inside with(mViewModel), bookId and disposables resolve to the view
                        // model's own members, since the companion has no fragment instance in
                        // scope. The request's lifetime is therefore tied to the view model, not
                        // to the fragment.
                        val reportInfo = bookRepository.getReportInfo(bookId).doOnSuccess(ReportInfoSuccessHandler(this))
                        reportInfo.doOnError(ReportInfoErrorHandler(this))
                            .subscribe().also { disposables.add(it) }
                    }
                    // The same report-click event goes to both analytics loggers with position
                    // "title".
                    SensorsAnalytics.mFbLogger.logEvent("detail_report_click", bundleOf("position" to "title"))
                    SensorsAnalytics.mAnalytics.analytics.logEvent(bundleOf("position" to "title"), "detail_report_click")
                }
                R.id.book_detail_share -> {
                    startLoading()
                    with(fragment.mViewModel){
                        // doOnSuccess then doOnError means exactly one handler runs per request.
                        // subscribe() has no error consumer, so after the error handler runs the
                        // failure also reaches RxJava's global error handler.
                        val shareInfo = searchRepository.getShareInfo(1, bookId).doOnSuccess(ShareInfoSuccessHandler(this))
                        shareInfo.doOnError(ShareInfoErrorHandler(this))
                            .subscribe().also { disposables.add(it) }
                    }
                    SensorsAnalytics.trackShare("detail")
                }
            }
            // Runs for every item, whether or not a branch above matched it.
            SensorsDataAutoTrackHelper.trackMenuItem(item)
        }
    }
}
