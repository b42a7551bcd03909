/*
 * Shows a paged list of books for one group, with a filter popup, tag chips for the chosen
 * filters, and hooks for screen analytics. The title and group id come from the arguments in
 * onAttach, and the lazy view model reads the group id, so the view model must not be used before
 * onAttach. onViewCreated connects the RecyclerView to the Epoxy controller and the scroll
 * listener, and sets up the status layout. It then subscribes to three view model subjects:
 * accountSubject for whole-list results, resultSubject for appended pages, and stateSubject for
 * filter options. A submitted filter is stored on the view model, shown as removable chips in
 * filterContainer, and reloads the list.
 */
package com.velnolor.app.ui.genre.more

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.velnolor.app.ui.main.AppViewModelFactory
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.velnolor.app.ui.home.tag.TagBookListActivity
import app.util.UiUtils
import com.velnolor.app.BaseBindingFragment
import com.velnolor.app.R
import com.velnolor.app.ui.exclusive.ExclusiveViewModelFactory
import com.velnolor.app.ui.home.SensorsAnalyticsViewModel
import com.velnolor.app.ui.home.tag.FilterLayout
import com.velnolor.app.ui.login.email.EmailPageConfig
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import databinding.FilterTagItemBinding
import databinding.GenreListFragBinding
import group.deny.app.analytics.SensorsAnalytics
import org.json.JSONObject
import resource.EmptyState
import resource.ErrorState
import resource.LoadingState
import resource.ResultEnd
import resource.SuccessState
import io.reactivex.android.schedulers.AndroidSchedulers
import app.ui.layout.StatusLayoutController
import app.book.db.UiTextUtils

class GenreMoreFragment : BaseBindingFragment<GenreListFragBinding>(), ScreenAutoTracker {

    /**
     * Set only in onAttach from the arguments. The arguments must be present, or onViewCreated
     * reads this before it is initialized.
     */
    lateinit var mTitle: String

    lateinit var _groupId: String


    /**
     * Created on first use with _groupId and 1. Any access before onAttach has run fails on the
     * uninitialized _groupId.
     */
    val viewModel by lazy {
        ViewModelProvider(this, ExclusiveViewModelFactory(_groupId, 1)).get(GenreMoreViewModel::class.java)
    }

    /**
     * 缺省页状态处理类
     */
    private lateinit var mStateHelper: StatusLayoutController

