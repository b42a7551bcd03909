/*
 * Shows one book's gift rewards as a paged list with pull-to-refresh, load-more, an empty/error
 * status layout and a login-gated send-gift button. The book id comes from the "book_id" argument
 * in onAttach, and the view model factory reads it on first access, so the view model must not be
 * touched earlier. Refresh and onPageChanged request offset 0 and set isFirstPage, while load-more
 * requests from the current row count. Lists from the view model's errorSubject either replace or
 * extend the adapter's rows, and PageState values from rewardsSubject choose what the status
 * layout shows.
 */
package com.velnolor.app.ui.gift.giftwall

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.book.db.ViewModelHelper
import app.databinding.BookrewardFragBinding
import app.model.BookReward
import app.tasks.FolderItemClickListener
import app.ui.layout.StatusLayoutController
import com.velnolor.app.BaseBindingFragment
import com.velnolor.app.R
import com.velnolor.app.ui.bookdetail.BookDetailViewModelFactory
import com.velnolor.app.ui.comment.dialog.CommentDialogCompanion
import com.velnolor.app.ui.gift.FunctionConsumer
import com.velnolor.app.ui.gift.RewardActionListener
import com.velnolor.app.ui.payment.log.PageState
import com.jakewharton.rxbinding3.view.clicks
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import app.rx.SwipeRefreshObservable
import com.velnolor.app.requireLogin

@SensorsDataIgnoreTrackAppViewScreen
class GiftWallFragment : BaseBindingFragment<BookrewardFragBinding>(), RewardActionListener {

  private lateinit var mStateHelper: StatusLayoutController
  /**
   * Empty until onAttach runs; both the view model factory and the gift dialog convert it with
   * toInt.
   */
  private var bookId: String = ""
  /**
   * While true, the next list replaces the rows and scrolls to the top; the list observer clears
   * it after one list.
   */
  var isFirstPage = true
  private val adapter: GiftWallAdapter by lazy { GiftWallAdapter() }
  /**
   * viewModels creates the model lazily, so the factory reads bookId only at first access.
   */
  val viewModel: GiftWallViewModel by viewModels { BookDetailViewModelFactory(bookId.toInt(), 7) }

