/*
 * Shows search results for a keyword: it asks a fragment-scoped SearchViewModel to search and
 * draws the results in a RecyclerView through an Epoxy controller, with a status layout for
 * loading, empty, error and recommendation screens. The keyword comes from the fragment arguments
 * in onCreate and is later replaced by EventBus keyword events, which only arrive while the
 * fragment is resumed. onViewCreated builds the controller and status helper, then subscribes to
 * four view-model streams: loadingSubject for the first page, bookListSubject for later pages,
 * errorSubject whose success value is a SearchFilter, and defaultSubject for books recommended
 * when nothing matched. Filters picked in a dropdown are written into the view model and mirrored
 * as closable chips, and closing a chip clears that filter and searches again.
 */
package com.velnolor.app.ui.search.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.velnolor.app.ui.main.AppViewModelFactory
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyVisibilityTracker
import app.util.UiUtils
import com.velnolor.app.BaseBindingFragment
import com.velnolor.app.R
import com.velnolor.app.ui.comment.dialog.CommentLoadMoreScrollListener
import com.velnolor.app.ui.home.ItemSensorData
import com.velnolor.app.ui.home.SensorsAnalyticsViewModel
import com.velnolor.app.ui.home.tag.TagBookListActivity
import com.velnolor.app.ui.login.email.ReaderLauncher as ReaderActivity
import com.velnolor.app.ui.search.SearchActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import app.databinding.FragmentSearchResultBinding
import app.databinding.ItemFilterBinding
import app.model.Book
import app.model.BookPageSingle
import app.book.db.UiTextUtils
import app.ui.layout.StatusLayoutController
import resource.ErrorState
import resource.EmptyState
import resource.LoadingState
import resource.ResultEnd
import resource.SuccessState
import group.deny.app.analytics.SensorsAnalytics
import group.deny.app.widgets.StatusLayout
import domain.SearchFilter
import org.json.JSONObject
import org.greenrobot.eventbus.EventBus
import io.reactivex.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.Subscribe

/**
 * Also reports a screen name and title to the Sensors auto-tracker, both set to "search".
 */
class SearchResultFragment : BaseBindingFragment<FragmentSearchResultBinding>(), ScreenAutoTracker {
    /**
     * Inflates search_result_frag without attaching it, so the fragment machinery adds the root to
     * the container itself.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentSearchResultBinding.bind(
        inflater.inflate(R.layout.search_result_frag, container, false)
    )

    /**
     * Filled only by defaultSubject. The recommendation click handler indexes into it by adapter
     * position, and ResultEnd starts one show timer per entry.
     */
    private val recommendBooks by lazy { mutableListOf<Book>() }
    /**
     * Id of the last recommendation group, as a string. It stays empty until defaultSubject emits
     * and is sent as recommendId in the show-timer data.
     */
    var recommendCursor = ""
    /**
     * Every searchBooks call in this class passes this value, so retries and filter changes always
     * reuse the latest keyword.
     */
    private var keyword = ""
    /**
     * Created on first use, either when the filter button is tapped or when errorSubject delivers
     * filter options. It needs an attached context, and requireContext throws without one.
     */
    private val filterLayout by lazy {
        SearchFilterLayout(requireContext()).apply {
            // Only a confirmed submit changes anything. Each choice is a pair whose second
            // component becomes the chip label, and a null choice means that filter is unset.
            setOnSubmitListener { confirm, sort, wordCount, update ->
                if (confirm) {
                    viewModel.sortFilter = sort
                    viewModel.wordCountRange = wordCount
                    viewModel.updateRange = update
                    // The controller footer switches to load-more before the filtered search is
                    // issued.
                    controller.showLoadMore()
                    viewModel.searchBooks(keyword)

                    // The chips are rebuilt from scratch on each confirm, one per non-null filter,
                    // in the order sort, word count, update.
                    updateFilterSelected()
                    binding.filterContainer.removeAllViews()
                    viewModel.sortFilter?.let {
                        val item = ItemFilterBinding.inflate(
                            layoutInflater,
                            binding.filterContainer
                        )
                        item.label.text = it.second
                        item.closeButton.setOnClickListener { v ->
                            binding.filterContainer.removeView(item.root)
                            // The number tells the dropdown which group to reset. The three chip
                            // handlers use 1 for sort, 2 for word count and 3 for update range.
                            this.resetFilter(1, true)
                            // The view-model field is cleared before updateFilterSelected, so
                            // closing the last chip unhighlights the filter button. The search
                            // then reruns with whatever filters remain.
                            viewModel.sortFilter = null
                            updateFilterSelected()
                            viewModel.searchBooks(keyword)
                            SensorsDataAutoTrackHelper.trackViewOnClick(v)
                        }
                        binding.filterContainer.addView(item.root)
                    }

                    viewModel.wordCountRange?.let {
                        val item = ItemFilterBinding.inflate(
                            layoutInflater,
                            binding.filterContainer
                        )
                        item.label.text = it.second
                        item.closeButton.setOnClickListener { v ->
                            binding.filterContainer.removeView(item.root)
                            // Same steps as the sort chip, for the word-count group.
                            this.resetFilter(2, true)
                            viewModel.wordCountRange = null
                            updateFilterSelected()
                            viewModel.searchBooks(keyword)
                            SensorsDataAutoTrackHelper.trackViewOnClick(v)
                        }
                        binding.filterContainer.addView(item.root)
                    }

                    viewModel.updateRange?.let {
                        val item = ItemFilterBinding.inflate(
                            layoutInflater,
                            binding.filterContainer
                        )
                        item.label.text = it.second
                        item.closeButton.setOnClickListener { v ->
                            binding.filterContainer.removeView(item.root)
                            // Same steps for the update-range group.
                            this.resetFilter(3, true)
                            viewModel.updateRange = null
                            updateFilterSelected()
                            viewModel.searchBooks(keyword)
                            SensorsDataAutoTrackHelper.trackViewOnClick(v)
                        }
                        binding.filterContainer.addView(item.root)
                    }
                }
            }
        }
    }
    /**
     * Assigned in onViewCreated. The filter handlers and all stream callbacks touch it, so they
     * must not run before the view exists.
     */
    lateinit var controller: SearchResultController
    private lateinit var mStateHelper: StatusLayoutController
    /**
     * Its hasMoreData flag is set by the loadingSubject and bookListSubject callbacks, and its
     * load-more flag is cleared on every page result.
     */
    private lateinit var loadMoreListener: CommentLoadMoreScrollListener