    /**
     * 筛选条件选择
     */
    private val filterLayout: FilterLayout by lazy {
        // The submit listener receives the two chosen filters as pairs and copies them into the
        // view model, which the requests read.
        FilterLayout(requireContext()).apply {
            setOnSubmitListener { hasSubmit, _, firstFilter, secondFilter ->
                if (!hasSubmit) return@setOnSubmitListener

                viewModel.firstFilter = firstFilter
                viewModel.secondFilter = secondFilter
                // Shows the load-more footer and re-enables paging, because an earlier end of data
                // would otherwise block further pages for the new filter. Then it reloads.
                controller.showLoadMore()
                loadMoreListener.setHasMoreData(true)
                viewModel.loadGenreList()

                // The chips are rebuilt from scratch on each submit, so submitting again does not
                // duplicate them.
                binding.filterContainer.removeAllViews()
                val firstData = viewModel.firstFilter
                if (firstData != null) {
                    val bind = FilterTagItemBinding.inflate(layoutInflater, binding.filterContainer, false)
                    // The chip label is the second element of the filter pair.
                    bind.label.text = firstData.second

                    bind.closeButton.setOnClickListener {
                        binding.filterContainer.removeView(bind.root)
                        // defaultCode is 0, so the container hides once its last chip is removed.
                        if (binding.filterContainer.childCount == defaultCode) {
                            binding.filterContainer.visibility = View.GONE
                        }
                        // Resets the popup with 2 for the first filter (3 for the second), clears
                        // only that filter on the view model, and reloads with the other filter
                        // kept.
                        filterLayout.resetFilter(2, true)
                        viewModel.firstFilter = null
                        viewModel.loadGenreList()
                    }

                    binding.filterContainer.addView(bind.root)
                    binding.filterContainer.visibility = View.VISIBLE
                }

                val secondData = viewModel.secondFilter
                if (secondData != null) {
                    val bind = FilterTagItemBinding.inflate(layoutInflater, binding.filterContainer, false)
                    bind.label.text = secondData.second
                    bind.closeButton.setOnClickListener {
                        binding.filterContainer.removeView(bind.root)
                        if (binding.filterContainer.childCount == defaultCode) {
                            binding.filterContainer.visibility = View.GONE
                        }
                        filterLayout.resetFilter(3, true)
                        viewModel.secondFilter = null
                        viewModel.loadGenreList()
                    }

                    binding.filterContainer.addView(bind.root)
                    binding.filterContainer.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Tracks item visibility for impressions. It is attached to the list in onViewCreated.
     */
    private val epoxyVisibilityTracker: EpoxyVisibilityTracker by lazy { EpoxyVisibilityTracker() }

    private val saViewModel by lazy {
        ViewModelProvider(this, AppViewModelFactory).get(SensorsAnalyticsViewModel::class.java)
    }

    /**
     * First read in onViewCreated after the LinearLayoutManager is set, so it picks up that
     * manager. The fallback applies only if it is read before then.
     */
    private val loadMoreListener: GenreMoreScrollListener by lazy {
        val layoutManager = binding.genreListList.layoutManager
            ?: LinearLayoutManager(requireContext())
        GenreMoreScrollListener(this, layoutManager)
    }

    /** The list's scroll listener as a Lazy, the way the Java refresh handler reads it. */
    @JvmField
    val loadMoreListenerLazy: Lazy<GenreMoreScrollListener> = lazy { loadMoreListener }

    val controller: GenreMoreController by lazy {
        GenreMoreController().apply {
            // The book id is converted to Int for the reader. Each click logs "genres_book_click"
            // to two analytics loggers.
            setOnBookItemClickedListener { bookId, _, _, _ ->
                EmailPageConfig.openReader(requireContext(), bookId.toInt(), entrance = "genres")
                SensorsAnalytics.mFbLogger.logEvent("genres_book_click")
                SensorsAnalytics.mAnalytics.analytics.logEvent(null, "genres_book_click")
            }
            // A tag click on an item opens the tag book list for that tag and section.
            mFlItemClick = { tag, section ->
                TagBookListActivity.start(requireContext(), tag, section)
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): GenreListFragBinding {
        // Inflates with no parent and binds the root view. The container argument is not used.
        return GenreListFragBinding.bind(inflater.inflate(R.layout.genre_list_frag, null, false))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A missing key yields an empty string, so both fields are set whenever a Bundle exists.
        arguments?.run {
            mTitle = getString("title", "")
            _groupId = getString("group_id", "")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An empty title leaves the toolbar title from the layout.
        if (mTitle.isNotEmpty()) {
            binding.toolbar.title = mTitle
        }
        // An item counts as partly visible once 75 percent of it is on screen.
        epoxyVisibilityTracker.partialImpressionThresholdPercentage = 75
        epoxyVisibilityTracker.attach(binding.genreListList)
        binding.genreListList.run {
            setItemAnimator(null)
            layoutManager = LinearLayoutManager(requireContext())
            adapter = controller.adapter
            addItemDecoration(GenreMoreItemDecoration(this@GenreMoreFragment, 0))
            addOnScrollListener(loadMoreListener)
        }

        // Registered on the view lifecycle, so it follows the view rather than the fragment.
        mStateHelper = StatusLayoutController(binding.statusLayout).apply {
            lifecycleOwner = viewLifecycleOwner
            viewLifecycleOwner.lifecycle.addObserver(this)
            showEmptyState(
                R.drawable.img_list_empty_state,
                getString(R.string.page_empty)
            )
            // The error page's retry and the pull-to-refresh both call viewModel.refresh().
            showErrorWithRetry(getString(R.string.something_went_wrong), View.OnClickListener {
                viewModel.refresh()
            })
        }

        binding.swipeRefresh.setOnRefreshListener {
            viewModel.refresh()
        }

        binding.toolbar.setNavigationOnClickListener {
            requireActivity().finish()
        }

        // Opens the popup with the current selections preselected.
        binding.actionButton.setOnClickListener {
            filterLayout.show(
                it,
                firstFilter = viewModel.firstFilter,
                secondFilter = viewModel.secondFilter
            )
        }

        // list
        viewModel.accountSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { resource ->
                when (val state = resource.state) {
                    // ResultEnd here shows the empty page for the whole list.
                    ResultEnd -> mStateHelper.showEmpty()

                    LoadingState -> binding.statusLayout.showLoading()


                    SuccessState -> {
                        binding.swipeRefresh.isRefreshing = false
                        // If data or books is null, only the refresh spinner stops and the page
                        // state stays as it was.
                        resource.data?.books?.run {
                            controller.setBooks(this)
                            // Replacing the list jumps back to position 0, which is defaultCode.
                            binding.genreListList.scrollToPosition(defaultCode)
                            mStateHelper.showContent()
                        }
                    }

                    is ErrorState -> {
                        binding.swipeRefresh.isRefreshing = false
                        val msg = UiTextUtils.errorMessage(
                            requireContext(),
                            state.message,
                            state.code
                        )
                        // The full error page appears only when there are no books yet. Otherwise
                        // a toast keeps the loaded books visible.
                        if (!controller.hasBooks()) {
                            mStateHelper.updateErrorDesc(msg)
                            mStateHelper.showError()
                        } else {
                            UiUtils.showToast(requireContext(), msg)
                        }
                    }
                }
            }
            .subscribe()
            .run { disposables.addAll(this) }

        // more list
        viewModel.resultSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { resource ->
                loadMoreListener.setIsLoadMore(false)
                // The loading flag is cleared before any state is handled, so the next scroll can
                // request another page.
                when (val state = resource.state) {
                    // EmptyState ends paging. Further requests stop and the end footer is shown.
                    EmptyState -> {
                        mStateHelper.showContent()
                        loadMoreListener.setHasMoreData(false)
                        controller.showLoadMoreEnded()
                    }

                    SuccessState -> {
                        resource.data?.books?.run { controller.addBooks(this) }
                    }

                    is ErrorState -> {
                        binding.swipeRefresh.isRefreshing = false
                        val msg =
                            UiTextUtils.errorMessage(
                                requireContext(),
                                state.message,
                                state.code
                            )
                        UiUtils.showToast(requireContext(), msg)
                        // The footer switches to its failed state, while the books already loaded
                        // stay in place.
                        controller.showLoadMoreFailed()
                    }
                }
            }
            .subscribe()
            .run { disposables.addAll(this) }

        // filter data
        viewModel.stateSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { resource ->
                when (resource.state) {
                    // New filter options clear the chips and both selections before the popup gets
                    // the data, so no old choice survives.
                    SuccessState -> {
                        binding.filterContainer.removeAllViews()
                        viewModel.firstFilter = null
                        viewModel.secondFilter = null
                        resource.data?.run { filterLayout.setData(this) }
                    }
                }
            }
            .subscribe()
            .run { disposables.add(this) }
    }

    /**
     * The screen URL and title property are fixed strings for auto tracking.
     */
    override fun getScreenUrl(): String = "genre_books"

    override fun getTrackProperties(): JSONObject {
        return UiUtils.trackProperties("\$title", "genre_books")
    }

    /**
     * The group id is reported as the source page.
     */
    override fun getSourcePage(): String = _groupId

    companion object {
        /**
         * Used both as the chip count that hides the container and as the scroll target after a
         * reload.
         */
        const val defaultCode = 0
    }
}
