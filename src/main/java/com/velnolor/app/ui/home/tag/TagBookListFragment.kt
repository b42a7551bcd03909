/*
 * Shows a paged list of books for one tag, optionally narrowed by two filters, and switches a
 * status layout between loading, content, empty and error. The tag and section arguments build the
 * view model, and onViewCreated wires the Epoxy controller, the scroll load-more listener,
 * pull-to-refresh and the filter button. It then subscribes on the main thread to three view-model
 * streams. The first-page stream replaces the list, the more-results stream appends pages or ends
 * paging, and errorSubject resets the filters and feeds options to the filter popup. Filter,
 * refresh and retry all reset pageIndex to 0 and call requestSearchResult, so they share the view
 * model's cursor and page state.
 */
package com.velnolor.app.ui.home.tag

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.velnolor.app.ui.main.AppViewModelFactory
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyVisibilityTracker
import app.util.UiUtils
import com.velnolor.app.BaseBindingFragment
import com.velnolor.app.R
import com.velnolor.app.ui.comment.dialog.CommentLoadMoreScrollListener
import com.velnolor.app.ui.genre.more.GenreMoreItemDecoration
import com.velnolor.app.ui.home.SensorsAnalyticsViewModel
import com.velnolor.app.ui.login.email.ReaderLauncher as ReaderActivity
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import databinding.FilterChipBinding
import app.databinding.TagBookListBinding
import group.deny.app.analytics.SensorsAnalytics
import group.deny.app.widgets.StatusLayout
import io.reactivex.Observable
import org.json.JSONObject
import resource.EmptyState
import resource.ErrorState
import resource.LoadingState
import resource.ResultEnd
import resource.SuccessState
import app.ui.layout.StatusLayoutController
import app.book.db.UiTextUtils.errorMessage

class TagBookListFragment : BaseBindingFragment<TagBookListBinding>(), ScreenAutoTracker {

  /**
   * A missing bundle or a missing "keyword" both give an empty tag, so the toolbar title and the
   * factory never see null.
   */
  private val bookTag: String by lazy {
    arguments?.getString("keyword", "") ?: ""
  }

  /**
   * Stays null when no "section_id" was passed, and goes to the factory as is.
   */
  private val bookSection: String? by lazy {
    arguments?.getString("section_id")
  }

  private val epoxyVisibilityTracker: EpoxyVisibilityTracker by lazy {
    EpoxyVisibilityTracker()
  }

  /**
   * Assigned in onViewCreated; the stream callbacks and the filter submit handler use it, so they
   * must not run before the view exists.
   */
  lateinit var controller: TagListController
  /**
   * Built with this fragment, which exposes viewModel, and the recycler's layout manager;
   * setHasMoreData and setIsLoadMore drive its paging flags.
   */
  lateinit var loadMoreListener: CommentLoadMoreScrollListener
  /** The tag page's view model, for the shared load-more listener. */
  val viewModel: TagSearchViewModel
    get() = mViewModel

  /**
   * Scoped to this fragment, so the factory's tag and section take effect only when the view model
   * is first created.
   */
  private val mViewModel by lazy {
    ViewModelProvider(this, TagBookListViewModelFactory(bookTag, bookSection))
      .get(TagSearchViewModel::class.java)
  }

  // Created on first access only; nothing in this screen reads it.
  private val saViewModel by lazy {
    ViewModelProvider(this, AppViewModelFactory).get(SensorsAnalyticsViewModel::class.java)
  }

  /**
   * Reads binding and viewLifecycleOwner, so first access must come after the view is created; it
   * observes the view lifecycle and presets the empty drawable and message and an error state
   * whose retry calls onRetryClick.
   */
  private val mStateHelper by lazy {
    StatusLayoutController(binding.statusLayout).apply {
      lifecycleOwner = viewLifecycleOwner
      viewLifecycleOwner.lifecycle.addObserver(this)
      showEmptyState(
        drawableEmpty = R.drawable.img_list_empty_state,
        message = getString(R.string.page_empty)
      )
      showErrorWithRetry(
        message = getString(R.string.something_went_wrong),
        retryClickListener = ::onRetryClick
      )
    }
  }
  /**
   * Created on the first filter data or filter tap; submit stores both choices as cursors,
   * rebuilds the chips and restarts the search from page 0.
   */
  private val mFilterLayout by lazy {
    FilterLayout(requireContext()).apply layout@{
      setOnSubmitListener { isSubmit, data, firstFilter, secondFilter ->
        if (!isSubmit) {
          // A non-submit callback leaves cursors, chips and results untouched.
          return@setOnSubmitListener
        }
        mViewModel.firstCursor = firstFilter
        mViewModel.lastCursor = secondFilter

        // Chips are rebuilt from scratch on each submit, so the container never keeps stale or
        // duplicate chips.
        binding.filterContainer.removeAllViews()
        // One removable chip per selected filter
        mViewModel.firstCursor?.let {
          FilterChipBinding.inflate(layoutInflater, binding.filterContainer)
            .apply {
              tagText.text = it.second
              // Removing this chip goes through onFirstFilterClick, which clears only firstCursor.
              removeButton.setOnClickListener { view ->
                onFirstFilterClick(view, this, this@layout)
              }
              binding.filterContainer.addView(root)
              binding.filterContainer.isVisible = true
            }
        }
        mViewModel.lastCursor?.let {
          FilterChipBinding.inflate(layoutInflater, binding.filterContainer)
            .apply {
              tagText.text = it.second
              removeButton.setOnClickListener { view ->
                onSecondFilterClick(view, this, this@layout)
              }
              binding.filterContainer.addView(root)
              binding.filterContainer.isVisible = true
            }
        }
        // Re-arms the footer and listener, since an earlier query may have ended paging.
        controller.showLoadMore()
        loadMoreListener.setHasMoreData(true)
        mViewModel.pageIndex = 0
        mViewModel.requestSearchResult()
        SensorsAnalytics.trackSearch()
      }
    }
  }