    /**
     * Backs the three-column grid in the empty-recommendation screen, filled from defaultSubject.
     */
    val emptyAdapter: SearchEmptyRecommendAdapter by lazy { SearchEmptyRecommendAdapter() }

    /**
     * The button is selected when any of the three filters is set. For example, only
     * wordCountRange set gives true, and all three null gives false.
     */
    fun updateFilterSelected() {
        val flag =
            (viewModel.sortFilter != null || viewModel.wordCountRange != null || viewModel.updateRange != null)
        binding.filterButton.isSelected = flag
    }

    /**
     * Scoped to the fragment rather than its view, so the filters and search state survive view
     * recreation.
     */
    val viewModel by lazy<SearchViewModel> {
        ViewModelProvider(
            this,
            SearchViewModelFactory()
        )[SearchViewModel::class.java]
    }
    /**
     * Used only in the ResultEnd branch to start impression timers for recommended books.
     */
    private val homeViewModel by lazy<SensorsAnalyticsViewModel> {
        ViewModelProvider(
            this,
            AppViewModelFactory
        )[SensorsAnalyticsViewModel::class.java]
    }
    /**
     * Attached to the result list in onViewCreated, where it counts an item as visible once 75
     * percent of it is on screen.
     */
    private val epoxyVisibilityTracker by lazy { EpoxyVisibilityTracker() }

    override fun getTrackProperties(): JSONObject {
        return UiUtils.trackProperties("\$title", "search")
    }

    override fun getScreenUrl(): String {
        return "search"
    }

