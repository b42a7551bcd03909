/*
 * Shows the store's home feed in a 12-span grid run by a HomeController, and turns taps on its
 * items into deep links, reader launches, list screens and analytics events. onViewCreated first
 * builds the status layout, controller, grid and load-more scroll listener, then subscribes to
 * HomeViewModel and MainViewModel subjects on the main thread, so every result lands in the
 * controller or the status layout. Paging runs in a loop: the scroll listener calls loadMore, the
 * view model answers on moreRecommendsSubject, and the answer resets the listener. Visibility
 * callbacks go to SensorsAnalyticsViewModel, and the visibility tracker is attached only between
 * onResume and onPause.
 */
package com.velnolor.app.ui.home

import android.content.pm.PackageManager
import com.velnolor.app.ui.main.AppViewModelFactory
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.core.view.OneShotPreDrawListener
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.airbnb.epoxy.EpoxyVisibilityTracker
import app.util.ModelMappersKt
import app.util.UiUtils
import com.jakewharton.rxbinding3.view.clicks
import com.velnolor.app.BaseBindingFragment
import com.velnolor.app.R
import com.velnolor.app.ui.bookdetail.BookDetailCallbackRegistry
import com.velnolor.app.ui.bookdetail.BookDetailViewModelFactory
import com.velnolor.app.ui.bookdetail.FragmentClickListener
import com.velnolor.app.ui.comment.dialog.CommentLoadMoreScrollListener
import com.velnolor.app.ui.exclusive.ExclusiveCallback
import com.velnolor.app.ui.genre.more.GenreMoreActivity
import com.velnolor.app.ui.home.model_helpers.LoadMoreRecyclerViewScrollListener
import com.velnolor.app.ui.home.tag.TagBookListActivity
import com.velnolor.app.ui.login.LoginActivity
import com.velnolor.app.ui.main.MainViewModel
import com.velnolor.app.ui.login.email.ReaderLauncher as ReaderActivity
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.elritix.domain.model.ActOperation
import com.elritix.domain.model.State

import app.databinding.HomeBinding

import app.model.Book
import app.model.RecommendBook2 as BookCover2
import app.model.BookDetailViewPagerInfo
import entity.StoreCategoryNew as GenreItemData
import app.model.BannerData as HomeOperation
import app.model.RankTitle as RankingTab
import app.model.BannerData as RecommendBanner
import app.model.StoreRecommend

import group.deny.app.analytics.SensorsAnalytics
import group.deny.velnolor.injection.AppInjection

import java.util.concurrent.TimeUnit

import org.json.JSONObject

import app.framework.common.ui.reader_group.extra.SpacingItemDecoration
import resource.EmptyState as Empty
import resource.ErrorState as Failure
import resource.LoadingState as Loading
import resource.SuccessState as Success
import app.ui.layout.StatusLayoutController
import app.book.db.UiTextUtils
import app.deeplink.DeepLinkRouter
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Implements ScreenAutoTracker, so the analytics SDK can read this screen's URL and title from
 * getScreenUrl and getTrackProperties.
 */
class HomeFragment : BaseBindingFragment<HomeBinding>(), ScreenAutoTracker {

    // 1 when the app was installed less than a day ago, else 0
    private val newUser: Int by lazy {
        val context = requireContext()
        // If the package lookup fails, the current time is used as the install time, so the
        // difference is about zero and the user counts as new.
        val firstInstallTime = try {
            context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            System.currentTimeMillis()
        }
        // A day is 1000 * 60 * 60 * 24 = 86,400,000 ms, which fits in an Int. For example, an
        // install 3 hours ago gives 10,800,000, which is below the limit, so the result is 1.
        if ((System.currentTimeMillis() - firstInstallTime) < (1000 * 60 * 60 * 24)) 1 else 0
    }

