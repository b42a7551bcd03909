/*
 * Shows the book list for one recommendation entry, identified by the tj_id argument, with
 * pull-to-refresh, empty and error states and per-item exposure tracking. onAttach stores the id
 * and the lazily built view model reads it, so the view model must not be touched before then.
 * onViewCreated wires the list and status views, then subscribes to the view model's result
 * stream. Each success rebuilds the Epoxy models through setupEpoxyController, while loading,
 * empty and error results switch the status layout. The ScreenAutoTracker methods supply the
 * screen name and title for analytics.
 */
package com.velnolor.app.ui.home.more

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import com.velnolor.app.ui.main.AppViewModelFactory
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.framework.common.ui.reader_group.extra.SpacingItemDecoration
import app.framework.common.ui.reader_group.sameauthor.SameAuthorResultHandler

import listener.BannerVisibleListener


import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.velnolor.app.ui.home.tag.TagBookListActivity
import com.velnolor.app.BaseBindingFragment
import com.velnolor.app.R
import com.velnolor.app.ui.comment.dialog.epoxy_models.ChapterNavigator
import com.velnolor.app.ui.exclusive.ExclusiveViewModelFactory
import com.velnolor.app.ui.gift.FunctionConsumer
import com.velnolor.app.ui.home.ItemSensorData
import com.velnolor.app.ui.home.SensorsAnalyticsViewModel
import com.velnolor.app.ui.home.epoxy_models.LoadMoreEndedItemModel
import com.velnolor.app.ui.login.email.EmailPageConfig
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker

import app.databinding.HomeMoreListFragBinding

import app.model.StoreRecommend

import io.reactivex.Observable

import app.book.db.UiTextUtils

import org.json.JSONObject

import app.ui.layout.StatusLayoutController

import resource.ErrorState
import resource.LoadingState
import resource.Resource
import resource.SuccessState
import io.reactivex.android.schedulers.AndroidSchedulers
import app.util.UiUtils

class HomeMoreFragment : BaseBindingFragment<HomeMoreListFragBinding>(), ScreenAutoTracker {

    lateinit var mStateHelper: StatusLayoutController

    private val epoxyVisibilityTracker : EpoxyVisibilityTracker by lazy {
        EpoxyVisibilityTracker()
    }

