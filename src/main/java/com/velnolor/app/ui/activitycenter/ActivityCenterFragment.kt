/*
 * Shows the paged list of activity-center entries and wires refresh, retry and load-more listeners
 * to it. Page results arrive as Resource values on the view model's stateSubject and are observed
 * on the main thread. Depending on the state, the list is replaced or appended to, the empty or
 * error status is shown, or load-more is ended or failed. nextPage holds the next token from the
 * latest successful page. The subscription is kept in disposables.
 */
package com.velnolor.app.ui.activitycenter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velnolor.app.ui.main.AppViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.framework.common.ui.reader_group.extra.SpacingItemDecoration
import app.framework.common.ui.reader_group.sameauthor.ListItemListener
import app.util.UiUtils
import com.velnolor.app.BaseBindingFragment
import com.velnolor.app.R
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import databinding.ActivityCenterFragBinding
import io.reactivex.Observable
import model.ActivityPage
import org.json.JSONObject
import resource.EmptyState
import resource.ErrorState
import resource.Resource
import resource.SuccessState
import app.ui.layout.StatusLayoutController
import app.book.db.UiTextUtils

class ActivityCenterFragment : BaseBindingFragment<ActivityCenterFragBinding>(), ScreenAutoTracker {
    /**
     * Set in onViewCreated. Touching it earlier, for example from onActivityResult, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mStateHelper: StatusLayoutController

    lateinit var mAdapter: ActivityAdapter
    /**
     * Created on first access and scoped to this fragment through the factory.
     */
    val viewModel by lazy { ViewModelProvider(this, AppViewModelFactory).get(ActivityCenterViewModel::class.java) }

    @JvmField
    var nextPage = ""

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ActivityCenterFragBinding {
        return ActivityCenterFragBinding.bind(inflater.inflate(R.layout.activity_center_frag, container, false))
    }

    override fun getTrackProperties(): JSONObject {
        return UiUtils.trackProperties("\$title", "event_center")
    }

    override fun getScreenUrl(): String {
        return "event_center"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 100 with RESULT_OK clears the status and the list, then emits an empty token.
        // The clearing comes first so that empty or error results for this load take the
        // full-screen branches below.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            mStateHelper.hideStatus()
            mAdapter.setNewData(emptyList<Any>())
            viewModel.emitNext("")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding as ActivityCenterFragBinding

        mStateHelper = StatusLayoutController(binding.statusLayout).apply {
            this.lifecycleOwner = this@ActivityCenterFragment.viewLifecycleOwner
            viewLifecycleOwner.lifecycle.addObserver(this)
            val text = getString(R.string.actcenter_empty_hint)
            // Sets the empty-state image and hint text, which the later showEmpty call displays.
            showEmptyState(R.drawable.bg_library_empty, text)
        }

        mAdapter = ActivityAdapter()
        mAdapter.bindToRecyclerView(binding.list)
        mAdapter.disableLoadMoreIfNotFullPage()
        requireContext()
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = mAdapter
        binding.list.addItemDecoration(SpacingItemDecoration(1))
        binding.toolbar.setNavigationOnClickListener(ActivityCenterClickListener(this, 0))
        mStateHelper.showErrorWithRetry(getString(R.string.error_hint_text_common), ActivityCenterClickListener(this, 1))
        binding.list.addOnItemTouchListener(ListItemListener(this, 1))
        binding.refresh.setOnRefreshListener(ActivityCenterRetryListener(this))
        mAdapter.setOnLoadMoreListener(ActivityCenterLoadMoreListener(this, 2), binding.list)
        // hide() keeps the fragment from pushing into the subject. The main thread is needed
        // because the handler updates views.
        val states = viewModel.stateSubject.hide().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        val onState = Function1Adapter(0) { result: Resource<*> ->
            when (val state = result.state) {
                SuccessState -> {
                    (result.data as ActivityPage?)?.let { page ->
                        if ((this.binding as ActivityCenterFragBinding).refresh.isRefreshing) {
                            mAdapter.setNewData(page.list)
                        } else {
                            mAdapter.addData(page.list)
                        }
                        this.nextPage = page.next.toString()
                    }
                    mAdapter.loadMoreComplete()
                    mStateHelper.showContent()
                }
                EmptyState -> {
                    // With no rows, an empty page shows the empty screen. With rows already
                    // loaded, it marks load-more as finished.
                    if (mAdapter.data.isNullOrEmpty()) {
                        mStateHelper.showEmpty()
                    } else {
                        mAdapter.loadMoreEnd()
                    }
                }
                is ErrorState -> {
                    val errorMessage = UiTextUtils.errorMessage(this.requireContext(), state.desc, state.code)
                    // With no rows, an error fills the screen with its message. Otherwise it fails
                    // the load-more and shows the message as a toast.
                    if (mAdapter.data.isNullOrEmpty()) {
                        mStateHelper.showError()
                        mStateHelper.updateErrorDesc(errorMessage)
                    } else {
                        mAdapter.loadMoreFail()
                        UiUtils.showToast(this.requireContext(), errorMessage)
                    }
                }
            }
            (this.binding as ActivityCenterFragBinding).refresh.setRefreshing(false)
        }
        // Adding the subscription here lets it be disposed together with the fragment's other
        // disposables.
        disposables.addAll(
            *arrayOf(
                states.doOnNext(onState).subscribe()
            )
        )
    }
}
