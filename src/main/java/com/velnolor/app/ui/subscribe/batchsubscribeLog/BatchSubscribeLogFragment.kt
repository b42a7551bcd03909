/*
 * Shows a paged list of batch details, with pull-to-refresh and load-more, for the book and batch
 * ids passed in the arguments. The fragment builds its view model from those ids and sets up the
 * recycler view, the status layout and the listeners. It then subscribes to the view model's state
 * subject and turns each loading, success or error resource into changes to the status layout, the
 * adapter and the refresh indicator.
 */
package com.velnolor.app.ui.subscribe.batchsubscribeLog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.framework.common.ui.reader_group.ReaderViewModelFactory
import app.framework.common.ui.reader_group.sameauthor.SameAuthorResultHandler
import resource.ErrorState
import resource.LoadingState as LoadingState2
import resource.Resource
import resource.SuccessState
import com.velnolor.app.BaseBindingFragment
import com.velnolor.app.R
import com.velnolor.app.ui.login.email.MenuItemClickListener
import com.velnolor.app.ui.settings.email.bindemail.TaggedConsumer
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen
import app.databinding.SubscribeRecordFragBinding
import app.model.BatchDetail
import app.book.db.ScreenUtils
import app.book.db.UiTextUtils
import app.ui.layout.GridSpacingItemDecoration
import app.ui.layout.StatusLayoutController
import io.reactivex.schedulers.Schedulers

@SensorsDataIgnoreTrackAppViewScreen
class BatchSubscribeLogFragment : BaseBindingFragment<SubscribeRecordFragBinding>() {

    /**
     * Falls back to DEFAULT_FLAG both when the key is absent and when there are no arguments at
     * all.
     */
    private val batchId: Int by lazy {
        arguments?.getInt("batch_id", DEFAULT_FLAG) ?: DEFAULT_FLAG
    }
    private val bookId: Int by lazy {
        arguments?.getInt("book_id", DEFAULT_FLAG) ?: DEFAULT_FLAG
    }
    /**
     * Created on first access, so the arguments must be set by then; the provider is scoped to
     * this fragment, so the same instance is returned when the view is recreated.
     */
    val viewModel: BatchSubscribeLogViewModel by lazy {
        ViewModelProvider(this, ReaderViewModelFactory(bookId, batchId, 3)).get(
            BatchSubscribeLogViewModel::class.java)
    }
    /**
     * Held for the fragment's lifetime rather than the view's, so its data can still be there when
     * the view is rebuilt.
     */
    val adapter by lazy { BatchSubscribeLogAdapter() }

    /**
     * Touching this before onViewCreated throws; outside code should read stateHelper instead.
     */
    private lateinit var mStateHelper: StatusLayoutController

    /** The status helper, or null before onViewCreated has set it. */
    val stateHelper: StatusLayoutController?
        get() = if (::mStateHelper.isInitialized) mStateHelper else null

    companion object {
        /** A static field whose read makes sure this class is initialised (a Java listener reads it). */
        @JvmField
        val initMarker: Int = 0
        const val DEFAULT_FLAG = 0
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SubscribeRecordFragBinding {
        return SubscribeRecordFragBinding.bind(
            inflater.inflate(
                R.layout.subscribe_record_frag,
                container,
                false
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ScreenUtils.setLightStatusBar(requireActivity().window, true)
        binding.toolbar.title = getString(R.string.my_unlocked_title)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The dp values are truncated to whole pixels, e.g. 8dp at density 2.625 is 21px.
        val vSpace: Int = ScreenUtils.dpToPx(8f).toInt()
        val hSpace: Int = ScreenUtils.dpToPx(16f).toInt()
        binding.recyclerView.addItemDecoration(GridSpacingItemDecoration(vSpace, hSpace))
        binding.recyclerView.adapter = adapter

        binding.refreshLayout.setScollUpChild(binding.recyclerView)
        // Tied to viewLifecycleOwner so it follows the view's lifetime. The error and empty
        // screens are set up here; showError and showEmpty later only display them.
        mStateHelper = StatusLayoutController(binding.statusLayout).apply {
            lifecycleOwner = viewLifecycleOwner
            viewLifecycleOwner.lifecycle.addObserver(this)
            showErrorWithRetry(getString(R.string.something_went_wrong),
                BatchSubscribeLogClickListener(
                    this@BatchSubscribeLogFragment,
                    0
                )
            )
            showEmptyState(R.drawable.img_list_empty_state, getString(R.string.there_is_nothing))
        }

        binding.toolbar.setNavigationOnClickListener(BatchSubscribeLogClickListener(this@BatchSubscribeLogFragment, 1))

        adapter.apply {
            bindToRecyclerView(binding.recyclerView)
            disableLoadMoreIfNotFullPage()
            binding.refreshLayout.setOnRefreshListener(SameAuthorResultHandler(this@BatchSubscribeLogFragment, 10))
            setOnLoadMoreListener(MenuItemClickListener(this@BatchSubscribeLogFragment, 5), binding.recyclerView)
        }

        // hide() hands out a plain Observable, so this code cannot push values back into the
        // subject.
        val disposable = viewModel.stateSubject.hide()
            .subscribeOn(Schedulers.io())
            .subscribe(TaggedConsumer(21, costBook@{ resource: Resource<*> ->
                when (resource.state) {
                    // A loading state clears the status layout only during pull-to-refresh; during
                    // load-more the current screen stays.
                    LoadingState2 -> {
                        if(binding.refreshLayout.isRefreshing) mStateHelper
                            .hideStatus()
                    }
                    SuccessState -> {
                        // Null data marks load-more as ended and skips the list handling below;
                        // the refresh indicator is still cleared.
                        val mergeList: List<BatchDetail>? = resource.data as List<BatchDetail>? ?: run {
                            adapter.loadMoreEnd()
                            null
                        }

                        mergeList?.let{
                            adapter.loadMoreComplete()
                            // An empty page with nothing loaded shows the empty screen; after
                            // earlier pages it keeps the content and ends load-more. E.g. a first
                            // page of 0 items gives the empty screen, while 0 items after 20
                            // loaded means no more pages.
                            if(it.isEmpty()){
                                if(adapter.data.size == 0) mStateHelper.showEmpty()
                                else {
                                    mStateHelper.showContent()
                                    adapter.loadMoreEnd()
                                }
                            }else {
                                mStateHelper.showContent()
                                // A page that arrives during pull-to-refresh replaces the list;
                                // otherwise it is appended as the next page.
                                if(binding.refreshLayout.isRefreshing) adapter.setNewData(mergeList)
                                else adapter.addData(mergeList)
                            }
                        }
                        // Reached on every success, including null and empty data.
                        binding.refreshLayout.isRefreshing = false
                    }
                    is ErrorState -> {
                        // The error screen is shown even when items are already listed, and
                        // load-more is marked failed.
                        mStateHelper.updateErrorDesc(UiTextUtils.errorMessage(requireContext(),
                            resource.state.message,
                            resource.state.code))
                        mStateHelper.showError()
                        adapter.loadMoreFail()
                        binding.refreshLayout.isRefreshing = false
                    }
                }
            }))
        // Kept in disposables so the subscription is released together with them.
        disposables.add(disposable)
    }
}