  override fun createBinding(
    inflater: LayoutInflater,
    parent: ViewGroup,
  ): TagBookListBinding {
    val tagBookListBinding = TagBookListBinding.bind(
      inflater.inflate(R.layout.fragment_tag_book_list_layout, parent, false)
    )

    return tagBookListBinding
  }

  override fun getTrackProperties(): JSONObject {
    // The backslash escapes Kotlin string templating, so the key is the literal "$title".
    return UiUtils.trackProperties("\$title", "tag_books")
  }

  override fun getScreenUrl(): String {
    return "tag_books"
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.toolbar.title = "" + bookTag
    binding.toolbar.setNavigationOnClickListener(::onBackClicked)
    controller = TagListController()
      .apply {
        setOnBookItemClickedListener { bookId, _, _, _ ->
          bookItemClicked(bookId)
        }
        mFlItemClick = { tag, section ->
          TagBookListActivity.start(requireContext(), tag, section)
        }
      }

    // An item counts as a partial impression once 75 percent of it is on screen.
    epoxyVisibilityTracker.partialImpressionThresholdPercentage = 75
    epoxyVisibilityTracker.attach(binding.recyclerView)
    binding.recyclerView.apply {
      // With no item animator, replacing or appending books redraws without change animations.
      itemAnimator = null

      val smoothLayoutManager = LinearLayoutManager(requireContext())
      layoutManager = smoothLayoutManager
      adapter = controller.adapter
      addItemDecoration(GenreMoreItemDecoration(this@TagBookListFragment, 1))

      // The fallback applies only if no layout manager were set; it was set just above, so the
      // listener gets smoothLayoutManager.
      val layoutManager = binding.recyclerView.layoutManager
        ?: LinearLayoutManager(requireContext())
      loadMoreListener = CommentLoadMoreScrollListener(this@TagBookListFragment, layoutManager)
      addOnScrollListener(loadMoreListener)
    }

    binding.refreshLayout.setOnRefreshListener(::onRefresh)
    binding.filterButton.setOnClickListener(::onFilterClick)

    // First page of results
    val subscribe = mViewModel.resultSubject
        .hide()
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnNext({
        // Any first-page result ends a pull-to-refresh spinner, whatever its state.
        binding.refreshLayout.isRefreshing = false
        val books = it.data?.list
        when (val state = it.state) {
          SuccessState -> {
            // A success with a null list changes nothing on screen.
            if (books != null) {
              if (books.isEmpty()) {
                mStateHelper.showEmpty()
              } else {
                mStateHelper.showContent()
                controller.setBooks(books)
                // New results replace the list, so the view jumps back to the top.
                binding.recyclerView.scrollToPosition(0)
              }
            }
          }
          is EmptyState -> {
            // If books are already shown, an empty result means paging has ended; otherwise the
            // layout switches to the empty-recommend state.
            if (controller.hasBooks()) {
              mStateHelper.showContent()
              loadMoreListener.setHasMoreData(false)
              controller.showLoadMoreEnded()
            } else {
              mStateHelper.statusLayout?.setState(StatusLayout.State.EMPTY_RECOMMEND, false)
            }
          }
          is ErrorState -> {
            // With books on screen, a failure only shows a toast and keeps the list; with none,
            // the full error state with retry is shown.
            val message = errorMessage(requireContext(), state.message, state.code)
            if (controller.hasBooks()) {
              UiUtils.showToast(requireContext(), message)
            } else {
              mStateHelper.setErrorMessage(message)
              mStateHelper.showError()
            }
          }
          LoadingState -> {
            binding.statusLayout.showLoading()
          }
          ResultEnd -> {
            mStateHelper.showEmpty()
          }
          else -> {}
        }
      }).subscribe()
    disposables.add(subscribe)

    // Following pages
    disposables.add(
      mViewModel.moreResultSubject
          .hide()
          .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnNext({
          binding.refreshLayout.isRefreshing = false
          // Clears the listener's in-flight flag so a later scroll can request another page.
          loadMoreListener.setIsLoadMore(false)

          val books = it.data?.list
          when (val state = it.state) {
            SuccessState -> {
              if (books != null) {
                // An empty page means no more data, so the footer shows the end state and the
                // listener stops asking.
                if (books.isEmpty()) {
                  mStateHelper.showContent()
                  loadMoreListener.setHasMoreData(false)
                  controller.showLoadMoreEnded()
                } else {
                  controller.addBooks(books)
                }
              }
            }
            is EmptyState -> {
              mStateHelper.showContent()
              loadMoreListener.setHasMoreData(false)
              controller.showLoadMoreEnded()
            }
            is ErrorState -> {
              val message = errorMessage(requireContext(), state.message, state.code)
              UiUtils.showToast(requireContext(), message)
              // The footer shows a failed state, and the list keeps the pages already loaded.
              controller.showLoadMoreFailed()
            }
            ResultEnd -> {
              controller.showLoadMoreEnded()
            }
            else -> {}
          }
        }).subscribe()
    )

    // Filter options
    disposables.add(
      mViewModel.errorSubject
          .hide()
          .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnNext({
          // Only success acts here, so an error leaves the popup's earlier options as they were.
          when (it.state) {
            SuccessState -> {
              // 置于非筛选的初始状态
              binding.filterContainer.removeAllViews()
              mViewModel.firstCursor = null
              mViewModel.lastCursor = null
              val filter = it.data
              if (filter != null) {
                // Null data keeps whatever options the popup already had.
                mFilterLayout.setData(filter)
              }
            }
            is ErrorState -> {
            }
            else -> {}
          }
        }).subscribe()
    )
  }