    /**
     * Scoped to this fragment. The first access reads newUser, which calls requireContext, so it
     * must not happen before the fragment is attached.
     */
    private val mViewModel: HomeViewModel by lazy {
        ViewModelProvider(this, BookDetailViewModelFactory(newUser, 8)).get(HomeViewModel::class.java)
    }
    /**
     * Also fragment-scoped. It receives all item visibility callbacks registered in
     * ensureViewInit, each tagged with the page name "home".
     */
    private val saViewModel: SensorsAnalyticsViewModel by lazy {
        ViewModelProvider(this, AppViewModelFactory).get(SensorsAnalyticsViewModel::class.java)
    }
    /**
     * Scoped to the activity, so this fragment shares the instance with any other fragment that
     * asks the same activity's provider.
     */
    private val mainViewModel: MainViewModel by lazy {
        ViewModelProvider(requireActivity(), AppViewModelFactory).get(MainViewModel::class.java)
    }

    /**
     * One tracker per fragment instance. It is attached to the list in onResume and detached in
     * onPause, so impressions are only counted while the page is resumed.
     */
    val epoxyVisibilityTracker by lazy {
        EpoxyVisibilityTracker()
    }

    /**
     * Inflates without attaching to the container, because the fragment framework adds the
     * returned root itself.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        HomeBinding.bind(inflater.inflate(R.layout.home_frag, container, false))

    /**
     * Built once and reused, so every onResume schedules the same instance for the next pre-draw
     * pass.
     */
    private val runnable by lazy {
        HomeBuildModelsRunnable(this)
    }
    /**
     * The four lateinit fields below are set only in ensureViewInit. Reading one before
     * onViewCreated throws UninitializedPropertyAccessException.
     */
    lateinit var mStateHelper: StatusLayoutController
    lateinit var homeController: HomeController
    lateinit var loadMoreListener: LoadMoreRecyclerViewScrollListener
    lateinit var modelBuildListener: ExclusiveCallback

    /** The feed's view model, for the page's Java listeners. */
    fun getHomeViewModel(): HomeViewModel = mViewModel

    companion object {
        /** The next page of the store, as the shared load-more listener asks for it. */
        @JvmStatic
        fun loadMoreData(fragment: HomeFragment) = fragment.loadMore()

        /** The listeners' starting value for their counters. */
        const val DEFAULT_INT = 0
    }

