/*
 * Shows one store channel's recommendation feed as an Epoxy grid, with pull-to-refresh, load-more
 * paging, empty/error states and analytics for impressions and clicks. onViewCreated builds a
 * HomeController, wires it to the RecyclerView, and subscribes to the view model's Rx subjects.
 * Home data, recommend pages, tag books and errors come back on the main thread and are pushed
 * into the controller or the status layout. Clicks from the controller come back through
 * handleAction as an integer action plus a payload, which the fragment routes to deep links,
 * activities, view-model requests or analytics. Listeners are attached in onResume/onViewCreated
 * and released in onPause/onDestroyView.
 */
package com.velnolor.app.ui.exclusive

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.OneShotPreDrawListener
import androidx.lifecycle.ViewModelProvider
import com.velnolor.app.ui.main.AppViewModelFactory
import androidx.recyclerview.widget.GridLayoutManager
import app.framework.common.ui.reader_group.extra.SpacingItemDecoration
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.velnolor.app.ui.home.tag.TagBookListActivity
import app.util.UiUtils
import com.velnolor.app.BaseBindingFragment
import com.velnolor.app.R
import com.velnolor.app.ui.bookdetail.BookDetailCallbackRegistry
import com.velnolor.app.ui.bookdetail.FragmentClickListener
import com.velnolor.app.ui.comment.dialog.CommentLoadMoreScrollListener
import com.velnolor.app.ui.comment.dialog.epoxy_models.ChapterNavigator
import com.velnolor.app.ui.home.HomeController
import com.velnolor.app.ui.home.ItemSensorData
import com.velnolor.app.ui.home.SensorsAnalyticsViewModel
import com.velnolor.app.ui.home.model_helpers.LoadMoreRecyclerViewScrollListener
import com.velnolor.app.ui.login.LoginActivity
import com.velnolor.app.ui.login.email.EmailPageConfig
import com.velnolor.app.ui.main.MainViewModel
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import app.model.BannerData
import app.model.Book
import app.model.BookDetailViewPagerInfo
import entity.StoreCategoryNew as GenreItemData
import app.model.RankTitle
import app.model.RecommendBook2
import app.model.Book2
import com.elritix.domain.model.RecommendPage
import com.elritix.domain.model.State
import app.model.StoreRecommend
import app.databinding.HomeBinding
import resource.EmptyState as Empty
import resource.ErrorState as Failed
import resource.LoadingState as Loading
import resource.Resource
import resource.SuccessState as Success
import app.deeplink.DeepLinkRouter
import errors.ErrorMessages
import group.deny.app.analytics.SensorsAnalytics
import group.deny.velnolor.injection.AppInjection
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import org.json.JSONException
import org.json.JSONObject
import app.ui.layout.StatusLayoutController

/**
 * Reports channelName as both the screen URL and the "$title" property, so auto-tracked screen
 * events carry the channel of this instance.
 */
class ExclusiveFragment : BaseBindingFragment<HomeBinding>(), ScreenAutoTracker {
    /**
     * Inflates home_frag without attaching it to the container; the fragment base class attaches
     * the returned root.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): HomeBinding {
        return HomeBinding.bind(inflater.inflate(R.layout.home_frag, container, false))
    }

    /**
     * Assigned in onViewCreated; any use before that throws UninitializedPropertyAccessException.
     */
    lateinit var mStateHelper: StatusLayoutController

    /**
     * Read once from the arguments on first access and passed to the view model factory, so
     * changing the arguments later has no effect on the view model.
     */
    private val channelId by lazy {
        arguments?.getString("channel_id") ?: ""
    }

    /**
     * Prefixed form of the channel_name argument, e.g. "romance" becomes "channel_romance"; used
     * as the tracked screen name, the deep-link source and the login "source_page" extra.
     */
    val channelName: String by lazy {
        "channel_${arguments?.getString("channel_name") ?: ""}"
    }

