/*
 * Shows one channel's recommendation page as a 12-span Epoxy grid. The first page arrives on the
 * view model's channelSubject: it sets the toolbar title, replaces the controller's content and
 * moves the status layout between loading, content and error. Further pages are requested when the
 * scroll listener nears the end. They arrive on recommendSubject and are appended, or they end or
 * fail the footer. Visibility callbacks from the controller start and stop show timers in the
 * analytics view model.
 */
package com.velnolor.app.ui.home.channel

import com.velnolor.app.ui.comment.dialog.epoxy_models.ChapterNavigator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.velnolor.app.ui.main.AppViewModelFactory
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import app.framework.common.ui.reader_group.extra.SpacingItemDecoration
import app.framework.common.ui.reader_group.sameauthor.SameAuthorResultHandler
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.velnolor.app.BaseBindingFragment
import com.velnolor.app.R
import com.velnolor.app.ui.bookdetail.FragmentClickListener
import com.velnolor.app.ui.exclusive.ExclusiveViewModelFactory
import com.velnolor.app.ui.home.HomeController
import com.velnolor.app.ui.home.SensorsAnalyticsViewModel
import com.velnolor.app.ui.home.model_helpers.LoadMoreRecyclerViewScrollListener
import app.databinding.SubRecommendFragmentBinding
import group.deny.velnolor.injection.AppInjection
import app.model.Book
import app.model.ChannelPage
import resource.EmptyState
import resource.ErrorState
import resource.LoadingState
import resource.SuccessState
import io.reactivex.android.schedulers.AndroidSchedulers
import app.ui.layout.StatusLayoutController
import app.book.db.UiTextUtils

class ChannelRecommendFragment : BaseBindingFragment<SubRecommendFragmentBinding>() {
	private lateinit var stateHelper: StatusLayoutController

	/**
	 * Scoped to this fragment and built per channelId. It is lazy so the arguments are only read
	 * once the fragment is in use.
	 */
	private val viewModel by lazy {
		ViewModelProvider(this, ExclusiveViewModelFactory(channelId, 2))
			.get(ChannelRecommendViewModel::class.java)
	}

	/**
	 * A missing argument yields an empty id instead of null. Factory.newInstance always sets it.
	 */
	private val channelId by lazy { arguments?.getString("channel_id") ?: "" }

	/** The channel a banner click is reported under ("position"): this page's channel id. */
	val channelPosition: String
		get() = channelId

	private val sensorViewModel by lazy {
		ViewModelProvider(this, AppViewModelFactory).get(SensorsAnalyticsViewModel::class.java)
	}

	private val epoxyVisibilityTracker by lazy { EpoxyVisibilityTracker() }

	/**
	 * Every listener forwards visibility changes to the analytics view model with the source
	 * "channel", so impressions are timed per book, recommendation slot and banner.
	 */
	private val channelController by lazy {
		HomeController(pageName = "ChannelRecommend", AppInjection.getLanguageTag()).apply {
			setOnEpoxyItemClickedListener(FragmentClickListener(this@ChannelRecommendFragment, 3))
			setOnBookItemVisibleChangeListener { isVisible, bookDataBean ->
				sensorViewModel.startOrCancelBookShowTimer(
					isVisible,
					"channel",
					bookDataBean
				)
			}
			setOnBookItemFullVisibleChangeListener { recommendId, isFullVisible, index ->
				sensorViewModel.startRecommendShowTimer(
					recommendId,
					index,
					"channel",
					isFullVisible
				)
			}
			setOnBannerVisibleChangeListener { bannerType, bannerId, bannerPosition, isVisible, eventId, groupId ->
				sensorViewModel.startBannerShowTimer(bannerType, bannerId, bannerPosition, isVisible, eventId, groupId)
			}
		}
	}

	override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SubRecommendFragmentBinding {
		// Inflated without a parent, so the root takes no layout params from the container.
		return SubRecommendFragmentBinding.bind(inflater.inflate(R.layout.sub_recommend_fragment, null, false))
	}

	/**
	 * The grid set in onViewCreated is in place before the first use here, so the 6-span fallback
	 * only applies if the listener is read earlier.
	 */
	private val loadMoreListener: LoadMoreRecyclerViewScrollListener by lazy {
		val layoutManager = binding.recyclerView.layoutManager
			?: GridLayoutManager(requireContext(), 6)
		object : LoadMoreRecyclerViewScrollListener(layoutManager) {
			override fun fetchMoreData() {
				// Marks a load in flight so scrolling cannot fire again until the recommendSubject
				// handler clears the flag.
				setIsLoadMore(true)
				viewModel.requestMoreRecommends()
			}
		}
	}