  override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): BookrewardFragBinding {
    val root = inflater.inflate(R.layout.bookreward_frag, container, false)
    return BookrewardFragBinding.bind(root)
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    arguments?.let {
      val id = it.getString("book_id")
      // A missing argument is stored as an empty string.
      bookId = if (id == null) "" else id
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The adapter belongs to the fragment, not the view, so rows from an earlier view would remain
    // without this.
    adapter.data.clear()

    val rvRewardList = binding.giftList
    binding.giftListRefresh.setScollUpChild(rvRewardList)
    binding.giftList.adapter = adapter
    binding.giftList.layoutManager = LinearLayoutManager(context)
    adapter.setOnLoadMoreListener(
        FolderItemClickListener(this, 23),
        binding.giftList
    )


    // The controller observes the view lifecycle, not the fragment's.
    val statusLayoutController = StatusLayoutController(binding.statusLayout).apply {
      lifecycleOwner = viewLifecycleOwner
      viewLifecycleOwner.lifecycle.addObserver(this)
    }
    statusLayoutController.showEmptyState(
        R.drawable.img_list_empty_state,
        getString(R.string.there_is_nothing)
    )
    statusLayoutController.showErrorWithRetry(getString(R.string.something_went_wrong), GiftWallClickListener(this, 0))
    mStateHelper = statusLayoutController


    val listener = GiftWallClickListener(this, 1)
    binding.toolbar.setNavigationOnClickListener(listener)
    binding.toolbar.title = getString(R.string.gift_wall)


    // RxJava's stock no-op callbacks, with the default missing-error handler that reports to
    // RxJavaPlugins.
    val errorConsumer = Functions.ON_ERROR_MISSING
    val emptyAction = Functions.EMPTY_ACTION
    val emptyConsumer = Functions.emptyConsumer<Any>()

    // Sending a gift requires a logged-in user; the gift dialog opens afterwards
    val sendGiftClicks = binding.sendGift.clicks()
    val sendGiftObserver = LambdaObserver<Any>(
        FunctionConsumer(6) {
          requireLogin(from = "gift_wall") {
            CommentDialogCompanion.newInstance(bookId.toInt(), "gift_wall")
                .apply {
              setOnSendGiftSuccessListener(this@GiftWallFragment)
            }.show(childFragmentManager, null)
          }
        },
        errorConsumer, emptyAction, emptyConsumer
    )
    // A LambdaObserver is its own Disposable, so the same object is subscribed and then tracked.
    sendGiftClicks.subscribe(sendGiftObserver)
    disposables.add(sendGiftObserver)


    addDisposable(
        SwipeRefreshObservable(binding.giftListRefresh).doOnNext(FunctionConsumer(7) {
              // Offset 0 asks for the first page, and isFirstPage makes the result replace the
              // current rows.
              viewModel.requestBookRewardList(0)
              isFirstPage = true
            }).subscribe()
    )


    // hide() exposes only the Observable; observeOn moves delivery to the main thread, because the
    // adapter and views are touched.
    val rewardList = viewModel.errorSubject.hide()
        .observeOn(AndroidSchedulers.mainThread())
    val rewardListObserver = LambdaObserver<Any>(
        FunctionConsumer(4) { list: List<BookReward> ->
          if (!isFirstPage) {
            adapter.addData(list)
          } else {
            adapter.setNewData(list)
          }
          if (isFirstPage) {
            binding.giftList.scrollToPosition(0)
            isFirstPage = false
          }
          // A page shorter than 15 rows is taken as the last: 12 rows end load-more, while 15
          // leave it open for the next request.
          if (list.size < 15) {
            adapter.loadMoreEnd()
          } else {
            adapter.loadMoreComplete()
          }
          // Stops the refresh spinner after every list, whether it came from refresh or load-more.
          binding.giftListRefresh.setRefreshing(false)
        },
        errorConsumer, emptyAction, emptyConsumer
    )
    rewardList.subscribe(rewardListObserver)
    addDisposable(rewardListObserver)


    val pageStates = viewModel.rewardsSubject.hide()
        .observeOn(AndroidSchedulers.mainThread())
    val pageStateObserver = LambdaObserver<Any>(
        FunctionConsumer(5) { state: PageState? ->
          if (state == null) {
            return@FunctionConsumer Unit
          }
          // Every non-null state first finishes any pending load-more before the state is handled.
          adapter.loadMoreComplete()
          when (state) {
            PageState.LOADING -> {
              if (adapter.data.isEmpty()) {
                mStateHelper.showContent()
              }
            }
            PageState.COMPLETE -> {
              mStateHelper.showContent()
            }
            PageState.EMPTY -> {
              // With rows already shown, EMPTY only means there is no further page, so load-more
              // ends and the empty screen stays hidden.
              if (adapter.itemCount == 0) {
                mStateHelper.showEmpty()
              } else {
                adapter.loadMoreEnd()
              }
            }
            PageState.ERROR -> {
              mStateHelper.showError()
            }
            else -> {

            }
          }
        },
        errorConsumer, emptyAction, emptyConsumer
    )
    pageStates.subscribe(pageStateObserver)
    addDisposable(pageStateObserver)
  }

  override fun onShowMessage(message: String?) {
    // The message is not used; a fixed drawable is animated in the success frame.
    ViewModelHelper.showImageWithAnimation(binding.giftSuccessFrame, binding.giftSuccessImage,
        R.drawable.ic_gift_vote_ticket_num, this)
  }

  override fun onShowError(message: String?) {
    // Here the message is passed as the image URL to animate.
    ViewModelHelper.showImageUrlWithAnimation(binding.giftSuccessFrame, binding.giftSuccessImage, message, this)
  }

  override fun onPageChanged(page: Int) {
    // The page value goes where onShowMessage passes a drawable id, and the list then reloads from
    // offset 0.
    ViewModelHelper.showImageWithAnimation(binding.giftSuccessFrame, binding.giftSuccessImage, page, this)
    viewModel.requestBookRewardList(0)
    isFirstPage = true
  }

  /** The list's load-more: the next page starts after the rows already shown. */
  fun loadMoreRewards() {
    // The row count is the offset: with 30 rows shown, the request asks from 30.
    viewModel.requestBookRewardList(adapter.data.size)
  }

    companion object {
        const val INITIAL_PAGE = 0
    }
}