    /**
     * Reads the initial keyword from "args_keyword", falling back to an empty string when it is
     * absent. The back callback is tied to this fragment's lifecycle, so the dispatcher drops it
     * when the fragment is destroyed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            keyword = it.getString("args_keyword", "")
        }

        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            SearchResultBackCallback(this)
        )
    }

    /**
     * Pairs with the register call in onResume, so registration stays balanced across pause and
     * resume.
     */
    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
    }

    /**
     * An empty keyword is ignored, so the current results stay on screen. Otherwise the keyword is
     * stored before searching so later retries use it.
     */
    @Subscribe
    fun onReceiveKeyword(searchEvent: SearchActivity.SearchEvent) {
        if (searchEvent.keyword.isEmpty()) return
        keyword = searchEvent.keyword
        viewModel.searchBooks(searchEvent.keyword)
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        controller = SearchResultController().apply {
            // Tracks the click with the current keyword and an index of 0 when none is given, then
            // opens the reader. The reader takes an Int, so bookId is converted.
            setOnBookItemClickedListener { bookId, _, _, index ->
                SensorsAnalytics.sensorsApi?.track(
                    "search_book_click",
                    JSONObject().apply {
                        put("book_id", bookId)
                        put("keyword", keyword)
                        put("index", index ?: 0)
                    }
                )
                ReaderActivity.open(requireContext(), bookId.toInt(), source = "search")
            }
            // Opens the tag book list for a tag tapped inside a result item.
            mFlItemClick = { tag, section ->
                TagBookListActivity.open(requireContext(), tag, section)
            }
        }
        epoxyVisibilityTracker.apply { partialImpressionThresholdPercentage = 75 }
            .attach(binding.searchResultList)
        binding.searchResultList.apply {
            itemAnimator = null
            layoutManager = LinearLayoutManager(requireContext())
            adapter = controller.adapter

            // The scroll listener receives the fragment and the list's layout manager.
            loadMoreListener = CommentLoadMoreScrollListener(
                this@SearchResultFragment,
                (layoutManager ?: LinearLayoutManager(requireContext()))
            )
            this.addOnScrollListener(loadMoreListener)
        }

        // Follows the view lifecycle, not the fragment's, so it is released with the view. Its
        // retry action reruns the search with the current keyword.
        mStateHelper = StatusLayoutController(binding.statusLayout).apply {
            lifecycleOwner = viewLifecycleOwner
            viewLifecycleOwner.lifecycle.addObserver(this)
            showEmptyState(
                R.drawable.img_list_empty_state,
                getString(R.string.there_is_nothing)
            )
            showErrorWithRetry(getString(R.string.something_went_wrong)) {
                viewModel.searchBooks(keyword)
            }
        }

        // The filter dropdown opens anchored below the top control bar.
        binding.filterButton.setOnClickListener { v ->
            filterLayout.showAsDropDown(binding.topControlBar)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        // Tapping the recommendation area's view closes the whole search activity.
        binding.statusLayout.getEmptyRecommendView()?.setOnClickListener { v ->
            activity?.finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        binding.statusLayout.setOnClickListener {
            viewModel.searchBooks(keyword)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        viewModel.searchBooks(keyword)
        // First-page results. Each emission resets hasMoreData to true, and only the EmptyState
        // branch sets it back to false.
        compositeDisposable.add(
            viewModel.loadingSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    val status = it.state
                    loadMoreListener.hasMoreData = true
                    val books = it.data as BookPageSingle?
                    when (status) {
                        SuccessState -> {
                            if (books != null) {
                                // A null book list changes nothing. An empty list shows the plain
                                // empty state instead of the results.
                                val list = books.books ?: return@doOnNext
                                if (list.isEmpty()) {
                                    mStateHelper.showEmpty()
                                    return@doOnNext
                                }
                                mStateHelper.hideStatus()
                                // Replaces the list rather than appending, then scrolls to the top
                                // so a new search starts at its first result.
                                controller.setBooks(list)
                                binding.searchResultList.scrollToPosition(0)
                            }
                        }
                        is EmptyState -> {
                            // With nothing on screen, the recommendation layout is shown. If
                            // results are already listed, the empty answer means paging is over
                            // and the footer shows the end.
                            if (!controller.hasBooks()) {
                                mStateHelper.statusLayout?.setState(
                                    StatusLayout.State.EMPTY_RECOMMEND,
                                    false
                                )
                            } else {
                                mStateHelper.hideStatus()
                                loadMoreListener.hasMoreData = false
                                controller.showLoadMoreEnded()
                            }
                        }
                        is ErrorState -> {
                            // The error text is resolved from the message and code. It fills the
                            // full-screen error when the list is empty; otherwise it appears as a
                            // toast and the listed results stay.
                            val desc = UiTextUtils.errorMessage(
                                requireContext(),
                                status.message,
                                status.code
                            )
                            if (!controller.hasBooks()) {
                                mStateHelper.updateErrorDesc(desc)
                                mStateHelper.showError()
                            } else {
                                UiUtils.showToast(requireContext(), desc)
                            }
                        }
                        LoadingState -> {
                            // The full-screen spinner appears only on an empty list, so a refresh
                            // over existing results shows no spinner.
                            if (!controller.hasBooks()) {
                                mStateHelper.showLoading()
                            }
                        }
                        // Shows the recommendation layout and, if recommendations are loaded,
                        // starts one show timer per book, with its position as both page and group
                        // index, plus one timer for the group. Three books, for example, start
                        // timers at indexes 0, 1 and 2 and one group timer at position 0.
                        ResultEnd -> {
                            mStateHelper.statusLayout?.setState(
                                StatusLayout.State.EMPTY_RECOMMEND,
                                false
                            )
                            if (recommendBooks.isNotEmpty()) {
                                recommendBooks.forEachIndexed { index, book ->
                                    homeViewModel.startOrCancelBookShowTimer(
                                        true,
                                        "search",
                                        ItemSensorData(
                                            bookId = book.id.toString(),
                                            indexInPage = index,
                                            indexInGroup = index,
                                            recommendId = recommendCursor
                                        )
                                    )
                                }
                                homeViewModel.startRecommendShowTimer(
                                    recommendCursor,
                                    0,
                                    "search",
                                    true
                                )
                            }
                        }
                        else -> {

                        }
                    }
                }
                .subscribe()
        )

        compositeDisposable.add(
            viewModel.errorSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // A successful filter-options result clears all three filters and their chips,
                    // then loads the options into the dropdown, creating it if needed.
                    when (it.state) {
                        SuccessState -> {
                            binding.filterContainer.removeAllViews()
                            viewModel.sortFilter = null
                            viewModel.wordCountRange = null
                            viewModel.updateRange = null
                            updateFilterSelected()
                            val filter = it.data as SearchFilter?
                            filter?.let {
                                filterLayout.setData(it)
                            }
                        }
                        else -> {

                        }
                    }
                }
                .subscribe()
        )

        compositeDisposable.add(
            viewModel.bookListSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // Cleared on every page result, errors included, so the next scroll can ask
                    // for another page.
                    loadMoreListener.setIsLoadMore(false)
                    val lastData = it.data as BookPageSingle?
                    when (val status = it.state) {
                        SuccessState -> {
                            // A non-empty page is appended. An empty page is treated like
                            // EmptyState and ends paging.
                            lastData?.books?.let {
                                if (it.isEmpty()) {
                                    mStateHelper.hideStatus()
                                    loadMoreListener.hasMoreData = false
                                    controller.showLoadMoreEnded()
                                } else {
                                    controller.addBooks(it)
                                }
                            }
                        }
                        is EmptyState -> {
                            mStateHelper.hideStatus()
                            loadMoreListener.hasMoreData = false
                            controller.showLoadMoreEnded()
                        }
                        is ErrorState -> {
                            val desc = UiTextUtils.errorMessage(
                                requireContext(),
                                status.message,
                                status.code
                            )
                            UiUtils.showToast(requireContext(), desc)
                            // The footer shows the failure while the toast carries the message,
                            // and the books already loaded stay.
                            controller.showLoadMoreFailed()
                        }
                        ResultEnd -> {
                            controller.showLoadMoreEnded()
                        }
                        else -> {

                        }
                    }
                }
                .subscribe()
        )

        compositeDisposable.add(
            viewModel.defaultSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Copies the recommended books and keeps the group id as the cursor. The click
                    // handler looks up recommendBooks by adapter position, and the adapter gets
                    // the same Book-filtered list, so positions line up.
                    it?.let { recommend ->
                        recommendBooks.clear()
                        recommendBooks.addAll(recommend.data.filterIsInstance<Book>())
                        recommendCursor = recommend.id.toString()
                        mStateHelper.showEmptyRecommend(
                            getString(R.string.search_result_empty),
                            recommend.name,
                            GridLayoutManager(requireContext(), 3),
                            emptyAdapter,
                            { _, _, position ->
                                ReaderActivity.open(
                                    requireContext(),
                                    recommendBooks[position].id,
                                    source = "search"
                                )
                            },
                            { _, _, _ -> }
                        )
                        // The adapter gets its data after the empty-recommendation layout has been
                        // given it.
                        emptyAdapter.setNewData(recommend.data.filterIsInstance<Book>())
                    }
                }
        )
    }

    companion object {
        // Read by the Java listeners (a class-init read there); always 0.
        const val defaultIndex = 0
    }
}
