/*
 * Shows one rank group's rankings, chosen by the "rank_group_id" argument, as a tab row above a
 * paged Epoxy list of books for the selected tab. The rankingTabs stream fills the tabs, applies
 * any pending rank choice held by MainViewModel and then calls loadRankingList(1). loadRankingList
 * starts a repository request, and the rankingBooks stream drives the list, its load-more footer
 * and the status layouts. onViewCreated must run before any load, because loadRankingList uses the
 * lateinit controller and loadMoreListener. The visibility tracker is attached only between
 * onResume and onPause, and it feeds book exposure analytics.
 */
package com.velnolor.app.ui.ranking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.OneShotPreDrawListener
import androidx.lifecycle.ViewModelProvider
import com.velnolor.app.ui.main.AppViewModelFactory
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.framework.common.ui.reader_group.sameauthor.SameAuthorResultHandler
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.velnolor.app.ui.home.tag.TagBookListActivity
import resource.Resource
import app.util.UiUtils
import com.velnolor.app.BaseBindingFragment
import com.velnolor.app.R
import com.velnolor.app.ui.bookdetail.BookDetailFunctionAdapter
import com.velnolor.app.ui.comment.dialog.CommentLoadMoreScrollListener
import com.velnolor.app.ui.exclusive.ExclusiveCallback
import com.velnolor.app.ui.home.ItemSensorData
import com.velnolor.app.ui.home.SensorsAnalyticsViewModel
import com.velnolor.app.ui.login.email.IndexedCallback
import com.velnolor.app.ui.login.email.ReaderLauncher
import com.velnolor.app.ui.main.MainViewModel
import com.velnolor.app.ui.mine.Function1Consumer
import com.velnolor.app.ui.ranking.adapter.RankingTabAdapter
import com.velnolor.app.ui.ranking.RankingVisibilityRunnable as DownloadTaskRunnable
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import app.model.RankBook
import listener.BannerVisibleListener
import app.databinding.FragmentRankingBinding
import group.deny.app.analytics.SensorsAnalytics
import io.reactivex.android.schedulers.AndroidSchedulers
import org.json.JSONObject
import resource.EmptyState
import resource.ErrorState
import resource.LoadingState
import resource.ResultEnd
import resource.SuccessState
import app.ui.layout.StatusLayoutController
import app.book.db.UiTextUtils
import java.util.concurrent.TimeUnit
import kotlin.math.max

