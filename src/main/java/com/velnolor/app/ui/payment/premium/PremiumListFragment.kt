/*
 * Shows a paged list of premium details, reloading from page zero on every resume and appending
 * more pages as the user scrolls. The view model publishes Resource values on its results stream.
 * The fragment observes them on the main thread and switches the status layout, the swipe refresh
 * layout and the adapter between loading, empty, error and content. Pull-to-refresh replaces the
 * rows and load-more appends them, told apart by whether the refresh spinner is showing.
 */
package com.velnolor.app.ui.payment.premium

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.velnolor.app.ui.main.AppViewModelFactory
import androidx.recyclerview.widget.LinearLayoutManager
import app.framework.common.ui.reader_group.extra.SpacingItemDecoration
import app.framework.common.ui.reader_group.sameauthor.SameAuthorResultHandler
import app.util.UiUtils
import com.velnolor.app.R
import com.velnolor.app.ui.mine.Function1Consumer
import com.velnolor.app.ui.payment.premium.adapter.PremiumListAdapter
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import databinding.PremiumListBinding
import app.ui.layout.StatusLayoutController
import app.model.PremiumDetail
import org.json.JSONObject
import resource.EmptyState
import resource.ErrorState
import resource.LoadingState as LoadingState2
import resource.Resource
import resource.SuccessState
import io.reactivex.android.schedulers.AndroidSchedulers
import app.book.db.UiTextUtils

class PremiumListFragment : Fragment(), ScreenAutoTracker {
    companion object {
        const val FIRST_PAGE = 0
    }

    /**
     * Created once per fragment and bound to each new RecyclerView in onViewCreated, so its rows
     * survive view recreation until onResume clears them.
     */
    @JvmField
    val adapter = PremiumListAdapter()
    private lateinit var mStateHelper: StatusLayoutController

    private val mViewModel: PremiumViewModel by viewModels { AppViewModelFactory }

    /** The view model as a Lazy, the way the Java refresh handler reads it. */
    @JvmField
    val viewModel: Lazy<PremiumViewModel> = lazy { mViewModel }

    /** The status helper, or null before onViewCreated has set it (the retry listener checks). */
    val stateHelper: StatusLayoutController?
        get() = if (::mStateHelper.isInitialized) mStateHelper else null
    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! read below relies on
     * that window.
     */
    private var binding: PremiumListBinding? = null

    private val disposables = io.reactivex.disposables.CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PremiumListBinding.bind(LayoutInflater.from(context).inflate(R.layout.premium_list_frag, container, false))
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing here stops the results subscription before binding is nulled, so later
        // emissions never reach the binding!! reads.
        disposables.clear()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Every resume reloads from page zero: old rows are dropped and pending view-model work is
        // cleared, so a stale response cannot append to the fresh list.
        adapter.data.clear()
        adapter.notifyDataSetChanged()
        mViewModel.disposables.clear()
        mViewModel.requestPremiumList(FIRST_PAGE)
    }

    override fun onViewCreated(view: View, sis: Bundle?) {
        super.onViewCreated(view, sis)
        // hide() exposes the stream only as an Observable, and observeOn posts each state to the
        // main thread, so the handler runs after this method has assigned mStateHelper below.
        mViewModel.results
            .hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Function1Consumer(16) { resource: Resource<List<PremiumDetail>> ->
                when (val state = resource.state) {
                    // Loading only clears an empty or error overlay and leaves the rows as they
                    // are.
                    LoadingState2 -> mStateHelper.hideStatus()
                    EmptyState -> {
                        // An empty page after rows have already loaded marks the end of the list,
                        // so the content stays visible and load-more is turned off.
                        if (adapter.data.isEmpty()) {
                            mStateHelper.showEmpty()
                        } else {
                            mStateHelper.showContent()
                        }
                        binding!!.refreshLayout.isRefreshing = false
                        adapter.loadMoreComplete()
                        adapter.setEnableLoadMore(false)
                    }
                    is ErrorState -> {
                        val message = UiTextUtils.errorMessage(requireContext(), state.message, state.code)
                        // With nothing on screen the error fills the status layout; otherwise the
                        // rows stay and the message appears as a toast.
                        if (adapter.data.size == 0) {
                            mStateHelper.updateErrorDesc(message)
                            mStateHelper.showError()
                        } else {
                            UiUtils.showToast(context, message)
                        }
                        // Ends the load-more attempt in its failed state.
                        adapter.loadMoreFail()
                        binding!!.refreshLayout.isRefreshing = false
                    }
                    SuccessState -> {
                        resource.data?.also {
                            // A pull-to-refresh replaces the list, a load-more appends to it
                            if (binding!!.refreshLayout.isRefreshing) {
                                adapter.setNewData(it)
                            } else {
                                adapter.addData(it)
                            }
                        }
                        // Reset only after the branch above, because that branch reads
                        // isRefreshing to choose between replace and append.
                        binding!!.refreshLayout.isRefreshing = false
                        adapter.loadMoreComplete()
                        mStateHelper.showContent()
                    }
                }
            })
            .also(disposables::add)

        binding!!.toolbar.apply {
            title = getString(R.string.premium_list_title)
            setNavigationIcon(R.drawable.ic_arrow_back_24dp)
            setNavigationOnClickListener(PremiumClickListener(this@PremiumListFragment, 0))
        }

        // Starts the adapter on an empty mutable list, so the size checks and addData in the
        // results handler work before the first page arrives.
        adapter.setNewData(ArrayList())
        binding!!.refreshLayout.setScollUpChild(binding!!.recyclerView)
        binding!!.refreshLayout.setOnRefreshListener(SameAuthorResultHandler(this, 8))
        binding!!.recyclerView.adapter = adapter
        binding!!.recyclerView.setLayoutManager(LinearLayoutManager(requireContext()))
        binding!!.recyclerView.addItemDecoration(SpacingItemDecoration(16))
        adapter.bindToRecyclerView(binding!!.recyclerView)
        adapter.disableLoadMoreIfNotFullPage()
        // One listener class, given this fragment, handles both load-more and child clicks.
        adapter.setOnLoadMoreListener(PremiumListListener(this), binding!!.recyclerView)
        adapter.setOnItemChildClickListener(PremiumListListener(this))

        // Tied to the view lifecycle, not the fragment's, because the view is rebuilt while the
        // fragment lives on.
        mStateHelper = StatusLayoutController(binding!!.statusLayout).apply {
            lifecycleOwner = viewLifecycleOwner
            viewLifecycleOwner.lifecycle.addObserver(this)
            showErrorWithRetry(
                getString(R.string.something_went_wrong),
                PremiumClickListener(this@PremiumListFragment, 1),
            )
            showEmptyState(R.drawable.img_list_empty_state, getString(R.string.there_is_nothing))
        }
    }

    /**
     * Reports the same screen name that getScreenUrl returns.
     */
    override fun getTrackProperties(): JSONObject {
        return UiUtils.trackProperties("\$title", "vouchers_history")
    }

    override fun getScreenUrl(): String {
        return "vouchers_history"
    }

}
