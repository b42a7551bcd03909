/*
 * Shows the list of unlocked books with a linear RecyclerView, a pull-to-refresh layout and a
 * status layout for error and empty views. Data arrives as Resource values on the view model's
 * dataSubject. That stream is observed on the main thread and rendered by one lambda that switches
 * on the resource's state. A success either replaces the adapter's rows during a pull-to-refresh
 * or appends them as a further page. An error shows the error view and fails the load-more footer.
 */
package com.velnolor.app.ui.subscribe.record

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.framework.common.ui.reader_group.sameauthor.SameAuthorResultHandler
import app.framework.common.ui.reader_group.sameauthor.SameAuthorClickHandler as SameAuthorScrollListener
import com.velnolor.app.BaseBindingFragment
import com.velnolor.app.R
import com.velnolor.app.ui.search.result.SearchViewModelFactory
import com.velnolor.app.ui.settings.email.bindemail.TaggedConsumer
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import app.databinding.SubscribeRecordFragBinding
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.LambdaObserver
import app.model.CostBook
import org.json.JSONObject
import resource.ErrorState
import resource.LoadingState
import resource.Resource
import resource.SuccessState
import app.book.db.ScreenUtils
import app.book.db.UiTextUtils
import app.ui.layout.GridSpacingItemDecoration
import app.ui.layout.StatusLayoutController
import app.util.UiUtils

/**
 * Implementing ScreenAutoTracker lets analytics read this screen's name from getTrackProperties
 * and getScreenUrl.
 */
