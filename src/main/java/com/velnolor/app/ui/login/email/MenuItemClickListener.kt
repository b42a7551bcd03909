/*
 * Routes callbacks from many interfaces (toolbar menu, list load-more, item and child clicks, an
 * RxJava mapping function, an accessibility command and a Flowable source) through one class. Each
 * method casts the constructor's `object` to the owner type it expects. Methods with several
 * behaviours switch on `mode`. In other methods `mode` is passed along as data: a sheet state in
 * `perform`, an argument to the repository in `subscribe`. A listener therefore only works when
 * the interface method that gets called matches the owner type and mode it was built with.
 */
package com.velnolor.app.ui.login.email

import android.view.MenuItem
import android.view.View
import app.update.MiscUtils
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import androidx.core.view.accessibility.AccessibilityViewCommand

import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.sidesheet.SideSheetBehavior
import com.velnolor.app.R
import com.velnolor.app.ui.payment.log.PaymentLogFragment
import com.velnolor.app.ui.ranking.RankingFragment
import com.velnolor.app.ui.ranking.RankingViewModel
import com.velnolor.app.ui.reading_preference.ReadingPreferenceFragment
import com.velnolor.app.ui.subscribe.batchsubscribeLog.BatchSubscribeLogFragment
import com.velnolor.app.ui.vip.epoxy_models.VipTopViewPagerItem
import com.velnolor.app.ui.web.ExternalWebFragment
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.elritix.common.transform.ResultHolder
import com.elritix.data.RecommendDataRepository

import app.util.ModelMappersKt
import io.reactivex.FlowableOnSubscribe


import io.reactivex.functions.Function
/**
 * Shared listener whose behaviour is selected by [mode]; [object] is the owner it acts on.
 */