    /**
     * Order matters: the listeners and subscriptions set up after ensureViewInit touch
     * homeController, mStateHelper and loadMoreListener, so those must exist first.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ensureViewInit()
        ensureViewListener()
        ensureSubscribe()
    }

    private fun ensureViewInit() {
        // Bound to the view lifecycle rather than the fragment's, so the controller follows each
        // view instance. Its retry handler goes back to this fragment.
        mStateHelper = StatusLayoutController(binding.statusLayout).apply {
            lifecycleOwner = viewLifecycleOwner
            viewLifecycleOwner.lifecycle.addObserver(this)
            setEmptyStatus(
                R.drawable.img_list_empty_state,
                getString(R.string.there_is_nothing)
            )
            setErrorStatus(
                getString(R.string.something_went_wrong),
                HomeRetryClickListener(this@HomeFragment)
            )
        }

        binding.refreshLayout.setScollUpChild(binding.homePageList)
        // An item counts as partially visible once 75 percent of it is on screen. That is the
        // point at which the partial-impression callbacks fire.
        epoxyVisibilityTracker.partialImpressionThresholdPercentage = 75
        val controller = HomeController("home", AppInjection.languageTag)
        controller.setOnEpoxyItemClickedListener(
            FragmentClickListener(
                this,
                2
            )
        )
        // Each visibility callback below forwards to saViewModel unchanged, apart from adding the
        // "home" page name where the call takes one.
        controller.setOnBookItemVisibleChangeListener { visible: Boolean, sensorData: ItemSensorData ->
            saViewModel.onBookVisibleChange(visible, "home", sensorData)
        }
        controller.setOnBookItemFullVisibleChangeListener { recommendId: String, visible: Boolean, position: Int ->
            saViewModel.onBookFullVisibleChange(recommendId, position, "home", visible)
        }
        controller.setOnBannerVisibleChangeListener { bannerType: String, bannerId: String, bannerPosition: String,
                                                      visible: Boolean, eventId: String, groupId: String ->
            saViewModel.onBannerVisibleChange(bannerType, bannerId, bannerPosition, visible, eventId, groupId)
        }
        controller.setOnTopTagBookItemVisibleChangeListener { visible: Boolean, bookId: String, tag: String ->
            saViewModel.onTopTagBookVisibleChange(bookId, visible, tag)
        }
        homeController = controller
        // Registered as a model-build listener, so it runs each time the controller rebuilds its
        // models.
        modelBuildListener = ExclusiveCallback(this, 1)
        controller.addModelBuildListener(modelBuildListener)

        binding.homePageList.also {
            // With no item animator, rows change in place when the controller rebuilds models,
            // without fade or move animations.
            it.itemAnimator = null
            it.setDelayMsWhenRemovingAdapterOnDetach(1)
            // Uses a 12-column grid. The controller's spanSizeLookup decides how many columns each
            // model takes; for example, a model that returns 4 fills a third of a row.
            it.layoutManager = GridLayoutManager(
                requireContext(),
                12
            ).apply {
                spanSizeLookup = homeController.spanSizeLookup
            }
            it.setAdapter(homeController.adapter)
            it.addItemDecoration(SpacingItemDecoration(6))
            // The load-more listener is given this fragment and the list's grid layout manager,
            // which was set just above.
            loadMoreListener = CommentLoadMoreScrollListener(
                this,
                (binding.homePageList.layoutManager ?: GridLayoutManager(
                    requireContext(),
                    6
                ))
            )
            it.addOnScrollListener(loadMoreListener)
        }
        // A pull-to-refresh is handled by HomeRefreshListener. The homePage subscriber stops the
        // spinner on every result except Loading.
        binding.refreshLayout.setOnRefreshListener(HomeRefreshListener(this))
    }

    private fun ensureViewListener() {
        addDisposable {
            // Tapping the close button hides the rewards strip. Wrapping the subscription in
            // addDisposable ties its disposal to the fragment's other subscriptions.
            binding.homePageRewardsClose.clicks().subscribe {
                binding.homePageRewards.visibility = View.GONE
            }
        }
    }

    /**
     * Each stream hides its subject so it cannot be pushed to from here, moves delivery to the
     * main thread before touching views, and is collected into disposables at the end.
     */
    private fun ensureSubscribe() {
        // Only Failure states produce a toast. Every other state on this subject is ignored.
        val error = mViewModel.errorSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { resource ->
                if (resource.state is Failure) {
                    val state = resource.state as Failure
                    val message = UiTextUtils.getErrorMessage(requireContext(), state.desc, state.code)
                    UiUtils.showToast(requireContext(), message)
                }
            }

        val homePage = mViewModel.homePageSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { resource ->
                when (resource.state) {
                    // Success stops the refresh spinner. Null data leaves the screen as it is, an
                    // empty list shows the empty state, and a non-empty list replaces the feed and
                    // shows content.
                    Success -> {
                        binding.refreshLayout.isRefreshing = false
                        resource.data?.let { list ->
                            if (list.isEmpty()) {
                                mStateHelper.showEmpty()
                            } else {
                                homeController.setHomePage(list)
                                mStateHelper.showContent()
                            }
                        }
                    }
                    Loading -> {
                        // The full-page loader appears only when the user is not pull-refreshing,
                        // so a refresh keeps its own spinner and the current content stays
                        // visible.
                        if (!binding.refreshLayout.isRefreshing) {
                            mStateHelper.showLoading()
                        }
                    }
                    is Failure -> {
                        binding.refreshLayout.isRefreshing = false
                        val state = resource.state as Failure
                        val message = UiTextUtils.getErrorMessage(requireContext(), state.desc, state.code)
                        // If nothing is on screen yet, the error page with the message and retry
                        // button replaces the list. Otherwise a toast appears and the loaded feed
                        // stays.
                        if (homeController.adapter.itemCount == 0) {
                            mStateHelper.setErrorText(message)
                            mStateHelper.showError()
                        } else {
                            UiUtils.showToast(requireContext(), message)
                        }
                    }
                    // Empty turns into the error page, not the empty page, and only when the
                    // adapter has no items. If a feed is already shown, it is left in place.
                    Empty -> {
                        binding.refreshLayout.isRefreshing = false
                        if (homeController.adapter.itemCount == 0) {
                            mStateHelper.showError()
                        }
                    }
                }
            }
            .subscribe()

        // The loading flag is cleared before the state is checked, so whether the request
        // succeeds, fails or is empty, the next scroll can ask again.
        val moreRecommends = mViewModel.moreRecommendsSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { resource ->
                loadMoreListener.setIsLoadMore(false)
                when (resource.state) {
                    Success -> {
                        resource.data?.let { books ->
                            homeController.addMoreBooks(books, getString(R.string.you_may_also_like))
                        }
                    }
                    // Empty means no more pages. Paging is switched off in the listener and the
                    // controller shows its end footer, so loadMore is not triggered again.
                    Empty -> {
                        loadMoreListener.setHasMoreData(false)
                        homeController.showLoadMoreEnded()
                    }
                    is Failure -> homeController.showLoadMoreFailed()
                }
            }
            .subscribe()

        val userNotification = mainViewModel.userNotificationSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { }

        // Debounced by one second: a burst of navigation clicks acts only once, after a full
        // second with no new click. Only the value 1 scrolls the list back to the top.
        val clickNavigation = mainViewModel.navigationClickSubject.hide()
            .debounce(1000L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                if (it == 1) {
                    binding.homePageList.scrollToPosition(0)
                }
            }
            .subscribe()

        // Each state redraws the top-tag row at mViewModel.topTagIndex, read when the result
        // arrives. Success expects non-null data. Failure and Loading pass an empty list, and
        // other states change nothing.
        val topTagBookResult = mViewModel.topTagBooksSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { resource ->
                when (resource.state) {
                    Success -> homeController.refreshTopTagBooks(
                        State.SUCCESS,
                        mViewModel.topTagIndex,
                        resource.data!!
                    )
                    is Failure -> homeController.refreshTopTagBooks(
                        State.ERROR,
                        mViewModel.topTagIndex,
                        ArrayList()
                    )
                    Loading -> homeController.refreshTopTagBooks(
                        State.LOADING,
                        mViewModel.topTagIndex,
                        ArrayList()
                    )
                }
            }
            .subscribe()

        // All six stream subscriptions go into the fragment's disposables, so they are disposed
        // together with it.
        disposables.addAll(
            error,
            homePage,
            userNotification,
            moreRecommends,
            clickNavigation,
            topTagBookResult
        )
    }

