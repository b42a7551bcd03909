/*
 * Shows one recommendation channel as a grid list with a toolbar title, pull-to-refresh, and
 * empty, error and retry states. The channel is chosen by the recommend_id argument. onViewCreated
 * builds the status controller, the visibility tracker and a twelve-span grid bound to a
 * HomeController, then subscribes to the view model's subject. Each Resource from that subject is
 * handled on the main thread as loading, success or error, which drives the status view, the
 * toolbar and the list. Visibility callbacks from the controller go to the analytics view model's
 * show timers. Java handlers reach the view model and the status controller through the public
 * viewModel and stateHelper fields.
 */
package com.velnolor.app.ui.home.recommend

import androidx.core.os.bundleOf
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.velnolor.app.ui.main.AppViewModelFactory
import androidx.recyclerview.widget.GridLayoutManager
import app.framework.common.ui.reader_group.extra.SpacingItemDecoration
import app.framework.common.ui.reader_group.sameauthor.SameAuthorResultHandler
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.velnolor.app.BaseBindingFragment
import com.velnolor.app.R
import com.velnolor.app.ui.bookdetail.BookDetailViewModelFactory
import com.velnolor.app.ui.bookdetail.FragmentClickListener
import com.velnolor.app.ui.home.HomeController
import com.velnolor.app.ui.home.SensorsAnalyticsViewModel
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen
import app.databinding.SubRecommendFragmentBinding
import app.model.ChannelPage
import group.deny.velnolor.injection.AppInjection
import io.reactivex.Observable
import app.book.db.UiTextUtils
import app.ui.layout.StatusLayoutController
import resource.ErrorState
import resource.LoadingState as LoadingState2
import resource.Resource
import resource.SuccessState
import io.reactivex.android.schedulers.AndroidSchedulers

@SensorsDataIgnoreTrackAppViewScreen
class SubRecommendFragment : BaseBindingFragment<SubRecommendFragmentBinding>() {
    /**
     * Falls back to -1 only when the fragment has no arguments at all. A bundle without the key
     * yields Bundle.getInt's default of 0, not -1.
     */
    private val mRecommendId: Int by lazy {
        arguments?.getInt("recommend_id") ?: -1
    }


    /**
     * Built on first use, so arguments must already be set; newInstance does this.
     * ViewModelProvider keeps one instance per fragment and gives it back on later lookups.
     */
    private val mViewModel: SubRecommendViewModel by lazy {
        val factory = BookDetailViewModelFactory(mRecommendId, 10)
        ViewModelProvider(this, factory).get(SubRecommendViewModel::class.java)
    }

    /** The view model as a Lazy, the way the Java refresh handler reads it. */
    @JvmField
    val viewModel: Lazy<SubRecommendViewModel> = lazy { mViewModel }

    private val saViewModel: SensorsAnalyticsViewModel by lazy {
        ViewModelProvider(this, AppViewModelFactory).get(SensorsAnalyticsViewModel::class.java)
    }

    /**
     * Set in onViewCreated; the subscription callbacks rely on it being initialised by then.
     */
    private lateinit var mStateHelper: StatusLayoutController

    /** mStateHelper as the Java retry listener reads it: null until onViewCreated has set it. */
    @JvmField
    var stateHelper: StatusLayoutController? = null

    /**
     * Attached to the list in onViewCreated, so it reports item visibility for the controller's
     * listeners below.
     */
    private val epoxyVisibilityTracker by lazy { EpoxyVisibilityTracker() }