	/** The list's scroll listener, as the Java refresh handler resets it. */
	fun requireLoadMoreListener(): LoadMoreRecyclerViewScrollListener = loadMoreListener

	/** The page's controller, as the Java refresh handler refreshes it. */
	val controller: HomeController
		get() = channelController

	/** The view model as a Lazy, the way the Java refresh handler reads it. */
	@JvmField
	val viewModelLazy: Lazy<ChannelRecommendViewModel> = lazy { viewModel }

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Bound to the view lifecycle, so it follows view recreation rather than the fragment. Its
		// error retry reloads the first page, not the next one.
		stateHelper = StatusLayoutController(binding.statusLayout).apply {
			lifecycleOwner = viewLifecycleOwner
			viewLifecycleOwner.lifecycle.addObserver(this)
			setEmptyStatus(R.drawable.img_list_empty_state, getString(R.string.there_is_nothing))
			setErrorStatus(getString(R.string.something_went_wrong)) {
				viewModel.requestChannelRecommend()
			}
		}

		binding.refreshLayout.setOnRefreshListener(SameAuthorResultHandler(this, 2))

		binding.toolbar.setNavigationOnClickListener { requireActivity().finish() }

		epoxyVisibilityTracker.apply {
			// An item counts as partly seen once 75% of it is on screen.
			partialImpressionThresholdPercentage = 75
			attach(binding.recyclerView)
		}

		binding.recyclerView.apply {
			// No item animator, so model updates redraw without change animations.
			setItemAnimator(null)
			// The controller decides each item's width in spans. For example, a span size of 4
			// puts three items in a row and 12 takes the full row.
			layoutManager = GridLayoutManager(requireContext(), 12).apply {
				this.spanSizeLookup = this@ChannelRecommendFragment.channelController.spanSizeLookup
			}
			adapter = this@ChannelRecommendFragment.channelController.adapter
			addItemDecoration(SpacingItemDecoration(7))
			addOnScrollListener(this@ChannelRecommendFragment.loadMoreListener)
		}

		// Results are switched to the main thread because the handler touches views.
		addDisposables(
			viewModel.channelSubject.hide()
				.observeOn(AndroidSchedulers.mainThread())
				.doOnNext {
					when (val state = it.state) {
						LoadingState -> stateHelper.showLoading()
						SuccessState -> {
							// If the page or its books are null, the content view is not shown and
							// the status layout keeps its last state. The refresh spinner is still
							// stopped.
							val resultData = it.data as ChannelPage?
							binding.toolbar.title = resultData?.title
							resultData?.books?.let {
								// Replaces the grid content with the first page rather than
								// appending to it.
								channelController.setHomePage(it)
								stateHelper.showContent()
							}

							binding.refreshLayout.isRefreshing = false
						}
						is ErrorState -> {
							binding.refreshLayout.isRefreshing = false
							// The text shown is built from the state's message and code.
							val errorMsg = UiTextUtils.errorMessage(requireContext(), state.message, state.code)
							stateHelper.updateErrorDesc(errorMsg)
							stateHelper.showError()
						}
					}
				}
				.subscribe()
		)

		addDisposables(
			viewModel.recommendSubject.hide()
				.observeOn(AndroidSchedulers.mainThread())
				.doOnNext {
					// Cleared for every result, errors included, so a later scroll can request the
					// page again.
					loadMoreListener.setIsLoadMore(false)
					when (it.state) {
						SuccessState -> {
							@Suppress("UNCHECKED_CAST")
							val resultData = it.data as List<Book>?
							resultData?.let {
								val loadMore = this@ChannelRecommendFragment.channelController.hasMoreBooks()
								if (loadMore) {
									channelController.addMoreBooks(it, "")
								} else {
									channelController.addMoreBooks(it, "")
								}
							}
						}
						LoadingState -> { }
						// An empty page is mapped to EmptyState. It stops any further requests and
						// shows the end footer.
						EmptyState -> {
							loadMoreListener.setHasMoreData(false)
							channelController.showLoadMoreEnded()
						}
						is ErrorState -> {
							// hasMoreData is left as it is, so scrolling again retries the same
							// request.
							channelController.showLoadMoreFailed()
						}
					}
				}
				.subscribe()
		)
	}

	companion object {
		/** The screen's navigator handle, as the shared refresh handler reads it. */
		@JvmField
		val companion = ChapterNavigator(0, 0)

		/** Makes the screen for a channel (ChannelRecommendActivity). */
		@JvmField
		val SPAN_CONFIG = Factory()
	}

	/**
	 * Puts the channel id under "channel_id", the key that channelId reads back.
	 */
	class Factory {
		fun newInstance(channelId: String): ChannelRecommendFragment =
			ChannelRecommendFragment().apply { arguments = Bundle().apply { putString("channel_id", channelId) } }
	}
}