    /**
     * Sets the loading flag first, so the scroll listener does not start a second request while
     * this one is running. The offset is the number of extra books already shown; for example,
     * with 20 loaded it asks from 20.
     */
    fun loadMore() {
        loadMoreListener.setIsLoadMore(true)
        homeController.showLoadMore()
        mViewModel.requestMoreRecommends(homeController.getMoreBooksSize())
    }

    override fun onResume() {
        super.onResume()
        // Attached on every resume. Together with the detach in onPause, this stops impressions
        // from being reported while the page is not in the foreground.
        epoxyVisibilityTracker.attach(binding.homePageList)
        val root = binding.root
        // OneShotPreDrawListener runs the runnable once, just before the next draw, then removes
        // itself. Each resume adds a new one.
        OneShotPreDrawListener.add(root, runnable)
    }

    override fun onPause() {
        super.onPause()
        // Detaches on every pause, so visibility is not tracked while the screen is hidden or
        // covered.
        epoxyVisibilityTracker.detach(binding.homePageList)
    }

    /**
     * homeController is a fragment field and outlives the view. Clearing its listeners and the
     * status controller's layout stops them from holding or calling back into the destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mStateHelper.layout = null
        homeController.setOnBookItemVisibleChangeListener(null)
        homeController.setOnBannerVisibleChangeListener(null)
        homeController.setOnBookItemFullVisibleChangeListener(null)
        homeController.setOnEpoxyItemClickedListener(null)
        homeController.setOnTopTagBookItemVisibleChangeListener(null)
    }

    /**
     * Handles click events coming from the epoxy models.
     */
    fun handleAction(type: Int, data: Any?, source: String?, sensorData: ItemSensorData?) {
        // Dispatches on the type code sent by the clicked item. Each branch checks the runtime
        // type of data before using it, and codes with no branch do nothing.
        when (type) {
            // Type 0 carries a deep-link string. If the router reports that it could not open it,
            // LoginActivity starts with source_page "home".
            0 -> {
                data?.let {
                    if (it is String) {
                        val context = requireContext()
                        val result = DeepLinkRouter().open(context, it, "home")
                        ModelMappersKt.requireParameterNotNull(it, "home")
                        if (!result) {
                            val intent = LoginActivity.createIntent(requireContext())
                            intent.putExtra("source_page", "home")
                            startActivity(intent)
                        }
                    }
                }
            }
            // Type 1 carries a Pair of book id and either a state-id String or a StoreRecommend.
            // For example, a StoreRecommend with id 42 and 3 books is registered under "42" with 3
            // covers. A String "abc" registers "abc" with no covers, and anything else registers
            // "0".
            1 -> {
                data?.let {
                    if (it is Pair<*, *>) {
                        val selectedBookId = it.first as String
                        val books = ArrayList<Book>()
                        val stateId = when (it.second) {
                            is String -> {
                                it.second as String
                            }
                            is StoreRecommend -> {
                                val storeRecommend = it.second as StoreRecommend
                                books.addAll(storeRecommend.books)
                                storeRecommend.id.toString()
                            }
                            else -> {
                                "0"
                            }
                        }
                        // The pager info is registered before the reader starts, so the detail
                        // screen can look it up by stateId. A book with no cover is given an empty
                        // URL.
                        BookDetailCallbackRegistry.register(
                            stateId,
                            BookDetailViewPagerInfo(
                                selectedBookId,
                                books.map { book2: Book ->
                                    BookCover2(
                                        book2.cover?.url ?: "",
                                        book2.id,
                                        book2.name
                                    )
                                }
                            )
                        )
                        // The book id must parse as an Int; otherwise toInt throws
                        // NumberFormatException before the analytics call below.
                        ReaderActivity.start(
                            requireContext(),
                            selectedBookId.toInt(),
                            navigationValue = "home"
                        )
                        // Missing sensor data sends 0 for both indexes and null for the other ids.
                        SensorsAnalytics.bookClick(
                            sensorData?.indexInGroup ?: 0,
                            sensorData?.indexInPage ?: 0,
                            sensorData?.recommendId,
                            "home",
                            null,
                            selectedBookId,
                            sensorData?.rankId,
                            sensorData?.rankingScope,
                            sensorData?.dataId
                        )
                    }
                }
                source?.let { s ->
                    ModelMappersKt.checkNotNullExpressionValue(
                        s,
                        "home"
                    )
                }
            }
            // Type 5 carries an ActOperation. event_banner_click with position "21" is logged only
            // when the link opens; if it fails, login starts. banner_click with "home_text" is
            // logged to both loggers either way.
            5 -> {
                data?.let {
                    if (it is ActOperation) {
                        val result = DeepLinkRouter().open(
                            requireContext(),
                            it.url,
                            "home"
                        )
                        if (result) {
                            val eventId = it.id.toString()
                            SensorsAnalytics.mFbLogger.logEvent("event_banner_click", bundleOf(
                                    "position" to "21",
                                    "event_id" to eventId
                                ))
                        }
                        if (!result) {
                            val intent = LoginActivity.createIntent(requireContext())
                            intent.putExtra("source_page", "home")
                            startActivity(intent)
                        }
                        SensorsAnalytics.mFbLogger.logEvent("banner_click", bundleOf("position" to "home_text"))
                        SensorsAnalytics.mAnalytics.tracker.logEvent(bundleOf("position" to "home_text"), "banner_click")
                    }
                }
            }
            // Type 6 carries a HomeOperation. bannerClick is sent with empty event and group ids
            // whether or not the link opens, and failure falls back to login.
            6 -> {
                data?.let {
                    if (it is HomeOperation) {
                        val result = DeepLinkRouter().open(requireContext(), it.url, "home")
                        SensorsAnalytics.bannerClick(it.id, it.title, "", "")
                        if (!result) {
                            val intent = LoginActivity.createIntent(requireContext())
                            intent.putExtra("source_page", "home")
                            startActivity(intent)
                        }
                    }
                }
                // Data not already handled as a HomeOperation is tested against RecommendBanner.
                // In that case the path matches type 7.
                data?.takeIf { it !is HomeOperation }?.let {
                    if (it is RecommendBanner) {
                        val result = DeepLinkRouter().open(requireContext(), it.url, "home")
                        SensorsAnalytics.mFbLogger.logEvent("banner_click", bundleOf("position" to "home_recommend"))
                        SensorsAnalytics.mAnalytics.tracker.logEvent(bundleOf("position" to "home_recommend"), "banner_click")
                        SensorsAnalytics.bannerClick(it.id, it.title, it.eventId, it.groupId)
                        if (!result) {
                            val intent = LoginActivity.createIntent(requireContext())
                            intent.putExtra("source_page", "home")
                            startActivity(intent)
                        }
                    }
                }
            }
            // Type 7 carries a RecommendBanner. It logs banner_click with "home_recommend" to both
            // loggers and bannerClick with the banner's event and group ids, then falls back to
            // login if the link does not open.
            7 -> {
                data?.let {
                    if (it is RecommendBanner) {
                        val result = DeepLinkRouter().open(requireContext(), it.url, "home")
                        SensorsAnalytics.mFbLogger.logEvent("banner_click", bundleOf("position" to "home_recommend"))
                        SensorsAnalytics.mAnalytics.tracker.logEvent(bundleOf("position" to "home_recommend"), "banner_click")
                        SensorsAnalytics.bannerClick(it.id, it.title, it.eventId, it.groupId)
                        if (!result) {
                            val intent = LoginActivity.createIntent(requireContext())
                            intent.putExtra("source_page", "home")
                            startActivity(intent)
                        }
                    }
                }
            }
            // Type 8 carries a Pair of two Strings, passed to the tag list in order. The
            // home_guess_tag_click events are logged for any non-null data, even when it is not a
            // Pair.
            8 -> {
                data?.let {
                    if (it is Pair<*, *>) {
                        TagBookListActivity.start(requireContext(), it.first as String, it.second as String)
                    }
                    SensorsAnalytics.mFbLogger.logEvent("home_guess_tag_click")
                    SensorsAnalytics.mAnalytics.tracker.logEvent(null, "home_guess_tag_click")
                }
            }
            // Type 9 opens a deep-link string and ignores the router's result, so there is no
            // login fallback. tags_click is logged even when data is null.
            9 -> {
                data?.let {
                    if (it is String) {
                        DeepLinkRouter().open(requireContext(), it, "home")
                    }
                }
                SensorsAnalytics.mFbLogger.logEvent("tags_click", bundleOf("position" to "home"))
                SensorsAnalytics.mAnalytics.tracker.logEvent(bundleOf("position" to "home"), "tags_click")
            }
            // Type 10 carries a Pair of link and channel name. Each side is used only if it is a
            // String, so a Pair with a non-String name opens the link but logs nothing.
            10 -> {
                data?.let {
                    if (it is Pair<*, *>) {
                        it.first?.let { first ->
                            if (first is String) {
                                DeepLinkRouter().open(requireContext(), first, "home")
                            }
                        }
                        it.second?.let { name ->
                            if (name is String) {
                                SensorsAnalytics.mFbLogger.logEvent("home_channel_click", bundleOf("name" to name))
                                SensorsAnalytics.mAnalytics.tracker.logEvent(bundleOf("name" to name), "home_channel_click")
                            }
                        }
                    }
                }
            }
            // Type 11 carries a Pair of a group index and its StoreRecommend. Both types must
            // match before that one group is refreshed and reported.
            11 -> {
                data?.let {
                    if (it is Pair<*, *>) {
                        val (index, storeRecommend) = it
                        if (index is Int && storeRecommend is StoreRecommend) {
                            mViewModel.refreshRecommend(index, storeRecommend)
                            SensorsAnalytics.recommendRefresh("home", storeRecommend.id.toString())
                        }
                    }
                }
            }
            // Type 12 carries a genre item. It opens the genre list with its name and id, then
            // logs genres_click and genreClick with the same id.
            12 -> {
                data?.let {
                    if (it is GenreItemData) {
                        val genreId = it.id
                        GenreMoreActivity.start(
                            requireContext(),
                            it.name,
                            genreId.toString()
                        )
                        SensorsAnalytics.mFbLogger.logEvent("genres_click")
                        SensorsAnalytics.mAnalytics.tracker.logEvent(null, "genres_click")
                        SensorsAnalytics.genreClick(genreId.toString())
                    }
                }
            }
            // Type 13 carries a Pair of tag and position. The index is stored before the request,
            // so that when the result arrives on topTagBooksSubject the subscriber redraws the
            // tapped position.
            13 -> {
                data?.let {
                    if (it is Pair<*, *>) {
                        it.second?.let { position ->
                            mViewModel.topTagIndex = position as Int
                        }
                        it.first?.let { tag ->
                            mViewModel.requestTopTagBooks(tag as String)
                        }
                    }
                }
                SensorsAnalytics.mFbLogger.logEvent("tags_click", bundleOf("position" to "home"))
                SensorsAnalytics.mAnalytics.tracker.logEvent(bundleOf("position" to "home"), "tags_click")
            }
            // Type 14 carries a Pair of book id and a link string. The keyword is that link's
            // keyword query parameter after trimming; for example, "?keyword=fantasy" gives
            // "fantasy", and a missing parameter gives "".
            14 -> {
                data?.let {
                    if (it is Pair<*, *>) {
                        val bookId = it.first as String
                        val keyword = Uri.parse((it.second as String).trim())
                            .getQueryParameter("keyword") ?: ""
                        ReaderActivity.start(
                            requireContext(),
                            bookId.toInt(),
                            navigationValue = "tag_books"
                        )
                        SensorsAnalytics.tagBookClick("home", bookId, keyword)
                    }
                }
            }
            // Type 15 carries a Pair whose first value selects the action. For 141 it re-requests
            // books for the view model's current topTag and then stores the position. 140 and any
            // other value change nothing.
            15 -> {
                data?.let {
                    if (it is Pair<*, *>) {
                        it.first?.let { first ->
                            when (first) {
                                141 -> {
                                    mViewModel.requestTopTagBooks(mViewModel.topTag)
                                    it.second?.let { position ->
                                        mViewModel.topTagIndex = position as Int
                                    }
                                }
                                140 -> {
                                }
                            }
                        }
                    }
                }
            }
            // Type 17 opens a RankingTab's link. This call passes no source page, unlike the other
            // deep links in this method.
            17 -> {
                if (data is RankingTab) {
                    DeepLinkRouter().open(requireContext(), data.link)
                }
            }
            // Type 18 carries a Pair of an Int index and a RankingTab. The ranking list is
            // requested only when both types match.
            18 -> {
                if (data is Pair<*, *>) {
                    val (index, rankingTab) = data
                    if (index is Int && rankingTab is RankingTab) {
                        mViewModel.requestRankingList(index, rankingTab.id)
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * Gives the analytics SDK the screen's title property, set to "home".
     */
    override fun getTrackProperties(): JSONObject {
        return UiUtils.trackProperties("\$title", "home")
    }

    /**
     * The screen URL reported to the analytics SDK. It matches the "home" page name used
     * throughout this fragment.
     */
    override fun getScreenUrl(): String {
        return "home"
    }
}
