/*
 * Shows the payment history as a paged list. The view model's state subject emits Resource values,
 * which are observed on the main thread and passed to payLog. payLog maps each state onto the
 * status layout, the swipe refresh indicator and the adapter's load-more footer. mStateHelper is
 * assigned in onViewCreated before the subscription starts, so payLog can use it. The refresh flag
 * decides whether a loaded page replaces the list or is appended to it.
 */
package com.velnolor.app.ui.payment.log

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.velnolor.app.ui.main.AppViewModelFactory
import androidx.recyclerview.widget.LinearLayoutManager
import app.framework.common.ui.reader_group.sameauthor.SameAuthorResultHandler
import com.velnolor.app.BaseBindingFragment
import com.velnolor.app.R
import com.velnolor.app.ui.login.email.MenuItemClickListener
import com.velnolor.app.ui.mine.Function1Consumer
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import app.databinding.PaymentFragBinding
import app.model.PurchaseDetail
import io.reactivex.Observable
import app.book.db.UiTextUtils
import org.json.JSONObject
import app.ui.layout.StatusLayoutController
import resource.ErrorState
import resource.LoadingState
import resource.Resource
import resource.SuccessState
import app.book.db.ScreenUtils
import io.reactivex.android.schedulers.AndroidSchedulers

class PaymentLogFragment : BaseBindingFragment<PaymentFragBinding>(), ScreenAutoTracker {

  /**
   * The view model is created lazily and scoped to this fragment, so it keeps the same state
   * subject while the fragment lives.
   */
  private val mViewModel: PaymentLogViewModel by lazy {
    ViewModelProvider(this, AppViewModelFactory).get(PaymentLogViewModel::class.java)
  }
  private val mAdapter by lazy { PaymentOrderAdapter() }
  override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PaymentFragBinding {
    // Passing false keeps the view detached here, while the container still supplies the layout
    // params.
    val root = inflater.inflate(R.layout.payment_frag, container, false)
    return PaymentFragBinding.bind(root)
  }

  override fun getTrackProperties(): JSONObject? {
    return JSONObject().apply {
      // The dollar sign is escaped, so the key is the literal text "$title". The value matches
      // getScreenUrl.
      put("\$title", "recharge_history")
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    ScreenUtils.setLightStatusBar(requireActivity().window, true)
    binding.toolbar.title = getString(R.string.account_center_recharge_log_group)
    binding.recyclerView.apply {
      setHasFixedSize(true)
      layoutManager = LinearLayoutManager(requireContext())
      adapter = this@PaymentLogFragment.getAdapter()
    }
    binding.swipeRefreshLayout.apply {
      // The flag starts false, so a Loading emission from the first load or from load-more does
      // not show the full-screen loading state.
      isRefreshing = false
    }
    // This must be assigned before the state subscription below, because payLog calls mStateHelper
    // without checking it.
    mStateHelper = StatusLayoutController(binding.statusLayout).apply {
      // Tie the helper to the view's lifecycle
      val owner = viewLifecycleOwner
      lifecycleOwner = owner
      owner.lifecycle.addObserver(this)
      setErrorState(
        getString(R.string.something_went_wrong),
        PaymentLogClickListener(this@PaymentLogFragment, 1)
      )
      setEmptyState(R.drawable.img_list_empty_state, getString(R.string.there_is_nothing))
    }
    binding.toolbar.setNavigationOnClickListener(
      PaymentLogClickListener(
        this,
        0
      )
    )
    // The adapter is bound to the RecyclerView before the load-more calls that follow, since they
    // act on the bound list.
    getAdapter().bindToRecyclerView(binding.recyclerView)
    getAdapter().disableLoadMoreIfNotFullPage()
    getAdapter().setEnableLoadMore(true)
    getAdapter().setOnLoadMoreListener(
      MenuItemClickListener(
        this,
        1
      ), binding.recyclerView
    )
    binding.swipeRefreshLayout.setScollUpChild(binding.recyclerView)
    binding.swipeRefreshLayout.setOnRefreshListener(
      SameAuthorResultHandler(
        this,
        7
      )
    )
    val onPayLog: (Resource<*>) -> Unit = { payLog(it) }
    // hide() exposes the subject only as an Observable. observeOn moves payLog onto the main
    // thread, because payLog changes views.
    val disposable = mViewModel.state.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext(Function1Consumer(14, onPayLog)).subscribe()
    // The subscription is kept in the fragment's disposables rather than being left running.
    disposables.add(disposable)
  }

  private fun payLog(t: Resource<*>) {
    when (val state = t.state) {
      LoadingState -> {
        // Only the pull-to-refresh load shows the loading state
        if (binding.swipeRefreshLayout.isRefreshing) {
          mStateHelper.showLoading()
        }
      }
      SuccessState -> {
        // The data is cast without a check. A null value is treated as the end of the list.
        val content = t.data as List<PurchaseDetail>?
        if (content != null) {
          getAdapter().loadMoreComplete()
          // For an empty page, an empty adapter shows the empty state. Otherwise the list has
          // ended, for example when 20 rows are shown and the next page has none.
          if (content.isEmpty()) {
            if (getAdapter().data.size == 0) {
              mStateHelper.showEmpty()
            } else {
              mStateHelper.showContent()
              getAdapter().loadMoreEnd()
            }
          } else {
            mStateHelper.showContent()
            // A refresh replaces the rows. A load-more appends them, so 10 rows plus a page of 10
            // gives 20.
            if (binding.swipeRefreshLayout.isRefreshing) {
              getAdapter().setNewData(content)
            } else {
              getAdapter().addData(content)
            }
          }
        } else {
          // Null data stops further loading but leaves the status view unchanged.
          getAdapter().loadMoreEnd()
        }
        // The flag is cleared after each result, so later pages are appended instead of replacing
        // the list.
        binding.swipeRefreshLayout.isRefreshing = false
      }
      is ErrorState -> {
        // The error text is built from the message and the code before the error state is shown.
        mStateHelper.updateErrorDesc(
          UiTextUtils.errorMessage(
            requireContext(),
            state.message,
            state.code
          )
        )
        mStateHelper.showError()
        getAdapter().loadMoreFail()
        binding.swipeRefreshLayout.isRefreshing = false
      }
      else -> Unit
    }
  }

  /**
   * Reading this before onViewCreated throws. The stateHelper getter guards against that.
   */
  private lateinit var mStateHelper: StatusLayoutController

  companion object {
    /** The page the payment log is requested from when it loads or reloads. */
    const val INITIAL_PAGE = 0
  }

  fun getAdapter(): PaymentOrderAdapter {
    return mAdapter
  }

  override fun getScreenUrl(): String {
    return "recharge_history"
  }


  /** The order list's adapter (the list loads more through it). */
  val adapter: PaymentOrderAdapter
    /**
     * The JvmName stops this getter from clashing with getAdapter() in the JVM signature.
     */
    @JvmName("adapterOfList") get() = getAdapter()

  val viewModel: PaymentLogViewModel
    get() = mViewModel

  /** The status helper, or null before onViewCreated has set it (the retry listener checks). */
  val stateHelper: StatusLayoutController?
    get() = if (::mStateHelper.isInitialized) mStateHelper else null
}