  private fun onBackClicked(view: View) {
    requireActivity().onBackPressed()
  }

  private fun onRefresh() {
    // Restarts from the first page with the current cursors; unlike retry and chip removal, it
    // sends no search tracking event.
    mViewModel.pageIndex = DEFAULT_VALUE
    mViewModel.requestSearchResult()
  }

  private fun onFilterClick(view: View) {
    mFilterLayout.showAsDropUp(view)
  }

  /**
   * Logs the click to two analytics loggers, then opens the reader; bookId must be a decimal
   * integer string, as toInt requires.
   */
  private fun bookItemClicked(bookId: String) {
    HashMap<String, String>().let {
      it.put("book_id", bookId)
      SensorsAnalytics.mFbLogger.logEvent("tag_book_click")
      SensorsAnalytics.mAnalytics.firebaseAnalytics.logEvent(null, "tag_book_click")
    }
    ReaderActivity.open(requireContext(), bookId.toInt(), source = "tag_books")
  }

  private fun onRetryClick(view: View) {
    mViewModel.pageIndex = DEFAULT_VALUE
    mViewModel.requestSearchResult()
    SensorsAnalytics.trackSearch()
  }

  /**
   * Removes the chip, hides the container once it is empty, re-enables filter type 2 in the popup
   * so it can be picked again, clears firstCursor and reruns the search from page 0.
   */
  private fun onFirstFilterClick(
    view: View,
    filterBinding: FilterChipBinding,
    filterLayout: FilterLayout,
  ) {
    binding.filterContainer.removeView(filterBinding.root)
    if (binding.filterContainer.childCount == 0) {
      binding.filterContainer.isVisible = false
    }
    filterLayout.setFilterEnabled(type = 2, isEnable = true)
    mViewModel.firstCursor = null
    mViewModel.pageIndex = DEFAULT_VALUE
    mViewModel.requestSearchResult()
    SensorsAnalytics.trackSearch()
  }

  /**
   * Mirrors onFirstFilterClick for the second filter: re-enables type 3 and clears lastCursor
   * before searching from page 0.
   */
  private fun onSecondFilterClick(
    view: View,
    filterBinding: FilterChipBinding,
    filterLayout: FilterLayout,
  ) {
    binding.filterContainer.removeView(filterBinding.root)
    if (binding.filterContainer.childCount == 0) {
      binding.filterContainer.isVisible = false
    }
    filterLayout.setFilterEnabled(type = 3, isEnable = true)
    mViewModel.lastCursor = null
    mViewModel.pageIndex = DEFAULT_VALUE
    mViewModel.requestSearchResult()
    SensorsAnalytics.trackSearch()
  }

  companion object {
    /**
     * Page index that refresh, retry and chip removal reset to before each new search.
     */
    const val DEFAULT_VALUE = 0
  }
}