class MenuItemClickListener(val `object`: Any, val mode: Int) :
    Toolbar.OnMenuItemClickListener, BaseQuickAdapter.RequestLoadMoreListener,
    BaseQuickAdapter.OnItemClickListener, Function<Any, Any>,
    BaseQuickAdapter.OnItemChildClickListener, AccessibilityViewCommand, FlowableOnSubscribe<Any> {

    /**
     * Mode 3 handles a failed ranking page load. `o` must be a Throwable, and the page counter
     * steps back one so the next request asks for the same page again. For example, a failure on
     * page 3 leaves page at 2, while page 1 stays 1. Every other mode ignores `o`, invokes
     * `object` as a no-argument function and wraps its result in a ResultHolder.
     */
    override fun apply(o: Any): Any {
        when (mode) {
            3 -> {
                val viewModel = `object` as RankingViewModel
                val throwable = o as Throwable
                val currentPage = viewModel.page
                if (currentPage > 1) {
                    viewModel.page = currentPage - 1
                }
                // Both the error code and the description come from the resolved form of the same
                // throwable.
                return resource.Resource.error(ModelMappersKt.toResolvedError(throwable).code, ModelMappersKt.toResolvedError(throwable).desc)
            }
            else -> {
                val callable = `object` as Function0<*>
                return ResultHolder(callable.invoke())
            }
        }
    }

    // Applies the requested sheet state, deferring it while the sheet view waits for layout.
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        val behavior = `object` as SideSheetBehavior<*>
        // `mode` is the target sheet state here, not a branch selector.
        val state = mode
        // Dragging (1) and settling (2) are rejected with an exception whose message names the
        // state.
        if (state == 1 || state == 2) {
            throw IllegalArgumentException(
                "STATE_" + (if (state == 1) "DRAGGING" else "SETTLING") + " should not be set externally."
            )
        }
        // The sheet view is the one the accessibility action runs on; its settle goes through the
        // behaviour's public state setter.
        val viewRef = java.lang.ref.WeakReference(view)
        if (viewRef != null && viewRef.get() != null) {
            val child = viewRef.get() as View
            val settleRunnable = Runnable { behavior.state = state }
            val parent = child.parent
            // While the parent still has a layout pending and the child is attached, the state
            // change is posted to the child's message queue so it runs after that pass, and the
            // method returns at once. Otherwise the runnable runs synchronously below.
            if (parent != null && parent.isLayoutRequested) {
                if (child.isAttachedToWindow) {
                    child.post(settleRunnable)
                    return true
                }
            }
            settleRunnable.run()
        } else {
            behavior.state = state
        }
        return true
    }

    override fun subscribe(emitter: io.reactivex.FlowableEmitter<Any>) {
        // The static repository helper receives the repository, the mode and the emitter, and does
        // all the emitting.
        RecommendDataRepository.subscribeNewGenreWithCache(`object` as RecommendDataRepository, mode, emitter)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        val fragment = `object` as ReadingPreferenceFragment
        // Only the preference icon toggles the row. A value of 0 becomes 1, and any other value
        // becomes 0. Only that row is then redrawn.
        if (view.id == R.id.iv_preferred) {
            fragment.adapter.data[position].isChecked =
                if (fragment.adapter.data[position].isChecked == 0) 1 else 0
            fragment.adapter.notifyItemChanged(position)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, v: View?, position: Int) {
        when (mode) {
            2 -> {
                val fragment = `object` as RankingFragment
                val data = fragment.tabAdapter.data
                if (data.isNotEmpty()) {
                    fragment.tabAdapter.data
                    // Tapping the already selected tab skips the redraw and the reload of page 1,
                    // but the scroll code below still runs.
                    if (fragment.tabAdapter.selectedPosition != position) {
                        fragment.tabAdapter.selectedPosition = position
                        fragment.tabAdapter.notifyDataSetChanged()
                        fragment.loadRankingList(1)
                    }
                    val dys = 2
                    // Taps on positions past index 2 push true to the main view model's scroll
                    // subject.
                    if (position > dys) {
                        fragment.mainViewModel.scrollSubject.onNext(true)
                    }
                    val layoutManager = fragment.binding!!.recyclerView.layoutManager as LinearLayoutManager
                    val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                    val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                    // getChildAt indexes visible children, so subtracting the first visible
                    // position turns an adapter position into a child index. For example, first
                    // visible 2 and position 4 give child 2. The scroll offset is half the
                    // difference between the two child tops.
                    val top = fragment.binding!!.recyclerView.getChildAt(position - firstVisibleItem).top
                    val bottom = fragment.binding!!.recyclerView.getChildAt(lastVisibleItem - position).top
                    val measure = (top - bottom) / dys
                    fragment.binding!!.recyclerView.scrollBy(0, measure)
                }
            }
            else -> VipTopViewPagerItem.onTabClicked(`object` as VipTopViewPagerItem, position)
        }
    }

    override fun onLoadMoreRequested() {
        when (mode) {
            1 -> {
                val fragment = `object` as PaymentLogFragment
                val data = fragment.adapter.data
                // The number of rows already loaded is sent as the offset, so with 20 rows the
                // next request starts at 20.
                fragment.viewModel.requestPaymentList(data.size)
            }
            else -> {
                val fragment = `object` as BatchSubscribeLogFragment
                val data = fragment.adapter.data
                // Same offset rule as the payment log: the loaded row count picks where the next
                // batch starts.
                fragment.viewModel.loadBatchDetail(data.size)
            }
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (mode) {
            0 -> {
                val fragment = `object` as LoginEmailVerifyCodeFragment
                // Skip hides the keyboard on the code field and pops the back stack, then calls
                // the success callback if one is set. Other items are only tracked.
                if (item.itemId == R.id.login_skip) {
                    MiscUtils.toggleSoftInput(fragment.binding!!.codeEditText, false)
                    fragment.requireActivity().supportFragmentManager.popBackStack()
                    fragment.successCallback?.invoke()
                }
                // Every item is reported to analytics, and true marks the click as consumed.
                SensorsDataAutoTrackHelper.trackMenuItem(item)
                return true
            }
            else -> {
                val fragment = `object` as ExternalWebFragment
                if (item.itemId == R.id.web_action_refresh) {
                    // The progress bar is reset to zero and shown before reloading, so it tracks
                    // the new load from the start.
                    fragment.binding!!.webProgress.progress = 0
                    fragment.binding!!.webProgress.isVisible = true
                    fragment.binding!!.webView.reload()
                } else if (item.itemId == R.id.web_action_more) {
                    // The menu dialog goes into the child fragment manager with a null tag.
                    val menuDialog = fragment.createMenuDialog()
                    menuDialog.show(fragment.childFragmentManager, null)
                }
                SensorsDataAutoTrackHelper.trackMenuItem(item)
                return true
            }
        }
    }
}
