/*
 * Shows the books of one discount zone, picked by the id in the arguments, as a pull-to-refresh
 * list with paging. The view model publishes first-page results on discountSubject and later pages
 * on pageSubject. The fragment subscribes to both on the main thread and feeds DiscountController,
 * the status layout and the toolbar title from them. First-page results replace the list and drive
 * the empty, error and content states. Page results append books or switch the controller's footer
 * to ended or failed, and each page emission clears the scroll listener's load-more flag.
 */
package com.velnolor.app.ui.home.discount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.velnolor.app.ui.main.AppViewModelFactory
import androidx.recyclerview.widget.LinearLayoutManager
import app.framework.common.ui.reader_group.extra.SpacingItemDecoration
import app.framework.common.ui.reader_group.sameauthor.SameAuthorResultHandler
import com.airbnb.epoxy.EpoxyVisibilityTracker
import app.util.UiUtils
import com.velnolor.app.BaseBindingFragment
import com.velnolor.app.R
import com.velnolor.app.ui.bookdetail.BookDetailViewModelFactory
import com.velnolor.app.ui.gift.FunctionConsumer
import com.velnolor.app.ui.home.SensorsAnalyticsViewModel
import com.velnolor.app.ui.login.email.ReaderLauncher as ReaderActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen
import databinding.DiscountListFragBinding
import app.model.StoreRecommend
import resource.ErrorState
import resource.LoadingState
import resource.SuccessState
import resource.Resource
import io.reactivex.android.schedulers.AndroidSchedulers
import app.ui.layout.StatusLayoutController
import app.book.db.UiTextUtils

@SensorsDataIgnoreTrackAppViewScreen
class DiscountFragment : BaseBindingFragment<DiscountListFragBinding>() {

    /**
     * Inflates with a null parent and without attaching, so the root gets no layout params from
     * the container.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DiscountListFragBinding.bind(inflater.inflate(R.layout.discount_list_frag, null, false))

    /**
     * Reads the zone id from the arguments on first use; with no arguments or no such key it is 0.
     */
    private val mID: Int by lazy {
        arguments?.getInt("discount_id", 0) ?: 0
    }
    val controller: DiscountController by lazy {
        DiscountController().apply {
            // The listener receives the book id as a string and turns it back into an Int for the
            // reader.
            setOnBookItemClickedListener { bookId, _, _, _ ->
                ReaderActivity.startReaderActivity(requireContext(), bookId.toInt())
            }
        }
    }
    /** The list's view model as a Lazy, the way the Java click and load-more listeners read it. */
    @JvmField
    val discountViewModel: Lazy<DiscountViewModel> = lazy { mViewModel }

    /** The view model as a Lazy, as the Java result handler reads it. */
    @JvmField
    internal val viewModel: Lazy<DiscountViewModel> = lazy { mViewModel }

    /**
     * Built from mID on first access, so the arguments must be set before this is first read; both
     * public Lazy fields resolve to this one instance.
     */
    private val mViewModel: DiscountViewModel by lazy {
        ViewModelProvider(this, BookDetailViewModelFactory(mID, 9)).get(DiscountViewModel::class.java)
    }

    private val saViewModel: SensorsAnalyticsViewModel by lazy {
        ViewModelProvider(this, AppViewModelFactory).get(SensorsAnalyticsViewModel::class.java)
    }
    private val epoxyVisibilityTracker by lazy { EpoxyVisibilityTracker() }

    /**
     * The layout manager is taken when this is first read, which happens in onViewCreated after
     * the LinearLayoutManager is installed, so the listener gets that manager rather than the
     * fallback.
     */
    private val loadMoreListener: DiscountLoadMoreListener by lazy {
        DiscountLoadMoreListener(
            this@DiscountFragment,
            binding.recyclerView.layoutManager ?: LinearLayoutManager(requireContext())
        )
    }

    /** The list's scroll listener as a Lazy, the way the Java refresh handler reads it. */
    @JvmField
    val loadMoreListenerLazy: Lazy<DiscountLoadMoreListener> = lazy { loadMoreListener }