class RankingFragment : BaseBindingFragment<FragmentRankingBinding>(),
    ScreenAutoTracker {

    /**
     * Status view for the tab area (tabStatusLayout); bookStateHelper does the same for the book
     * list area.
     */
    lateinit var stateHelper: StatusLayoutController
    lateinit var bookStateHelper: StatusLayoutController
    /**
     * Set in onViewCreated; loadRankingList and both subscriptions read these lateinit fields, so
     * using them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var controller: RankingController
    lateinit var loadMoreListener: CommentLoadMoreScrollListener
    lateinit var modelBuildListener: ExclusiveCallback

    /**
     * Null only when there is no arguments bundle; a bundle without the key gives 0. It selects
     * the tab group and goes into analytics, where a null becomes the text "null".
     */
    private val rankGroupId: Int? by lazy { arguments?.getInt("rank_group_id", 0) }
    val viewModel: RankingViewModel by lazy {
        ViewModelProvider(this, AppViewModelFactory).get(RankingViewModel::class.java)
    }
    /**
     * Scoped to the activity rather than this fragment, so the pending rank selection and tab
     * reselect events are shared with the hosting screen.
     */
    val mainViewModel: MainViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            AppViewModelFactory
        ).get(MainViewModel::class.java)
    }
    private val analyticsViewModel: SensorsAnalyticsViewModel by lazy {
        ViewModelProvider(this, AppViewModelFactory).get(SensorsAnalyticsViewModel::class.java)
    }
    val tabAdapter: RankingTabAdapter by lazy { RankingTabAdapter() }
    val epoxyVisibilityTracker: EpoxyVisibilityTracker by lazy { EpoxyVisibilityTracker() }
    /**
     * Built once with this fragment and re-posted as a one-shot pre-draw action on every resume.
     */
    private val refreshRunnable: DownloadTaskRunnable by lazy { DownloadTaskRunnable(this) }

    companion object {
        const val NO_TAB_ID = 0
    }


    /**
     * Screen name and properties for Sensors Analytics auto tracking of this screen.
     */
    override fun getScreenUrl(): String = "main_ranking"

    override fun getTrackProperties(): JSONObject? =
        UiUtils.trackProperties("\$title", "main_ranking")

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentRankingBinding {
        // Inflated without attaching to the container; the fragment's view is the returned root.
        val inflate = inflater.inflate(R.layout.ranking_frag, container, false)
        val fragmentRankingBinding = FragmentRankingBinding.bind(inflate)
        return fragmentRankingBinding
    }

    override fun onPause() {
        super.onPause()
        // Detaching while paused stops exposure events for books that stay on screen but are not
        // visible to the user.
        epoxyVisibilityTracker.detach(binding.rankingFragmentList)
    }

    override fun onResume() {
        super.onResume()
        epoxyVisibilityTracker.attach(binding.rankingFragmentList)
        val root = binding.root
        // OneShotPreDrawListener removes itself after the first pre-draw, so the runnable runs
        // once per resume, after layout and before drawing.
        OneShotPreDrawListener.add(root, refreshRunnable)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        controller = RankingController().apply {
            // Action 30 reloads page 1, 26 opens a tag book list with a String payload, and 1
            // opens the reader for a RankBook and logs the click. Other ids are ignored, and a
            // payload of another type would fail the cast.
            epoxyOnItemClickListener = { actionId, data, view, extend ->
                when (actionId) {
                    30 -> {
                        loadRankingList(1)
                    }
                    26 -> {
                        TagBookListActivity.start(requireContext(), data as String, null)
                    }
                    1 -> {
                        val book = data as RankBook
                        ReaderLauncher.start(requireContext(), book.bookId, 0, "ranking", null, 20)
                        // The item position in extend is sent as both index arguments, falling
                        // back to 0 when it is null; the rank id and type come from the tab
                        // selected at click time.
                        SensorsAnalytics.trackBookClick(
                            extend ?: 0,
                            extend ?: 0,
                            null,
                            "ranking",
                            rankGroupId.toString(),
                            book.bookId.toString(),
                            tabAdapter.getSelected().rankId.toString(),
                            tabAdapter.getSelected().rankType,
                            book.bookName
                        )
                    }
                }
            }

            // Reports each visibility change of a book; the same index is used as both module
            // index and book index.
            bookItemVisibleChangeListener = BannerVisibleListener { itemData, visible, index ->
                analyticsViewModel.bookExposure(
                    visible, "ranking",
                    ItemSensorData(
                        bookId = itemData.bookId.toString(),
                        moduleIndex = index,
                        bookIndex = index,
                        rankingFirstId = rankGroupId.toString(),
                        rankingSecondId = tabAdapter.getSelected().rankId.toString(),
                        rankingName = tabAdapter.getSelected().rankType,
                        bookName = itemData.bookName
                    )
                )
            }
        }

        modelBuildListener = ExclusiveCallback(this, 3)
        controller.addModelBuildListener(modelBuildListener)

        stateHelper = StatusLayoutController(binding.tabStatusLayout).apply {
            setEmptyStatus(
                R.drawable.img_list_empty_state,
                getString(R.string.there_is_nothing)
            )
            // The retry listener for the tab area is given index 0, and the one for the book area
            // is given index 1.
            setErrorStatus(getString(R.string.something_went_wrong), RetryClickListener(this@RankingFragment, 0))
            val owner = viewLifecycleOwner
            // Tied to viewLifecycleOwner, not the fragment, so the helper follows the view's
            // lifecycle across view recreation.
            this.lifecycleOwner = owner
            owner.lifecycle.addObserver(this)
        }

        bookStateHelper = StatusLayoutController(binding.bookStatusLayout).apply {
            setEmptyStatus(
                R.drawable.img_list_empty_state,
                getString(R.string.there_is_nothing)
            )
            setErrorStatus(getString(R.string.something_went_wrong), RetryClickListener(this@RankingFragment, 1))
            val owner = viewLifecycleOwner
            this.lifecycleOwner = owner
            owner.lifecycle.addObserver(this)
        }

        binding.apply {
            rankingTabList.adapter = tabAdapter

            // A book counts as a partial impression once 75% of it is visible.
            epoxyVisibilityTracker.partialImpressionThresholdPercentage = 75
            rankingFragmentList.itemAnimator = null
            rankingFragmentList.adapter = controller.adapter
            rankingFragmentList.layoutManager = LinearLayoutManager(requireContext())
            val layoutManager = rankingFragmentList.layoutManager ?: GridLayoutManager(requireContext(), 6)
            // Gets the LinearLayoutManager assigned just above and asks this fragment for more
            // pages as the list scrolls.
            loadMoreListener = CommentLoadMoreScrollListener(this@RankingFragment, layoutManager)
            rankingFragmentList.addOnScrollListener(loadMoreListener)
            tabAdapter.setOnItemClickListener(IndexedCallback(this@RankingFragment, 2))
            refreshLayout.setOnRefreshListener(SameAuthorResultHandler(this@RankingFragment, 9))
        }

        // Views are touched on each emission, so results are observed on the main thread; the
        // disposable goes into the fragment's disposables.
        disposables.add(
            viewModel.rankingTabs.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    when (val status = it.status) {
                        LoadingState -> stateHelper.showLoading()
                        SuccessState -> it.data?.run {
                            // Picks the first group whose rankGroupId equals the argument. With
                            // null data or no match nothing runs, and the tab area keeps showing
                            // loading.
                            this.find { item -> item.rankGroupId == rankGroupId }
                        }?.let { item ->
                            val rankingSelect = item.rankingSelectList
                            tabAdapter.setNewData(rankingSelect)
                            if (mainViewModel.hasPendingRank) {
                                // Example: with pendingRankId 42 and tab ids [10, 42, 7] the
                                // selection becomes 1; if 42 is absent, indexOfFirst gives -1 and
                                // max turns it into 0. The pending values are then cleared, so the
                                // choice applies once.
                                tabAdapter.selectedPosition = max(rankingSelect.indexOfFirst {
                                    it.rankId == mainViewModel.pendingRankId
                                }, 0)
                                mainViewModel.hasPendingRank = false
                                mainViewModel.pendingRankId = 0
                            }
                            stateHelper.showContent()
                            loadRankingList(1)
                        }
                        // The group list ended with no data, so the tab area shows its empty
                        // state.
                        ResultEnd -> stateHelper.showEmpty()
                        is ErrorState -> {
                            binding.refreshLayout.setRefreshing(false)
                            val errorMessage = UiTextUtils.errorMessage(
                                requireContext(),
                                status.message,
                                status.code
                            )
                            // The full error view is shown only when the book list has no items;
                            // otherwise a toast keeps the existing content visible.
                            if (controller.adapter.itemCount == 0) {
                                stateHelper.setErrorMessage(errorMessage)
                                stateHelper.showError()
                            } else {
                                UiUtils.showToast(requireContext(), errorMessage)
                            }
                        }
                    }
                }
        )

        disposables.add(
            viewModel.rankingBooks.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Every emission clears the loading flag so the scroll listener may ask for
                    // another page.
                    loadMoreListener.setIsLoadMore(false)
                    when (val status = it.status) {
                        // During pull-to-refresh the refresh spinner already shows progress, so
                        // the book area loading view is skipped.
                        LoadingState -> if (!binding.refreshLayout.isRefreshing)
                            bookStateHelper.showLoading()

                        SuccessState -> {
                            binding.refreshLayout.setRefreshing(false)
                            // Page 1 replaces the list and scrolls back to the top; later pages
                            // also pass the data to setData, with the selected rank id.
                            if (viewModel.currentPage == 1) {
                                it.data?.let { data ->
                                    controller.resetLoadMoreState()
                                    controller.showEmpty = false
                                    controller.setData(tabAdapter.getSelected().rankId, data)
                                    binding.rankingFragmentList.scrollToPosition(0)
                                    bookStateHelper.showContent()
                                }
                            } else {
                                // Records whether this page had data; a later page with null data
                                // marks the list as having no more pages.
                                var loadMore: Unit? = null
                                it.data?.let { data ->
                                    controller.resetLoadMoreState()
                                    controller.setData(tabAdapter.getSelected().rankId, data)
                                    loadMore = Unit
                                }
                                if (loadMore == null) loadMoreListener.setHasMoreData(false)
                            }
                        }

                        // No further books: shows the end-of-list footer and stops load-more
                        // requests.
                        EmptyState -> {
                            controller.showLoadMoreEnded()
                            loadMoreListener.setHasMoreData(false)
                        }
                        // The ranking has no books at all: shows the controller's empty item
                        // inside the list instead of the status layout's empty view.
                        ResultEnd -> {
                            binding.refreshLayout.setRefreshing(false)
                            controller.resetLoadMoreState()
                            controller.showEmpty = true
                            controller.setData(tabAdapter.getSelected().rankId, emptyList())
                            bookStateHelper.showContent()
                        }
                        is ErrorState -> {
                            binding.refreshLayout.setRefreshing(false)
                            // A failed first page shows a toast and the book error view; a failed
                            // later page only switches the footer to its failed state.
                            if (viewModel.currentPage == 1) {
                                UiUtils.showToast(
                                    requireContext(),
                                    UiTextUtils.errorMessage(
                                        requireContext(),
                                        status.message,
                                        status.code
                                    )
                                )

                                bookStateHelper.showError()
                            } else {
                                controller.showLoadMoreFailed()
                            }
                            // Stops load-more either way; only a new page-1 load sets hasMoreData
                            // back to true.
                            loadMoreListener.setHasMoreData(false)
                        }
                    }
                }
        )

        // debounce(1000 ms) lets only the last of several quick re-taps through, and only after a
        // second without taps.
        disposables.add(
            mainViewModel.tabReselect.hide()
                .debounce(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // Tab index 2 was selected again: scroll the list back to the top.
                    if (it == 2) {
                        binding.rankingFragmentList.scrollToPosition(0)
                    }
                }
                .subscribe()
        )
    }

    /** Loads a page of the selected ranking (loadRankingList), as the shared load-more listener asks. */
    fun loadPage(page: Int) = loadRankingList(page)

    /**
     * Page 1 re-enables load-more; a later page first shows the load-more footer. With no tabs it
     * returns early, and the loading flag set here stays set until rankingBooks emits again.
     */
    fun loadRankingList(page: Int) {
        loadMoreListener.setIsLoadMore(true)
        if (page == 1) {
            loadMoreListener.setHasMoreData(true)
        } else {
            controller.showLoadMore()
        }

        val data = tabAdapter.data
        if (data.isEmpty()) return

        val rankingViewModel = viewModel
        val rankId = tabAdapter.getSelected().rankId
        // currentPage is set before the request, so the rankingBooks subscriber treats the result
        // as belonging to this page.
        rankingViewModel.currentPage = page
        // The first page starts over: drop the loaded books and report loading.
        if (page == 1) {
            // Loaded books are cleared and a loading resource is pushed, so page 1 starts over.
            rankingViewModel.loadedBooks.clear()
            rankingViewModel.rankingBooks.onNext(Resource.loading())
        }
        // Requests 15 books of the selected rank id for the given page.
        val request = rankingViewModel.repository.listRankingBook2(rankId.toString(), null, 15, page)
        val mapped = request.map(BookDetailFunctionAdapter(15, RankingBooksMapper(rankingViewModel)))
        // onErrorReturn turns a failure into a normal value, so the chain completes without an
        // error reaching subscribe().
        val finished = mapped.onErrorReturn(IndexedCallback(rankingViewModel, 3))
        val disposable = finished.doOnSuccess(Function1Consumer(26, RankingBooksPublisher(rankingViewModel, 15))).subscribe()
        // The subscription is held in the ViewModel's disposables, not the fragment's, so it is
        // not tied to this view.
        rankingViewModel.disposables.add(disposable)
    }
}
