/*
 * Shows a book's top-fans ranking in a list. A status layout reflects each Resource that the view
 * model emits on bookRewardSubject. The book id comes from the arguments in onAttach, and the view
 * model is built from it. onViewCreated then wires the list, the pull-to-refresh and the send-gift
 * button, and all subscriptions are added to compositeDisposable. After the gift dialog reports a
 * reward through the RewardActionListener callbacks, the fragment plays an animation and, in
 * onPageChanged, reloads the ranking.
 */
package com.velnolor.app.ui.bookdetail.topfans

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.book.db.ViewModelHelper
import app.book.db.UiTextUtils
import app.databinding.TopFansBinding
import resource.ErrorState
import resource.LoadingState as LoadingState2
import resource.ResultEnd
import resource.SuccessState
import app.rx.SwipeRefreshObservable
import io.reactivex.android.schedulers.AndroidSchedulers
import app.ui.layout.StatusLayoutController
import com.jakewharton.rxbinding3.view.clicks
import com.velnolor.app.BaseBindingFragment
import com.velnolor.app.R
import com.velnolor.app.ui.bookdetail.BookDetailViewModelFactory
import com.velnolor.app.ui.gift.GiftsPackVoteFragmentDialog
import com.velnolor.app.ui.gift.RewardActionListener
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import group.deny.app.analytics.SensorsAnalytics
import org.json.JSONObject

/**
 *  书籍打赏粉丝榜页面
 */
class TopFansFragment: BaseBindingFragment<TopFansBinding>(), RewardActionListener, ScreenAutoTracker {

    @SuppressLint("CheckResult")
    private var bookId: String = ""
    /**
     * The viewModels delegate builds the model on first access, so bookId must already be set from
     * the arguments by then; the factory gets the parsed id and 2.
     */
    private val viewModel by viewModels<TopFansViewModel> {
        BookDetailViewModelFactory(bookId.toInt(), 2)
    }

    /** The fans' view model, for the retry click (TopFansClickListener). */
    val topFansViewModel: TopFansViewModel
        get() = viewModel

    /**
     * Its adapter is attached to the list in onViewCreated, and it receives each successful
     * ranking list through setData.
     */
    private val controller by lazy { TopFansController() }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): TopFansBinding {
        return TopFansBinding.bind(inflater.inflate(R.layout.book_reward_top_fans, container, false))
    }

    /**
     * Assigned in onViewCreated before the bookRewardSubject subscription that reads it is made.
     */
    private lateinit var mStateHelper : StatusLayoutController

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.apply {
            // A missing "book_id" argument leaves bookId as an empty string.
            bookId = getString("book_id")?: ""
        }
    }

    /**
     * Called back by the gift dialog; pos is passed on as the image shown in the success
     * animation, and the ranking is reloaded so the new reward is included.
     */
    override fun onPageChanged(pos: Int) {
        ViewModelHelper.showImageWithAnimation(this.binding.giftSuccessFrame, this.binding.giftSuccessImage, pos, this)
        viewModel.loadBookRewards()
        requireActivity().setResult(Activity.RESULT_OK)
    }

    override fun onShowMessage(msg: String) {
        // Shows the fixed vote-ticket drawable in the success animation; msg is not shown.
        ViewModelHelper.showImageWithAnimation(this.binding.giftSuccessFrame, this.binding.giftSuccessImage, R.drawable.ic_gift_vote_ticket_num, this)
    }

    override fun onShowError(code: String) {
        // The code string is passed as the image URL for the animation.
        ViewModelHelper.showImageUrlWithAnimation(this.binding.giftSuccessFrame, this.binding.giftSuccessImage, code, this)
    }


    override fun getScreenUrl(): String {
        return "top_funs"
    }

    /**
     * The dollar sign is escaped so the key is the literal "$title".
     */
    override fun getTrackProperties(): JSONObject? {
        return JSONObject().apply {
            put("\$title", "top_funs")
        }
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val rvList = this.binding.giftList
        binding.giftListRefresh.setScollUpChild(rvList)
        rvList.adapter = controller.adapter
        rvList.layoutManager = LinearLayoutManager(context)

        // 设置状态布局
        val stateHelper = StatusLayoutController(this.binding.statusLayout)
        stateHelper.lifecycleOwner = viewLifecycleOwner
        // Registering the controller as an observer ties it to the view's lifecycle, not the
        // fragment's.
        viewLifecycleOwner.lifecycle.addObserver(stateHelper)
        stateHelper.showEmptyState(
            R.drawable.img_list_empty_state,
            getString(R.string.there_is_nothing)
        )
        // The retry listener gets 0 and the toolbar navigation listener gets 1, the only
        // difference between the two TopFansClickListener instances.
        stateHelper.showErrorWithRetry(
            getString(R.string.something_went_wrong),
            TopFansClickListener(this@TopFansFragment, 0)
        )
        this.mStateHelper = stateHelper

        this.binding.toolbar.let { toolbar ->
            toolbar.setNavigationOnClickListener(TopFansClickListener(this@TopFansFragment, 1))
            toolbar.title = getString(R.string.top_fans)
        }

        // Each pull-to-refresh gesture triggers a reload, and its result arrives through the
        // bookRewardSubject subscription below.
        SwipeRefreshObservable(binding.giftListRefresh)
            .doOnNext {
                viewModel!!.loadBookRewards()
            }
            .subscribe()
            .also { compositeDisposable.add(it) }

        // 送礼物
        this@TopFansFragment.binding.sendGift.clicks()
            .subscribe {
                runChecked("top_funs") {
                    tapSendGift()
                }
            }
            .also { compositeDisposable.add(it) }

        // 粉丝榜数据
        viewModel.bookRewardSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val fansData = it.data
                when (val state = it.state) {
                    SuccessState -> {
                        // A success with null data changes nothing, so the refresh spinner keeps
                        // running.
                        if (fansData != null) {
                            mStateHelper.showContent()
                            controller.setData(fansData)
                            binding.giftListRefresh.setRefreshing(false)
                        }
                    }
                    // The OnNext handler sends an empty ranking as ResultEnd, so an empty list
                    // shows the empty state.
                    ResultEnd -> {
                        mStateHelper.showEmpty()
                        binding.giftListRefresh.setRefreshing(false)
                    }
                    LoadingState2 -> {
                        // Loading leaves the refresh spinner as it is; only the other states stop
                        // it.
                        mStateHelper.showLoading()
                    }
                    is ErrorState -> {
                        // The shown text is built from the error's message and code by
                        // UiTextUtils.
                        val message = UiTextUtils.errorMessage(requireContext(), state.message, state.code)
                        mStateHelper.showError()
                        mStateHelper.updateErrorDesc(message)
                        binding.giftListRefresh.setRefreshing(false)
                    }
                }

            }
            .also { compositeDisposable.add(it) }

    }

    private fun tapSendGift() {
        val tag = "top_funs"
        val dialog = GiftsPackVoteFragmentDialog.newInstance(bookId.toInt(), tag)
        // With this fragment as listener, the dialog's reward results call back into
        // onPageChanged, onShowMessage and onShowError.
        dialog.setRewardActionListener(this)
        dialog.show(childFragmentManager, null)

        // The same "send_gift_click" event with the same position is logged to two trackers.
        SensorsAnalytics.mFbLogger.logEvent("send_gift_click", bundleOf("position" to tag))
        val bundle = bundleOf("position" to tag)
        SensorsAnalytics.mAnalytics.tracker.logEvent(bundle, "send_gift_click")
    }


    companion object {
        const val defaultIndex = 0
    }

}