class SubscribeRecordFragment : BaseBindingFragment<SubscribeRecordFragBinding>(),
    ScreenAutoTracker {

    /**
     * Inflates with attachToRoot false and binds the result, so the returned root is not yet added
     * to container.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SubscribeRecordFragBinding {
        return SubscribeRecordFragBinding.bind(
            inflater.inflate(
                R.layout.subscribe_record_frag, container,
                false
            )
        )
    }


    /**
     * Built on first access through ViewModelProvider, which returns the instance already stored
     * for this fragment if one exists.
     */
    val mViewModel: SubscribeRecordViewModel by lazy {
        ViewModelProvider(this, SearchViewModelFactory(6)).get(SubscribeRecordViewModel::class.java)
    }

    /** The view model as a Lazy, the way the Java refresh handler reads it. */
    @JvmField
    val viewModel: Lazy<SubscribeRecordViewModel> = lazy { mViewModel }

    /**
     * Assigned in onViewCreated before the subscription is made, since the state lambda reads it
     * on every resource.
     */
    lateinit var mStateHelper: StatusLayoutController

    /**
     * There is one adapter per fragment instance, created on first use, and getAdapter exposes it
     * outside the class.
     */
    private val mAdapter: SubscribeRecordAdapter by lazy { SubscribeRecordAdapter() }

    fun getAdapter(): SubscribeRecordAdapter {
        return mAdapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 设置返回
        val title = getString(R.string.my_unlocked_title)
        binding.toolbar.setTitle(title)

        // Tag 0 separates the toolbar's navigation click from the error view's retry click, which
        // uses tag 1 with the same listener class.
        binding.toolbar.setNavigationOnClickListener(
            SubscribeRecordClickListener(
                this,
                0
            )
        )

        // 设置RecyclerView
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(requireContext())
            // Spacing is converted from dp to pixels so the gaps scale with screen density.
            val h_spacing = ScreenUtils.dpToPx(8F).toInt()
            val v_spacing = ScreenUtils.dpToPx(16F).toInt()
            val decoration = GridSpacingItemDecoration(h_spacing, v_spacing)
            addItemDecoration(decoration)
            adapter = this@SubscribeRecordFragment.getAdapter()
        }

        // 下拉刷新根据列表的滚动位置判断
        binding.refreshLayout.setScollUpChild(binding.recyclerView)

        // 设置状态布局
        mStateHelper = StatusLayoutController(binding.statusLayout).apply {
            // Owner and observer are both the view's lifecycle, not the fragment's, which outlives
            // its view.
            lifecycleOwner = viewLifecycleOwner
            viewLifecycleOwner.lifecycle.addObserver(this)
            showErrorWithRetry(
                getString(R.string.something_went_wrong),
                SubscribeRecordClickListener(
                    this@SubscribeRecordFragment,
                    1
                )
            )
            showEmptyState(
                R.drawable.img_list_empty_state,
                getString(R.string.there_is_nothing)
            )
        }

        // 设置数据
        getAdapter().run {
            bindToRecyclerView(binding.recyclerView)
            disableLoadMoreIfNotFullPage()
            val listener = SameAuthorScrollListener(this@SubscribeRecordFragment, 6)
            binding.recyclerView.addOnItemTouchListener(listener)
            setOnItemChildClickListener(
                SubscribeRecordChildListener(
                    this@SubscribeRecordFragment
                )
            )
            // A second SubscribeRecordChildListener instance serves load-more requests, separate
            // from the one that handles child clicks.
            val subscribeRecordChildListener = SubscribeRecordChildListener(
                this@SubscribeRecordFragment
            )
            setOnLoadMoreListener(subscribeRecordChildListener, binding.recyclerView)
        }

        // 设置下拉刷新
        binding.refreshLayout.run {
            setOnRefreshListener(
                SameAuthorResultHandler(
                    this@SubscribeRecordFragment,
                    12
                )
            )
        }

        // 订阅列表数据状态
        val costBook: (Resource<*>) -> Unit = { stateTag ->

            when (val state = stateTag.state) {
                // Only a load running under pull-to-refresh hides the status view; other loading
                // states leave the current view as it is.
                LoadingState -> {
                    if (binding.refreshLayout.refreshing) {
                        mStateHelper.hideStatus()
                    }
                }
                // For example, an empty list with an empty adapter shows the empty view. An empty
                // list while 20 rows are shown keeps them and calls loadMoreEnd. A non-empty list
                // replaces the rows during a refresh and is appended otherwise, and null data only
                // ends load-more.
                SuccessState -> {

                    (stateTag.data as List<CostBook>?)?.let {
                        getAdapter().loadMoreComplete()

                        if (it.isEmpty()) {
                            // Whether the adapter already holds rows tells an empty first page
                            // from an empty later page.
                            if (getAdapter().data.size == 0) {
                                mStateHelper.showEmpty()
                            } else {
                                mStateHelper.showContent()
                                getAdapter().loadMoreEnd()
                            }
                        } else {
                            mStateHelper.showContent()
                            // 下拉刷新
                            if (binding.refreshLayout.refreshing) {
                                // A refresh restarts the list, so setNewData replaces the rows
                                // instead of appending the first page again.
                                getAdapter().setNewData(it)
                            } else {
                                getAdapter().addData(it)
                            }
                        }
                    } ?: getAdapter().loadMoreEnd()
                    // This runs after every success, including null data, so the refreshing checks
                    // above must come before it.
                    binding.refreshLayout.isRefreshing = false
                }
                is ErrorState -> {
                    val message = UiTextUtils.errorMessage(
                        requireContext(),
                        state.message,
                        state.code
                    )
                    mStateHelper.updateErrorDesc(message)
                    mStateHelper.showError()
                    // Both the footer and the spinner are reset so that neither stays in its
                    // loading state after a failure.
                    getAdapter().loadMoreFail()
                    binding.refreshLayout.isRefreshing = false
                }
            }
        }
        // hide() stops the subject from being cast back and fed from here, and observeOn moves
        // delivery to the main thread because the lambda touches views.
        val observable = mViewModel.dataSubject.hide()
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        // Stream errors go to ON_ERROR_MISSING, so a failure is only rendered when it is sent as
        // an ErrorState resource.
        val observer = LambdaObserver(
            TaggedConsumer(25, costBook),
            Functions.ON_ERROR_MISSING,
            Functions.EMPTY_ACTION,
            Functions.emptyConsumer()
        )
        observable.subscribe(observer)
        // Adding the observer to disposables lets it be disposed together with the fragment's
        // other subscriptions.
        disposables.add(observer)
    }

    /**
     * Reports this screen to analytics under the title unlocked, the same name getScreenUrl
     * returns.
     */
    override fun getTrackProperties(): JSONObject {
        return UiUtils.trackProperties("\$title", "unlocked")
    }

    override fun getScreenUrl(): String {
        return "unlocked"
    }

    companion object {
        /** A static field whose read makes sure this class is initialised (a Java listener reads it). */
        @JvmField
        val initMarker: Int = 0
        const val DEFAULT_VALUE = 0
    }
}
