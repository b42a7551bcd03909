/*
 * Shows a paged list of CostDetail records for one book, with pull-to-refresh, load-more and a
 * status overlay for empty, error and content states. The view model is built by a factory from
 * the book id in the fragment arguments, and UI events go to small listener classes that receive
 * this fragment. Results arrive as Resource values on the view model's dataSubject and are
 * observed on the main thread. The observer replaces or appends adapter data depending on whether
 * a pull-to-refresh is active. The subscription is kept in compositeDisposable.
 */
package com.velnolor.app.ui.subscribe.chaptersub

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.framework.common.ui.reader_group.sameauthor.SameAuthorResultHandler
import app.book.db.ScreenUtils
import app.book.db.UiTextUtils
import app.ui.layout.GridSpacingItemDecoration
import app.ui.layout.StatusLayoutController
import resource.ErrorState
import resource.LoadingState
import resource.SuccessState
import com.velnolor.app.BaseBindingFragment
import com.velnolor.app.R
import com.velnolor.app.ui.bookdetail.BookDetailViewModelFactory
import com.velnolor.app.ui.settings.email.bindemail.TaggedConsumer
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen
import app.databinding.SubscribeRecordFragBinding
import io.reactivex.android.schedulers.AndroidSchedulers

@SensorsDataIgnoreTrackAppViewScreen
class ChapterSubscribeFragment : BaseBindingFragment<SubscribeRecordFragBinding>() {
    /**
     * Falls back to 0 when the fragment has no arguments, so the factory always gets an int.
     */
    private val mBookId by lazy { arguments?.getInt("book_id") ?: 0 }


    /**
     * Created on first access, after the fragment has arguments, so mBookId is already readable
     * when the factory is built.
     */
    private val mViewModel: ChapterSubscribeViewModel by lazy {
        ViewModelProvider(
            this,
            BookDetailViewModelFactory(mBookId, 13)
        ).get(ChapterSubscribeViewModel::class.java)
    }

    /** The view model as a Lazy, the way the Java refresh handler reads it. */
    @JvmField
    val viewModel: Lazy<ChapterSubscribeViewModel> = lazy { mViewModel }

    private val mAdapter: ChapterSubscribeAdapter by lazy { ChapterSubscribeAdapter() }
    lateinit var mStateHelper: StatusLayoutController

    fun getAdapter(): ChapterSubscribeAdapter {
        return mAdapter
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SubscribeRecordFragBinding {
        return SubscribeRecordFragBinding.inflate(inflater, container, false)
    }

    companion object {
        /** A static field whose read makes sure this class is initialised (a Java listener reads it). */
        @JvmField
        val initMarker: Int = 0
        const val INITIAL_PAGE = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ScreenUtils.setLightStatusBar(requireActivity().getWindow(), true)
        binding.toolbar.setTitle(getString(R.string.my_unlocked_title))
        binding.recyclerView.setLayoutManager(LinearLayoutManager(requireContext()))
        // Both dp values are converted to pixels and truncated to whole pixels by toInt.
        val itemDecoration = GridSpacingItemDecoration(
            ScreenUtils.dpToPx(14f).toInt(),
            ScreenUtils.dpToPx(0f).toInt()
        )
        binding.recyclerView.addItemDecoration(itemDecoration)
        binding.recyclerView.setAdapter(mAdapter)

        binding.refreshLayout.setScollUpChild(binding.recyclerView)

        mStateHelper = StatusLayoutController(binding.statusLayout).apply {
            lifecycleOwner = viewLifecycleOwner
            viewLifecycleOwner.lifecycle.addObserver(this)
            // Registers the retry listener along with an error text; the observer below replaces
            // this status as soon as a result arrives.
            showErrorWithRetry(getString(R.string.something_went_wrong), ChapterSubscribeClickListener(this@ChapterSubscribeFragment, 0))
        }
        binding.toolbar.setNavigationOnClickListener(ChapterSubscribeClickListener(this@ChapterSubscribeFragment, 1))
        mAdapter.bindToRecyclerView(binding.recyclerView)
        // Runs after bindToRecyclerView, because the full-page check reads the recycler view bound
        // there.
        mAdapter.disableLoadMoreIfNotFullPage()
        binding.refreshLayout.setOnRefreshListener(SameAuthorResultHandler(this@ChapterSubscribeFragment, 11))

        binding.recyclerView.addOnItemTouchListener(ChapterSubscribeItemClickListener())
        mAdapter.setOnItemChildClickListener(ChapterSubscribeChildListener(this))
        // Child clicks and load-more requests use separate instances of the same listener class,
        // both holding this fragment.
        mAdapter.setOnLoadMoreListener(ChapterSubscribeChildListener(this), binding.recyclerView)

        // Updates the list and the status layout for each loading, success or error state
        val disposable = mViewModel.dataSubject.hide().observeOn(AndroidSchedulers.mainThread()).subscribe(TaggedConsumer(23) { res: resource.Resource<List<app.model.CostDetail>> ->
            when (res.state) {
                // Hides the overlay only during a pull-to-refresh, so the existing list stays
                // visible under the refresh indicator.
                LoadingState -> if (binding.refreshLayout.isRefreshing) {
                    mStateHelper.hideStatus()
                }
                SuccessState -> {
                    // Stays true only when data is null, which ends load-more without touching the
                    // list or the overlay.
                    var isEnd = true
                    res.data?.let {
                        mAdapter.loadMoreComplete()
                        // An empty page means no more items: on an empty adapter it shows the
                        // empty state, otherwise it keeps the content and ends load-more.
                        if (it.isEmpty()) {
                            if (mAdapter.data.size == 0) {
                                mStateHelper.showEmpty()
                            } else {
                                mStateHelper.showContent()
                                mAdapter.loadMoreEnd()
                            }
                        } else {
                            mStateHelper.showContent()
                            // A refresh restarts the list, so the page replaces the old rows;
                            // otherwise it is appended as the next page.
                            if (binding.refreshLayout.isRefreshing) {
                                mAdapter.setNewData(it)
                            } else {
                                mAdapter.addData(it)
                            }
                        }
                        isEnd = false
                    }
                    if (isEnd) {
                        mAdapter.loadMoreEnd()
                    }
                    // Cleared after every success so the refresh indicator never stays on, whether
                    // data was null, empty or not.
                    binding.refreshLayout.isRefreshing = false
                }
                is ErrorState -> {
                    mStateHelper.updateErrorDesc(
                        UiTextUtils.errorMessage(
                            this.requireContext(),
                            res.state.message,
                            res.state.code
                        )
                    )
                    mStateHelper.showError()
                    // Marks the pending load-more as failed, so the adapter can offer another
                    // attempt.
                    mAdapter.loadMoreFail()
                    binding.refreshLayout.isRefreshing = false
                }
            }
        })
        // Tracking the subscription here ties its disposal to the fragment's compositeDisposable.
        compositeDisposable.add(disposable)
    }
}
