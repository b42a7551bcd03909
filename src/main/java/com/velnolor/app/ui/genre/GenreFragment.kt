/*
 * Shows the genre page: a horizontal tab strip driven by GenreTopController above a two-column
 * grid driven by GenreController, both filled from each successful GenreViewModel state. Tapping a
 * tab selects it and scrolls the grid to that group's title. Scrolling the grid moves the
 * selection to the group near the top, and syncTopWithScroll stops the two from fighting during a
 * tab-triggered scroll. Loading, empty and error states go through a StatusLayoutController, and
 * pull-to-refresh and the error retry both call loadGenreList.
 */
package com.velnolor.app.ui.genre

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.velnolor.app.ui.main.AppViewModelFactory
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.velnolor.app.BaseBindingFragment
import com.velnolor.app.R
import com.velnolor.app.ui.genre.more.GenreMoreActivity
import com.velnolor.app.ui.search.SearchActivity
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import app.databinding.GenrePageBinding
import app.ui.layout.StatusLayoutController
import app.book.db.UiTextUtils
import app.framework.common.ui.reader_group.extra.SpacingItemDecoration
import app.rx.SwipeRefreshObservable
import group.deny.app.analytics.SensorsAnalytics
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.Observable
import org.json.JSONObject
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.android.schedulers.AndroidSchedulers
import resource.ErrorState
import resource.LoadingState
import resource.SuccessState

class GenreFragment : BaseBindingFragment<GenrePageBinding>(), ScreenAutoTracker {

    /** The genre list's view model, for the retry click (GenreClickListener). */
    val genreViewModel: GenreViewModel
        get() = mViewModel