    /**
     * Created lazily on first access in onViewCreated. Its visibility listeners forward to the
     * analytics timers with "channel" as the source.
     */
    private val channelController: HomeController by lazy {
        HomeController("SubRecommend", AppInjection.getLanguageTag()).apply {
            setOnEpoxyItemClickedListener(FragmentClickListener(this@SubRecommendFragment, 4))
            setOnBookItemVisibleChangeListener { visible, sensorData ->
                saViewModel.startOrCancelBookShowTimer(visible, "channel", sensorData)
            }
            setOnBookItemFullVisibleChangeListener { recommendId, visible, position ->
                saViewModel.startRecommendShowTimer(recommendId, position, "channel", visible)
            }
            setOnBannerVisibleChangeListener { bannerType, bannerId, bannerPosition, visible, eventId, groupId ->
                saViewModel.startBannerShowTimer(bannerType, bannerId, bannerPosition, visible, eventId, groupId)
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SubRecommendFragmentBinding {
        // Inflates with a null parent and no attach; the fragment framework adds the returned root
        // to the container itself.
        return SubRecommendFragmentBinding.bind(inflater.inflate(R.layout.sub_recommend_fragment, null, false))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view's lifecycle owner rather than the fragment's, so it follows each view
        // creation and destruction. The empty and error-with-retry states are configured here,
        // before any data arrives.
        mStateHelper = StatusLayoutController(binding.statusLayout).apply {
            val owner = viewLifecycleOwner
            lifecycleOwner = owner
            owner.lifecycle.addObserver(this)
            showEmptyState(R.drawable.img_list_empty_state, getString(R.string.there_is_nothing))
            showErrorWithRetry(getString(R.string.something_went_wrong), RecommendClickListener(this@SubRecommendFragment, 0))
        }
        // Copies the lateinit value into the nullable field the Java retry listener reads.
        stateHelper = mStateHelper

        // An item counts as partly seen once 75 percent of it is on screen.
        epoxyVisibilityTracker.partialImpressionThresholdPercentage = 75
        epoxyVisibilityTracker.attach(binding.recyclerView)
        binding.apply {
            // Twelve spans, the full row of HomeController's models; its lookup decides how many
            // of them each item takes.
            val layoutManager = GridLayoutManager(requireContext(), 12)
            layoutManager.spanSizeLookup = channelController.spanSizeLookup
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = channelController.adapter
            recyclerView.addItemDecoration(SpacingItemDecoration(10))
            refreshLayout.setOnRefreshListener(SameAuthorResultHandler(this@SubRecommendFragment, 5))
            toolbar.setNavigationOnClickListener(RecommendClickListener(this@SubRecommendFragment, 1))
        }

        // hide() keeps this side from pushing into the subject. observeOn moves handling to the
        // main thread because every branch touches views.
        val subRecommend = mViewModel.subject.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext({ resource: Resource<*> ->
                when (val state = resource.state) {
                    LoadingState2 -> {
                        // Clears any status overlay while loading.
                        mStateHelper.hideStatus()
                    }
                    SuccessState -> {
                        // If data is null, the title becomes null, the list keeps its old items,
                        // and content is still shown.
                        val channelPage = resource.data as ChannelPage?
                        binding.toolbar.title = channelPage?.title
                        channelPage?.items?.apply {
                            channelController.setHomePage(this)
                        }
                        mStateHelper.showContent()
                        // Stops the pull-to-refresh spinner once new data is in.
                        binding.refreshLayout.isRefreshing = false
                    }
                    is ErrorState -> {
                        binding.refreshLayout.isRefreshing = false
                        // Builds the error text from the state's message and code before showing
                        // the error view, so the retry view shows current details.
                        mStateHelper.updateErrorDesc(UiTextUtils.errorMessage(requireContext(), state.message, state.code))
                        mStateHelper.showError()
                    }
                }
            })
        // Nothing runs until subscribe; the returned Disposable is handed to addDisposable.
        addDisposable(subRecommend.subscribe())
    }

    /**
     * The companion object itself extends CommentDialogCompanion, and it also holds a separate
     * instance in the companion field.
     */
    companion object : com.velnolor.app.ui.comment.dialog.CommentDialogCompanion(0, 0) {
        /** The shared screen companion the Java refresh handler reads (it opens no screen of its own). */
        @JvmField
        val companion = com.velnolor.app.ui.comment.dialog.CommentDialogCompanion(0, 0)

        /** One recommendation list, read back as recommend_id. */
        @JvmStatic
        fun newInstance(recommendId: Int) = SubRecommendFragment().apply {
            // The key must match the one mRecommendId reads.
            arguments = bundleOf("recommend_id" to recommendId)
        }
    }
}