    /**
     * Assigned in onViewCreated before the subscriptions that use it are made.
     */
    private lateinit var mStateHelper: StatusLayoutController

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A row counts as partly visible for impression events once 75 percent of it is on screen.
        epoxyVisibilityTracker.partialImpressionThresholdPercentage = 75
        epoxyVisibilityTracker.attach(binding.recyclerView)
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@DiscountFragment.controller.adapter
            val spaceDecoration = SpacingItemDecoration(8)
            addItemDecoration(spaceDecoration)
            addOnScrollListener(loadMoreListener)
        }

        // Observes the view lifecycle, so it follows the view and not the fragment.
        mStateHelper = StatusLayoutController(binding.statusLayout).apply {
            lifecycleOwner = viewLifecycleOwner
            viewLifecycleOwner.lifecycle.addObserver(this)
            showEmptyState(
                R.drawable.img_list_empty_state, getString(R.string.there_is_nothing)
            )
            showErrorWithRetry(
                getString(R.string.something_went_wrong),
                DiscountClickListener(this@DiscountFragment, 1)
            )
        }

        binding.swipeRefresh.setOnRefreshListener(SameAuthorResultHandler(this@DiscountFragment, 3))
        binding.toolbar.setNavigationOnClickListener(DiscountClickListener(this@DiscountFragment, 0))

        // Both subscriptions are added to disposables and handle results on the main thread, since
        // they touch views.
        disposables.addAll(
            mViewModel.discountSubject.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext(
                FunctionConsumer(23) { resource: Resource<*> ->
                    when (val state = resource.state) {
                        // Loading only hides the status overlay; the list and the refresh spinner
                        // stay as they are.
                        LoadingState -> {
                            mStateHelper.hideStatus()
                        }
                        SuccessState -> {
                            (resource.data as StoreRecommend?).apply {
                                binding.toolbar.title = this?.name
                                binding.swipeRefresh.isRefreshing = false
                                // Null books leave both the status layout and the list unchanged.
                                this?.books?.let { books ->
                                    if (books.isEmpty()) {
                                        mStateHelper.showEmpty()
                                    } else {
                                        mStateHelper.showContent()
                                        // Replaces the list with the first page but keeps any
                                        // footer flags the controller already has.
                                        controller.setBooks(books)
                                    }
                                }
                            }
                        }
                        is ErrorState -> {
                            binding.swipeRefresh.isRefreshing = false
                            val errorMessage = UiTextUtils.errorMessage(
                                requireContext(), state.message, state.code
                            )
                            // With an empty list, the error screen with retry takes over; with
                            // books already shown, they stay and only a toast carries the message.
                            if (!controller.hasBooks()) {
                                mStateHelper.updateErrorDesc(errorMessage)
                                mStateHelper.showError()
                            } else {
                                UiUtils.showToast(requireContext(), errorMessage)
                            }
                        }
                    }
                }).subscribe(), mViewModel.pageSubject.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext(FunctionConsumer(24) { resource: Resource<*> ->
                loadMoreListener.setIsLoadMore(false)
                // A loading emission needs no change beyond clearing the load-more flag.
                when (val state = resource.state) {
                    LoadingState -> {
                    }
                    SuccessState -> {
                        (resource.data as StoreRecommend?).apply {
                            binding.toolbar.title = this?.name
                            binding.swipeRefresh.isRefreshing = false
                            this?.books?.let { books ->
                                if (books.isEmpty()) {
                                    mStateHelper.showContent()
                                    loadMoreListener.hasMoreData = false
                                    controller.showLoadMoreEnded()
                                } else {
                                    // Appending clears the footer flags, so a failed or loading
                                    // footer goes away.
                                    controller.addBooks(books)
                                }
                            }
                        }
                    }
                    is ErrorState -> {
                        // A failed page leaves hasMoreData unchanged and shows the failed footer
                        // under the current books.
                        binding.swipeRefresh.isRefreshing = false
                        UiUtils.showToast(
                            requireContext(),
                            UiTextUtils.errorMessage(
                                requireContext(), state.message, state.code
                            )
                        )
                        controller.showLoadMoreFailed()
                    }
                }
            }).subscribe()
        )
    }

    /** The shared screen companion that also makes the screen for a discount zone (DiscountActivity). */
    class Navigator : com.velnolor.app.ui.comment.dialog.CommentDialogCompanion(0, 0) {
        /**
         * Stores the zone id under the same key that mID reads.
         */
        fun newInstance(zoneId: Int): DiscountFragment =
            DiscountFragment().apply { arguments = Bundle().apply { putInt("discount_id", zoneId) } }
    }

    /**
     * Both fields hold the same Navigator instance.
     */
    companion object {
        /** The shared screen companion the list's Java listeners read (it opens no screen of its own). */
        @JvmField val DEFAULT_CONFIG = Navigator()

        /** The same companion, under the name the shared refresh handler reads. */
        @JvmField val companion = DEFAULT_CONFIG
    }

}