    lateinit var mID: String

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): HomeMoreListFragBinding {
        return HomeMoreListFragBinding.bind(
            inflater.inflate(
                R.layout.home_more_list_frag,
                container,
                false
            )
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // When there are no arguments mID stays unset and the first use of mViewModel throws; a
        // missing key gives an empty id.
        arguments?.let {
            mID = it.getString("tj_id", "")
        }
    }

    /** The list's view model as a Lazy, the way the Java retry listener reads it. */
    @JvmField
    val viewModel: Lazy<HomeMoreViewModel> = lazy { mViewModel }

    private val mViewModel: HomeMoreViewModel by lazy {
        // Reads mID, so this must first run after onAttach.
        val factory = ExclusiveViewModelFactory(
            mID,
            3
        )
        ViewModelProvider(this, factory).get(HomeMoreViewModel::class.java)
    }

    private val saViewModel: SensorsAnalyticsViewModel by lazy {
        ViewModelProvider(this, AppViewModelFactory)
            .get(SensorsAnalyticsViewModel::class.java)
    }

    override fun getScreenUrl(): String {
        return "recommend_more"
    }

    /**
     * The backslash stops Kotlin from treating $title as a template, so the key is the literal
     * "$title".
     */
    override fun getTrackProperties(): JSONObject {
        return UiUtils.trackProperties(
            "\$title",
            "recommend_more"
        )
    }

    override fun onDestroyView() {
        // Pairs with the attach in onViewCreated, so each recreated view gets a fresh attach.
        epoxyVisibilityTracker.detach(binding.homeMoreList)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Epoxy's partial-impression events fire once 75 percent of an item is on screen.
        epoxyVisibilityTracker.partialImpressionThresholdPercentage = 75
        epoxyVisibilityTracker.attach(binding.homeMoreList)

        // With no item animator, rebuilt models are swapped in without change animations.
        binding.homeMoreList.itemAnimator = null
        binding.homeMoreList.layoutManager = LinearLayoutManager(
            requireContext(),
            RecyclerView.VERTICAL,
            false
        )
        binding.homeMoreList.addItemDecoration(SpacingItemDecoration(9))

        mStateHelper = StatusLayoutController(binding.paddingTopHolder)
        mStateHelper.lifecycleOwner = this.viewLifecycleOwner
        this.viewLifecycleOwner.lifecycle.addObserver(mStateHelper)
        // The empty and error states are prepared here, and the result handler later picks one
        // with showEmpty or showError; retry goes through HomeMoreClickListener.
        mStateHelper.showEmptyState(R.drawable.img_list_empty_state, getString(R.string.there_is_nothing))
        mStateHelper.showErrorWithRetry(getString(R.string.something_went_wrong), HomeMoreClickListener(this, 1))

        binding.swipeRefreshContainer.setOnRefreshListener(SameAuthorResultHandler(this, 4))

        binding.mToolbar.setNavigationOnClickListener(HomeMoreClickListener(this, 0))

        // hide stops consumers from casting back to the subject. observeOn moves handling to the
        // main thread because every branch touches views. The subscription is added to disposables
        // so it can be released along with the fragment.
        val list = mViewModel.resultSubject.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext(FunctionConsumer(28, { resource: Resource<*> ->
                when (val state = resource.state) {
                    LoadingState -> {
                        mStateHelper.hideStatus()
                    }

                    SuccessState -> {
                        val data = resource.data as StoreRecommend?
                        binding.mToolbar.title = data?.name
                        // The refresh spinner is stopped on success and error but not on loading,
                        // so a pull stays visible until a result arrives.
                        binding.swipeRefreshContainer.isRefreshing = false

                        // A null result, or a null or empty books list, shows the empty state; the
                        // title has already been set, possibly to null.
                        if (data != null && !data.books.isNullOrEmpty()) {
                            setupEpoxyController(data)
                            mStateHelper.showContent()
                        } else {
                            mStateHelper.showEmpty()
                        }
                    }
                    is ErrorState -> {
                        binding.swipeRefreshContainer.isRefreshing = false
                        // The error's message and code are turned into display text before the
                        // error view is shown.
                        val errorDesc = UiTextUtils.errorMessage(requireContext(), state.message, state.code)
                        mStateHelper.updateErrorDesc(errorDesc)
                        mStateHelper.showError()
                    }
                    else -> Unit
                }
            })).subscribe()
        disposables.addAll(list)
    }

    private fun setupEpoxyController(data: StoreRecommend) {
        // withModels rebuilds the whole model list on every successful result: one row per book,
        // followed by the end-of-list footer.
        binding.homeMoreList.withModels {
            data.books.forEachIndexed { position, book ->
                val model = BookMoreListItemModel()
                // The id includes the book id so Epoxy can match rows across rebuilds.
                model.id("bookMoreListItem ${book.bookId}")
                model.book(book)

                //exposure data
                val exposureId = book.bookId.toString()
                // Both positions are the list index, and trackingId is the entry id. For example,
                // the book at index 2 with bookId 57 gets exposureId "57" and both positions set
                // to 2.
                val sensorData = ItemSensorData(
                    exposureId = exposureId,
                    exposurePosition = position,
                    clickPosition = position,
                    trackingId = mID
                )
                model.sensorData(sensorData)
                model.listener { item ->
                    EmailPageConfig.start(requireContext(), item.bookId)
                }
                // Passes the clicked string and this row's book numericId, captured from the loop,
                // to TagBookListActivity.
                model.mFlItemClick { clickStr ->
                    TagBookListActivity.start(requireContext(), clickStr, book.numericId.toString())
                }
                // Visibility changes start or cancel the show timer for this item's sensor data
                // under the "home" source.
                model.visibleChangeListener(BannerVisibleListener<Boolean, app.model.Book, ItemSensorData> { visible, _, itemSensorData ->
                    saViewModel.startOrCancelBookShowTimer(
                        visible,
                        "home",
                        itemSensorData
                    )
                })
                add(model)
            }
            val loadMoreEndedItem = LoadMoreEndedItemModel()
            loadMoreEndedItem.id("loadMoreEndedItem")
            add(loadMoreEndedItem)
        }
    }

    companion object {
        @JvmField
        val listConfig = ChapterNavigator(22, 0)
    }

}