    private val mViewModel by lazy {
        ViewModelProvider(this, AppViewModelFactory).get(GenreViewModel::class.java)
    }
    /**
     * Set when the target lay below the last visible child, so that the next onScrolled call
     * retries scrollToPosition with pendingPosition.
     */
    private var pendingScroll = false
    private var pendingPosition = 0
    /**
     * False while a tab-triggered scroll runs, so onScrolled does not reselect tabs mid-scroll; it
     * becomes true again when onScrolled reports a dy of 0.
     */
    private var syncTopWithScroll = true
    lateinit var mStateHelper: StatusLayoutController

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): GenrePageBinding =
        GenrePageBinding.bind(inflater.inflate(R.layout.genre_frag, container, false))

    private val controller by lazy {
        GenreController().apply {
            setOnGenreItemClickedListener {
                // Opens GenreMoreActivity with the group name and id, then logs genres_click to
                // two analytics backends and reports the id to trackViewGenres.
                val groupId = it.groupId
                GenreMoreActivity.start(
                    requireContext(),
                    it.groupName,
                    groupId.toString()
                )
                SensorsAnalytics.mFbLogger.logEvent("genres_click")
                SensorsAnalytics.mAnalytics.firebaseAnalytics.logEvent(
                    null,
                    "genres_click"
                )
                SensorsAnalytics.trackViewGenres(groupId.toString())
            }
        }
    }

    private val topController by lazy {
        GenreTopController().apply {
            setOnGenreItemClickedListener {
                setSelect(it)
                syncTopWithScroll = false
                // Jumps to the group's title position. A group missing from titlePositionOfGroup falls back to
                // the top.
                scrollToPosition(binding.genreList, controller.titlePositionOfGroup[it] ?: 0)
            }
        }
    }

    /**
     * Brings the adapter position to the top of the list in up to two passes. It needs at least
     * one attached child, because it reads the layout positions of the first and last children.
     */
    private fun scrollToPosition(view: EpoxyRecyclerView, position: Int) {
        //关注的是第1个可见项和最后1个可见项
        val firstItemPosition =
            (view.getChildAt(0).getLayoutParams() as RecyclerView.LayoutParams).viewLayoutPosition
        val lastItemPosition =
            (view.getChildAt(view.childCount - 1).layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
        //判断目标项滚动范围
        if (position < firstItemPosition) {
            //如果在第1个之前，就直接滚动
            view.smoothScrollToPosition(position)
        } else if (position <= lastItemPosition) {
            // Children are attached in adapter order, so the target's child index is its offset
            // from the first. For example, first 4 and target 7 give child 3, and scrolling by
            // that child's top puts it at the top of the list.
            val movePosition = position - firstItemPosition
            if (movePosition >= 0 && movePosition < view.childCount) {
                val top = view.getChildAt(movePosition).top
                view.smoothScrollBy(0, top)
            }
        } else {
            //此时目标项应该在最后1个之后，先把目标项滚动到1
            view.smoothScrollToPosition(position)
            //再标记为true，执行滚动到上面运算中
            pendingPosition = position
            // smoothScrollToPosition only brings a lower target into view near the bottom, so the
            // second pass on the next onScrolled aligns it to the top.
            pendingScroll = true
        }
    }

    /**
     * Screen name and $title property reported to the Sensors Analytics auto-tracker for this
     * page.
     */
    override fun getScreenUrl(): String {
        return "genres"
    }
    override fun getTrackProperties(): JSONObject {
        return JSONObject().apply { put("\$title", "genres") }
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.genreTopList.apply {
            layoutManager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.HORIZONTAL,
                false
            )
            setAdapter(topController.adapter)
        }
        binding.genreList.apply {
            layoutManager = GridLayoutManager(
                requireContext(),
                2
            ).apply {
                // The models' spanSizeOverride values (2 for titles, 1 for genres) decide how many
                // of the two spans each item takes.
                spanSizeLookup = controller.spanSizeLookup
            }
            setAdapter(controller.adapter)
            addItemDecoration(SpacingItemDecoration(5))
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int,
                    dy: Int,
                ) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (syncTopWithScroll) {
                        val topPosition = (recyclerView.layoutManager as GridLayoutManager).run {
                            findFirstVisibleItemPosition().let { first ->
                                // Group index of the first visible item
                                val targetIndex = controller.groupIndexAtPosition[findFirstVisibleItemPosition()] ?: 0
                                // When the first visible item is cut off, the next item stands for
                                // the top unless it is the last visible one. For example, with
                                // groups of 2 and 3 genres, item 2 half shown and last visible 6,
                                // the result is position 3, the second group's title, so tab 1 is
                                // selected.
                                if (first != findFirstCompletelyVisibleItemPosition() && first + 1 <= itemCount) {
                                    if (first + 1 == findLastVisibleItemPosition()) {
                                        first
                                    } else {
                                        first + 1
                                    }
                                } else {
                                    val findFirstCompletelyVisibleItemPosition =
                                        findFirstCompletelyVisibleItemPosition()
                                    // When the first item is fully shown, the first completely
                                    // visible position is used unless it is the title of the first
                                    // visible item's group, in which case first is used.
                                    if (controller.titlePositionOfGroup[targetIndex] != findFirstCompletelyVisibleItemPosition) {
                                        findFirstCompletelyVisibleItemPosition
                                    } else {
                                        first
                                    }
                                }
                            }
                        }
                        topController.setSelect(controller.groupIndexAtPosition[topPosition] ?: 0)
                    }
                    // This is the second pass of scrollToPosition. The flag is cleared after the
                    // call, so a pending target is retried only once.
                    if (pendingScroll) {
                        scrollToPosition(binding.genreList, pendingPosition)
                        pendingScroll = false
                    }
                    if (dy == 0) {
                        syncTopWithScroll = true
                    }
                }
            })
        }
        // Registered as an observer of the view lifecycle. The empty image and text, and the error
        // text with its retry action, are set up once here and shown later according to state.
        mStateHelper = StatusLayoutController(binding.genreState).apply {
            lifecycleOwner = viewLifecycleOwner
            lifecycleOwner?.lifecycle?.addObserver(this)

            showEmptyState(R.drawable.img_list_empty_state, getString(R.string.there_is_nothing))
            showErrorWithRetry(getString(R.string.something_went_wrong)) {
                mViewModel.loadGenreList()
            }
        }

        // Each refresh gesture reloads the list, and the spinner is stopped when the next state
        // arrives.
        SwipeRefreshObservable(binding.genreRefresh).doOnNext({
                mViewModel.loadGenreList()
            }).subscribe()

        binding.genreTitle.setOnClickListener(GenreClickListener(this, 1))

        // Search button taps open SearchActivity, and errors go to RxJava's missing-error handler.
        // The observer is added to disposables so that it is disposed with them.
        val observer = LambdaObserver<Unit>(
            {
                SearchActivity.open(requireContext())
            },
            io.reactivex.internal.functions.Functions.ON_ERROR_MISSING,
            io.reactivex.internal.functions.Functions.EMPTY_ACTION,
            io.reactivex.internal.functions.Functions.emptyConsumer()
        )
        binding.searchButton.clicks().subscribe(observer)
        disposables.add(observer)

        disposables.addAll(
            mViewModel.stateSubject.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext({
                    // Runs on the main thread for every state, including Loading, so the refresh
                    // spinner stops before the state is shown.
                    binding.genreRefresh.setRefreshing(false)
                    when (val state = it.state) {
                        LoadingState -> {
                            mStateHelper.hideStatus()
                        }
                        SuccessState -> {
                            // Null data and a list with no groups both show the empty state.
                            it.data?.let {
                                if (it.groups.isEmpty()) {
                                    mStateHelper.showEmpty()
                                } else {
                                    // Both controllers take data from the same emission, so tab
                                    // indices match titlePositionOfGroup keys.
                                    topController.setData(it.groups)
                                    controller.setData(it)
                                    mStateHelper.showContent()
                                }
                            } ?: mStateHelper.showEmpty()
                        }
                        is ErrorState -> {
                            // UiTextUtils builds the shown text from the state's message and code,
                            // and it is set before the error view appears.
                            val errorCode = state.code
                            val errorMessage =
                                UiTextUtils.errorMessage(requireContext(), state.message, errorCode)
                            mStateHelper.updateErrorDesc(errorMessage)
                            mStateHelper.showError()
                        }
                    }
                }).subscribe()
        )
    }

    companion object {
        const val INITIAL_POSITION = 0
    }
}