    /** The next page of recommends, as the shared load-more listener asks for it. */
    fun loadMore() = requestMoreRecommends()

    /** The store's view model, for the Java refresh and retry listeners. */
    val viewModel: ExclusiveViewModel
        get() = mViewModel

    /**
     * Marks the scroll listener as loading before the request so further scrolling does not start
     * a second request. The offset is the number of books the controller already holds, e.g. 20
     * books shown asks for the page after those 20. recommendListSubscribe clears the flag when
     * the answer arrives.
     */
    fun requestMoreRecommends() {
        loadMoreListener.setIsLoadMore(true)
        exclusiveController.showLoadMore()
        mViewModel.requestMoreRecommends(exclusiveController.getMoreBooksSize())
    }

    /**
     * Lazy so the same runnable instance is handed to the pre-draw listener on every onResume.
     */
    private val runnable by lazy {
        ExclusiveRefreshRunnable(this)
    }

    /**
     * Scoped to this fragment, so each channel fragment gets its own view model keyed by its
     * channelId.
     */
    val mViewModel: ExclusiveViewModel by lazy {
        ViewModelProvider(
            this,
            ExclusiveViewModelFactory(channelId, 0)
        )[ExclusiveViewModel::class.java]
    }
    /**
     * Scoped to the activity, so it is shared with the other screens of the same activity; used
     * here only for navigation clicks.
     */
    private val mainViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            AppViewModelFactory
        )[MainViewModel::class.java]
    }

    /**
     * Scoped to this fragment; it owns the show-duration timers that the controller's visibility
     * callbacks start and cancel.
     */
    private val saViewModel by lazy {
        ViewModelProvider(
            this, AppViewModelFactory
        )[SensorsAnalyticsViewModel::class.java]
    }

    /**
     * partialImpressionThresholdPercentage is set to 75 in onViewCreated; it is attached and
     * detached with the resume/pause cycle.
     */
    val epoxyVisibilityTracker by lazy {
        EpoxyVisibilityTracker()
    }

    /**
     * These three are created in onViewCreated and hold listeners that refer back to this
     * fragment.
     */
    lateinit var exclusiveController: HomeController
    lateinit var modelBuildListener: ExclusiveCallback
    lateinit var loadMoreListener: LoadMoreRecyclerViewScrollListener

    override fun getScreenUrl(): String {
        return channelName
    }

    @Throws(JSONException::class)
    override fun getTrackProperties(): JSONObject {
        val properties = JSONObject()
        // The "$" is escaped so the key is the literal "$title" rather than a Kotlin string
        // template.
        properties.put("\$title", channelName)
        return properties
    }

    /**
     * Order matters: the controller must exist before the RecyclerView takes its adapter and span
     * lookup, and loadMoreListener must be set before any subscription can call
     * recommendListSubscribe.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.homePageRewards.visibility = View.GONE
        // The empty and error views are configured up front; which one is visible is chosen later
        // by homeDataSubscribe.
        mStateHelper = StatusLayoutController(binding.statusLayout).also {
            it.lifecycleOwner = viewLifecycleOwner
            viewLifecycleOwner.lifecycle.addObserver(it)
            it.showEmptyState(R.drawable.img_list_empty_state, getString(R.string.there_is_nothing))
            it.showErrorWithRetry(
                getString(R.string.something_went_wrong),
                ExclusiveRetryClickListener(this)
            )
        }

        // Tells the refresh layout which child to check for scroll position, so pull-to-refresh
        // only starts when the list is at its top.
        binding.refreshLayout.setScollUpChild(binding.homePageList)
        epoxyVisibilityTracker.partialImpressionThresholdPercentage = 75
        // Each visibility callback forwards straight to saViewModel together with channelName, so
        // impression timing is attributed to this channel.
        exclusiveController = HomeController(
            channelName,
            AppInjection.getLanguageTag()
        ).apply {
            this.setOnEpoxyItemClickedListener(FragmentClickListener(this@ExclusiveFragment, 1))
            this.setOnBookItemVisibleChangeListener { visible, sensorData ->
                saViewModel.startOrCancelBookShowTimer(
                    visible,
                    channelName,
                    sensorData
                )
            }
            this.setOnBookItemFullVisibleChangeListener { recommendId, visible, position ->
                saViewModel.startRecommendShowTimer(
                    recommendId,
                    position,
                    channelName,
                    visible
                )
            }
            this.setOnBannerVisibleChangeListener { bannerType, bannerId, bannerPosition, visible, eventId, groupId ->
                saViewModel.startBannerShowTimer(
                    bannerType,
                    bannerId,
                    bannerPosition,
                    visible,
                    eventId,
                    groupId
                )
            }
            this.setOnTopTagBookItemVisibleChangeListener { visible, bookId, tag ->
                saViewModel.startOrCancelTopTagBookShowTimer(bookId, visible, tag)
            }
        }
        // The callback is both registered with the controller and kept in modelBuildListener.
        exclusiveController.addModelBuildListener(ExclusiveCallback(this, 0).also {
            this@ExclusiveFragment.modelBuildListener = it
        })
        binding.homePageList.apply {
            // No item animator, so model rebuilds replace rows without change animations.
            itemAnimator = null
            setDelayMsWhenRemovingAdapterOnDetach(1)
        }.run {
            // Twelve spans give the controller's spanSizeLookup fine control over row layout, e.g.
            // 12 for a full-width row, 4 for a three-column row.
            layoutManager = GridLayoutManager(requireContext(), 12).also {
                it.spanSizeLookup = exclusiveController.spanSizeLookup
            }
            adapter = exclusiveController.adapter
            addItemDecoration(SpacingItemDecoration(4))
            // The listener is kept in loadMoreListener so the subscribers can update its loading
            // and has-more flags.
            addOnScrollListener(
                CommentLoadMoreScrollListener(
                    this@ExclusiveFragment,
                    layoutManager ?: GridLayoutManager(requireContext(), 6)
                ).also {
                    loadMoreListener = it
                }
            )
        }
        binding.refreshLayout.setOnRefreshListener(ExclusiveRefreshListener(this))

        // Only failures are acted on here; they are shown as a toast whatever the list contents.
        mViewModel.errorSubject.hide().observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val state = it.state
                if (state is Failed) {
                    val message = ErrorMessages.getMessage(requireContext(), state.message, state.code)
                    UiUtils.showToast(requireContext(), message)
                }
            }
            .also {
                disposables.add(it)
            }
        // Each subscription is added to disposables so it is released together with the fragment's
        // other subscriptions.
        mViewModel.homeDataSubject.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext {
            homeDataSubscribe(it)
        }.subscribe().also {
            disposables.add(it)
        }
        mViewModel.recommendRequestSubject.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext {
            recommendListSubscribe(it)
        }.subscribe().also {
            disposables.add(it)
        }
        // The 1000 ms debounce only lets through a value after a second without new clicks, so
        // rapid repeated taps produce a single scroll.
        mainViewModel.navigationClickSubject.hide()
            .debounce(1000L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                clickNavigationSubscribe(it)
            }
            .subscribe()
            .also {
                disposables.add(it)
            }
        mViewModel.tagBooksSubject.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext {
            filterTagChangeSubscribe(it)
        }.subscribe().also {
            disposables.add(it)
        }
    }

    /**
     * The tracker is attached only while resumed. The one-shot listener runs the refresh runnable
     * once, just before the next draw of the root view, then removes itself.
     */
    override fun onResume() {
        super.onResume()
        epoxyVisibilityTracker.attach(binding.homePageList)
        val root = binding.root
        OneShotPreDrawListener.add(root, runnable)
    }

    override fun onPause() {
        super.onPause()
        epoxyVisibilityTracker.detach(binding.homePageList)
    }

    /**
     * Clearing the controller's callbacks drops the lambdas that capture this fragment and its
     * view models once the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        exclusiveController.apply {
            this.setOnBannerVisibleChangeListener(null)
            this.setOnBookItemFullVisibleChangeListener(null)
            this.setOnBookItemVisibleChangeListener(null)
            this.setOnEpoxyItemClickedListener(null)
            this.setOnTopTagBookItemVisibleChangeListener(null)
        }
    }

    /**
     * Only index 1 scrolls the list back to the top; other indexes are ignored.
     */
    private fun clickNavigationSubscribe(index: Int?) {
        if (index == 1) {
            binding.homePageList.scrollToPosition(0)
        }
    }

    /**
     * A successful but empty home page does not show the empty view; it starts a recommend request
     * instead. Successful data that is null changes nothing. A failure with no items shown
     * replaces the screen with the error view; with items shown it is only a toast.
     */
    private fun homeDataSubscribe(resource: Resource<List<StoreRecommend>>) {
        val state = resource.state
        if (state == Success) {
            binding.refreshLayout.isRefreshing = false
            val homePage = resource.data
            if (homePage != null) {
                if (homePage.isEmpty()) {
                    requestMoreRecommends()
                } else {
                    exclusiveController.setHomePage(homePage)
                }
                mStateHelper.showSuccess()
            }
        } else if (state == Loading) {
            mStateHelper.showLoading()
        } else if (state is Failed) {
            binding.refreshLayout.isRefreshing = false
            val message = ErrorMessages.getMessage(requireContext(), state.message, state.code)
            if (exclusiveController.adapter.itemCount == 0) {
                mStateHelper.setErrorMessage(message)
                mStateHelper.showError()
            } else {
                UiUtils.showToast(requireContext(), message)
            }
        }
    }

    private fun recommendListSubscribe(resource: Resource<RecommendPage>) {
        // The loading flag is cleared first for every state, so a failed page can be requested
        // again by scrolling.
        loadMoreListener.setIsLoadMore(false)
        val state = resource.state
        if (state == Success) {
            val page = resource.data
            if (page != null) {
                // Every non-null success keeps paging open; only an Empty state stops further
                // load-more requests and shows the end footer.
                loadMoreListener.setHasMoreData(true)
                exclusiveController.addMoreBooks(page.books, getString(R.string.you_may_also_like))
            }
        } else if (state == Empty) {
            loadMoreListener.setHasMoreData(false)
            exclusiveController.showLoadMoreEnded()
        } else if (state is Failed) {
            exclusiveController.showLoadMoreFailed()
        }
    }

    /**
     * The page number from the view model is passed with every state so the controller updates the
     * tag section for that page.
     */
    private fun filterTagChangeSubscribe(resource: Resource<List<Book2>>) {
        val state = resource.state
        if (state == Success) {
            exclusiveController.refreshTopTagBooks(State.SUCCESS, mViewModel.page, resource.data!!)
        } else if (state is Failed) {
            exclusiveController.refreshTopTagBooks(State.ERROR, mViewModel.page, ArrayList())
        } else if (state == Loading) {
            exclusiveController.refreshTopTagBooks(State.LOADING, mViewModel.page, ArrayList())
        }
    }

    /**
     * Dispatches the controller's clicks by action code; the data type each branch expects is
     * checked before use, and a payload of the wrong type makes that branch do nothing.
     */
    fun handleAction(
        action: Int,
        data: Any?,
        trackEntryAt: String?,
        itemSensorData: ItemSensorData?
    ) {
        when (action) {
            0 -> {
                // If the router does not take the URL, a login dialog is opened carrying the URL
                // as "login_uri" and the channel as "source_page".
                if (data != null && data is String) {
                    val isDeepLink =
                        DeepLinkRouter().openUrlWithSource(requireContext(), data, channelName)
                    if (!isDeepLink) {
                        startActivity(
                            LoginActivity.loginDialogConfig.createIntent(requireContext()).also {
                                it.putExtra("source_page", channelName)
                                it.putExtra("login_uri", data)
                            }
                        )
                    }
                }
            }
            1 -> {
                // The payload is (bookId, source). The recommend id comes from a String source,
                // from a StoreRecommend's id, or is "0" otherwise; only a StoreRecommend also
                // supplies the sibling books for the detail pager.
                if (data != null && data is Pair<*, *>) {
                    val bookId = data.first as String
                    val bookList = ArrayList<Book>()
                    val recommendId: String = if (data.second is String) {
                        data.second as String

                    } else if (data.second is StoreRecommend) {
                        val storeRecommend = data.second as StoreRecommend
                        storeRecommend.id.toString().apply {
                            bookList.addAll(storeRecommend.books)
                        }
                    } else {
                        "0"
                    }
                    // Each sibling book is reduced to cover URL, id and name; a book without a
                    // cover gets an empty cover URL.
                    val list = ArrayList<RecommendBook2>(bookList.size)
                    bookList.forEach {
                        val beanEntity = RecommendBook2(
                            it.cover?.url ?: "",
                            it.id,
                            name = it.name
                        )
                        list.add(beanEntity)
                    }
                    // Registered under the recommend id before the page is opened, so the detail
                    // screen can build its pager from these books.
                    BookDetailCallbackRegistry.register(recommendId, BookDetailViewPagerInfo(bookId, list))

                    // bookId must be a decimal integer string; toInt throws NumberFormatException
                    // otherwise.
                    EmailPageConfig.open(
                        requireContext(),
                        bookId.toInt(),
                        moduleId = "exclusive"
                    )
                    // Missing sensor data is reported as position 0 in group and page, with null
                    // ids.
                    SensorsAnalytics.bookClick(
                        itemSensorData?.indexInGroup ?: 0,
                        itemSensorData?.indexInPage ?: 0,
                        itemSensorData?.recommendId,
                        channelName,
                        itemSensorData?.rankingType,
                        bookId,
                        itemSensorData?.rankId,
                        itemSensorData?.rankingScope,
                        itemSensorData?.dataId
                    )
                }
            }
            17 -> {
                if (data is RankTitle) {
                    DeepLinkRouter().openUrlWithSource(requireContext(), data.url)
                }
            }
            // Payload is (list position, RankTitle); the view model loads that ranking into the
            // given position.
            18 -> {
                if (data is Pair<*, *>) {
                    val (position, rankTitle) = data
                    if (position is Int && rankTitle is RankTitle) {
                        mViewModel.requestRankingList(position, rankTitle.id)
                    }
                }
            }
            // The banner click is tracked whether or not the router handled the URL, and before
            // any login fallback opens.
            7 -> {
                if (data != null && data is BannerData) {
                    val isDeepLink =
                        DeepLinkRouter().openUrlWithSource(
                            requireContext(),
                            data.url,
                            channelName
                        )
                    SensorsAnalytics.trackBannerClick(
                        data.id,
                        data.type,
                        data.eventId,
                        data.groupId
                    )
                    if (!isDeepLink) {
                        startActivity(
                            LoginActivity.loginDialogConfig.createIntent(requireContext()).also {
                                it.putExtra("source_page", channelName)
                                it.putExtra("login_uri", data.url)
                            }
                        )
                    }
                }
            }
            // Payload is (tagId, tagName); both must be Strings or the cast throws
            // ClassCastException.
            8 -> {
                if (data != null && data is Pair<*, *>) {
                    val context = requireContext()
                    val tagId = data.first as String
                    val tagName = data.second as String
                    TagBookListActivity.start(context, tagId, tagName)
                }
            }
            9 -> {
                if (data != null && data is String) {
                    val isDeepLink =
                        DeepLinkRouter().openUrlWithSource(requireContext(), data, channelName)
                    if (!isDeepLink) {
                        startActivity(
                            LoginActivity.loginDialogConfig.createIntent(requireContext()).also {
                                it.putExtra("source_page", channelName)
                                it.putExtra("login_uri", data)
                            }
                        )
                    }
                }
            }
            // The link and the name are handled independently: a missing link still logs the
            // channel click, and a missing name still opens the link.
            10 -> {
                if (data != null && data is Pair<*, *>) {
                    val link = data.first
                    if (link != null && link is String) {
                        val isDeepLink =
                            DeepLinkRouter().openUrlWithSource(requireContext(), link, channelName)
                        if (!isDeepLink) {
                            startActivity(
                                LoginActivity.loginDialogConfig.createIntent(requireContext()).also {
                                    it.putExtra("source_page", channelName)
                                    it.putExtra("login_uri", link)
                                }
                            )
                        }
                    }
                    val name = data.second
                    if (name != null && name is String) {
                        SensorsAnalytics.mFbLogger.logEvent("home_channel_click", bundleOf("name" to name))
                        val bundle = bundleOf("name" to name)
                        SensorsAnalytics.mAnalytics.analytics.logEvent(bundle, "home_channel_click")
                    }
                }
            }
            // Payload is (position, StoreRecommend); the view model refreshes that block and the
            // change is tracked with its id.
            11 -> {
                if (data != null && data is Pair<*, *>) {
                    val (position, storeRecommend) = data
                    if (position is Int && storeRecommend is StoreRecommend) {
                        mViewModel.refreshRecommend(position, storeRecommend)
                        SensorsAnalytics.trackRecommendChange(
                            channelName,
                            storeRecommend.id.toString()
                        )
                    }
                }
            }
            // The genre id is converted to a String once and used both for navigation and for the
            // genre tracking event.
            12 -> {
                if (data != null && data is GenreItemData) {
                    val genreId = data.id.toString()
                    ChapterNavigator.open(
                        requireContext(),
                        data.name,
                        genreId
                    )
                    SensorsAnalytics.mFbLogger.logEvent("genres_click")
                    SensorsAnalytics.mAnalytics.analytics.logEvent(null, "genres_click")
                    SensorsAnalytics.trackViewGenres(genreId)
                }
            }
            // The page is stored before the tag request so the result is shown for that page. The
            // tags_click events are logged even when the payload is not a Pair.
            13 -> {
                if (data != null && data is Pair<*, *>) {
                    data.second?.let {
                        mViewModel.page = it as Int
                    }
                    data.first?.let {
                        mViewModel.requestTagBooksResult(it as String)
                    }
                }
                SensorsAnalytics.mFbLogger.logEvent("tags_click", bundleOf("position" to "home"))
                val bundle = bundleOf("position" to "home")
                SensorsAnalytics.mAnalytics.analytics.logEvent(bundle, "tags_click")
            }
            14 -> {
                if (data != null && data is Pair<*, *>) {
                    val bookId = data.first as String
                    val link = data.second as String
                    // The search keyword is taken from the link's query string, e.g. a link ending
                    // in "?keyword=love" gives "love"; a link without it gives "".
                    val keyword = Uri.parse(link.trim()).getQueryParameter("keyword") ?: ""
                    EmailPageConfig.open(
                        requireContext(),
                        bookId.toInt(),
                        moduleId = "tag_books"
                    )
                    SensorsAnalytics.trackTagBookClick(
                        channelName,
                        bookId,
                        keyword
                    )
                }
            }
            // Payload is (code, page). For code 141 the tag books are requested again for the view
            // model's current tagId, and the page is updated afterwards.
            15 -> {
                if (data != null && data is Pair<*, *>) {
                    val first = data.first
                    if (first != null) {
                        when (first) {
                            // Request the books of the current tag again
                            141 -> {
                                mViewModel.requestTagBooksResult(mViewModel.tagId)
                                data.second?.let {
                                    mViewModel.page = it as Int
                                }
                            }
                            140 -> {
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        const val START_POSITION = 0
        const val ID = 0
    }
}
