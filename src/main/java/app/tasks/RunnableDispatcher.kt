package app.tasks

import app.util.UiUtils

import android.app.Activity
import android.content.SharedPreferences
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.n1_2
import androidx.work.CoroutineWorker
import androidx.work.impl.workers.ConstraintTrackingWorker

import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.velnolor.app.R
import com.velnolor.app.ui.history.HistoryFragment
import com.velnolor.app.ui.home.epoxy_models.CarouselNoSnap
import com.velnolor.app.ui.home.epoxy_models.CarouselPagerSnap
import com.velnolor.app.ui.home.epoxy_models.TopTagsNewItem
import com.velnolor.app.ui.payment.epoxy_models.PaymentHorizontalScroller
import com.velnolor.app.ui.reader.dialog.exit.ExitGetVouchersDialog
import com.velnolor.app.ui.splash.SplashFragment
import com.velnolor.app.widgets.swipedismiss.SwipeDismissHandler

import databinding.HistoryBinding

import java.util.ArrayDeque
import java.util.ArrayList

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.h1_2

/**
 * Runnable that performs one of several small deferred actions on [target],
 * selected by [kind].
 */
class RunnableDispatcher(
    val target: Any,
    val kind: Int
) : Runnable {

    /**
     * Kinds 0 to 28 pick a branch; 14 and any other unlisted value fall to the last branch, which
     * casts target to SwipeDismissHandler. A target whose type does not match its kind throws
     * ClassCastException.
     */
    override fun run() {
        when (kind) {
            0 -> ActivityCompat.a(target as Activity)
            1 -> (target as DrawerLayout).d(false)
            2 -> {
                // Peek the drawer on the dragger's edge and close the opposite one.
                val dragger = target as u0.e_2
                val peekDistance = dragger.b.o
                val leftEdge = dragger.a == 3
                val targetDrawerView: View?
                val baseToX: Int
                if (leftEdge) {
                    targetDrawerView = dragger.d.e(3)
                    // With a left drawer 300 wide and a peek distance of 20, baseToX is -300 + 20
                    // = -280. With no left drawer it is just the peek distance.
                    baseToX = (if (targetDrawerView != null) -targetDrawerView.width else 0) + peekDistance
                } else {
                    targetDrawerView = dragger.d.e(5)
                    // With a parent 1080 wide and a peek distance of 20, a right drawer peeks to x
                    // = 1060.
                    baseToX = dragger.d.width - peekDistance
                }
                // The drawer moves only if it has not yet reached baseToX from its closed side and
                // h returns 0 for it, so a drawer already past the peek point is left alone.
                if (targetDrawerView != null && ((leftEdge && targetDrawerView.left < baseToX) || (!leftEdge && targetDrawerView.left > baseToX)) && dragger.d.h(targetDrawerView) == 0) {
                    val lp = targetDrawerView.layoutParams as u0.d_2
                    dragger.b.r(targetDrawerView, baseToX, targetDrawerView.top)
                    lp.c = true
                    dragger.d.invalidate()
                    // Edges 3 and 5 are swapped here, so the drawer opposite the peeking one is
                    // passed to b.
                    dragger.d.e(if (dragger.a == 3) 5 else 3)?.let { dragger.d.b(it) }
                    // The t flag makes the children get the cancel event only once, however many
                    // peeks happen.
                    if (!dragger.d.t) {
                        val now = SystemClock.uptimeMillis()
                        // Action 3 is MotionEvent.ACTION_CANCEL. One event goes to every child and
                        // is recycled only after the loop, never while a child may still get it.
                        val cancel = MotionEvent.obtain(now, now, 3, 0.0f, 0.0f, 0)
                        val n = dragger.d.childCount
                        for (i in 0 until n) {
                            dragger.d.getChildAt(i).dispatchTouchEvent(cancel)
                        }
                        cancel.recycle()
                        dragger.d.t = true
                    }
                }
            }
            // A null element does nothing.
            3 -> (target as Ref.ObjectRef<(() -> Unit)?>).element?.invoke()
            4 -> n1_2.a(4, target as ArrayList<View>)
            5 -> Fragment.A(target as Fragment)
            6 -> {
                val db = target as androidx.room.q_2
                // The three steps run while holding db.m, so any block synchronized on db.m never
                // sees them half done.
                synchronized(db.m) {
                    db.g = false
                    db.i.d()
                    db.h?.close()
                }
            }
            7 -> {
                val worker = target as CoroutineWorker
                if (worker.f.a_3 is androidx.work.impl.utils.futures.a) {
                    worker.e.a(null)
                }
            }
            8 -> {
                val worker = target as ConstraintTrackingWorker
                if (worker.h.a_3 !is androidx.work.impl.utils.futures.a) {
                    val className = worker.inputData.c("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME")
                    androidx.work.q_2.a()
                    // A missing or empty class name sets l_2 on h without creating any delegate.
                    if (className.isNullOrEmpty()) {
                        k2.a.a
                        worker.h.i(androidx.work.ListenableWorker.Result.failure())
                    } else {
                        val delegate = worker.workerFactory.a(
                            worker.applicationContext, className, worker.e
                        )
                        worker.i = delegate
                        if (delegate == null) {
                            k2.a.a
                            worker.h.i(androidx.work.ListenableWorker.Result.failure())
                        } else {
                            val workManagerImpl = androidx.work.impl.WorkManagerImpl.getInstance(worker.applicationContext)
                            val workSpec = workManagerImpl.g.x().l(worker.id.toString())
                            if (workSpec == null) {
                                k2.a.a
                                worker.h.i(androidx.work.ListenableWorker.Result.failure())
                            } else {
                                val tracker = androidx.work.impl.constraints.f_2(workManagerImpl.n)
                                val dispatcher = (workManagerImpl.h as j2.c_2).b
                                val constraintsUnmetJob = androidx.work.impl.constraints.h_2.a(
                                    tracker, workSpec, dispatcher, worker
                                )
                                // This is added before the delegate starts, so branch 9 calls
                                // a(null) on the job whichever path completes h.
                                worker.h.addListener(
                                    RunnableDispatcher(constraintsUnmetJob, 9), androidx.appcompat.app.s0_2(1)
                                )
                                if (tracker.a(workSpec)) {
                                    k2.a.a
                                    try {
                                        // worker.i was set to a non-null delegate above, so this
                                        // cannot fail.
                                        val delegateWorker = worker.i!!
                                        val future = delegateWorker.startWork()
                                        future.addListener(
                                            androidx.appcompat.app.q0_2(12, worker, future),
                                            worker.backgroundExecutor
                                        )
                                    } catch (th: Throwable) {
                                        k2.a.a
                                        // When startWork throws, flag g, read under worker.f,
                                        // picks the result: m_2 if set, otherwise l_2.
                                        synchronized(worker.f) {
                                            if (worker.g) {
                                                worker.h.i(androidx.work.ListenableWorker.Result.retry())
                                            } else {
                                                worker.h.i(androidx.work.ListenableWorker.Result.failure())
                                            }
                                        }
                                    }
                                } else {
                                    k2.a.a
                                    // Unmet constraints on the spec give m_2, the same result as a
                                    // throw while g is set.
                                    worker.h.i(androidx.work.ListenableWorker.Result.retry())
                                }
                            }
                        }
                    }
                }
            }
            9 -> (target as h1_2).a(null)
            10 -> {
                val rv = target as EpoxyRecyclerView
                // Clearing l1 first makes this run once until l1 is set again. The detached
                // adapter is kept in i1.
                if (rv.l1) {
                    rv.l1 = false
                    val adapter = rv.adapter
                    if (adapter != null) {
                        rv.C0(null, true)
                        rv.i1 = adapter
                    }
                    if (com.facebook.login.w_2.j(rv.context)) {
                        rv.recycledViewPool.a()
                    }
                }
            }
            11 -> {
                val task = target as com.airbnb.lottie.a0_2<*>
                val result = task.d
                if (result != null) {
                    val value = result.a
                    if (value != null) {
                        synchronized(task) {
                            // The loop runs over a copy of task.a, so a listener that changes the
                            // list during onResult causes no ConcurrentModificationException.
                            for (listener in ArrayList(task.a)) {
                                (listener as com.airbnb.lottie.LottieListener<Any?>).onResult(value)
                            }
                        }
                    } else {
                        // A result with no value passes result.b to c. A null result does nothing.
                        task.c(result.b)
                    }
                }
            }
            12 -> {
                val downloadInfo = target as c5.j_2
                (downloadInfo.d as d5.l_2).o(
                    FolderItemClickListener(downloadInfo, 7)
                )
            }
            13 -> (target as CarouselLayoutManager).x0()
            15 -> {
                val sVar = target as com.google.android.gms.common.api.internal.x_2
                sVar.c = false
                if ((sVar.e as SideSheetBehavior<*>).i != null && (sVar.e as SideSheetBehavior<*>).i!!.g()) {
                    sVar.b(sVar.b)
                } else if ((sVar.e as SideSheetBehavior<*>).h == 2) {
                    (sVar.e as SideSheetBehavior<*>).w(sVar.b)
                }
            }
            16 -> (target as com.google.android.material.textfield.b_2).t(true)
            17 -> {
                val cVar = target as com.google.android.material.textfield.d_2
                // The popup state is read once, so t and m always agree.
                val isOpen = cVar.h.isPopupShowing()
                cVar.t(isOpen)
                cVar.m = isOpen
            }
            18 -> (target as TextInputLayout).d.requestLayout()
            19 -> (target as com.google.firebase.installations.a).b(false)
            20 -> {
                val ixWriter = target as z2.f_2
                // The deque stays locked while it is joined and written, so code synchronized on
                // it cannot change it mid-join. commit() writes synchronously.
                synchronized(ixWriter.e as ArrayDeque<*>) {
                    (ixWriter.d as SharedPreferences).edit().putString(
                        ixWriter.a as String,
                        (ixWriter.e as ArrayDeque<String>).joinToString("") { "$it${ixWriter.b as String}" }
                    ).commit()
                }
            }
            21 -> {
                val wVar = target as com.google.firebase.messaging.f0_2
                wVar.a.action
                wVar.b.d(null)
            }
            22 -> {
                val histFragment = target as HistoryFragment
                (histFragment.binding!! as HistoryBinding).historyList.smoothScrollToPosition(0)
            }
            23 -> {
                val rvNoSnap = target as CarouselNoSnap
                rvNoSnap.scrollToPosition(0)
                rvNoSnap.setFocusableInTouchMode(false)
                rvNoSnap.requestFocus()
            }
            24 -> {
                val zeroRow = target as CarouselPagerSnap
                zeroRow.scrollToPosition(0)
                zeroRow.setFocusableInTouchMode(false)
                zeroRow.requestFocus()
            }
            25 -> TopTagsNewItem.scrollToStart(target as TopTagsNewItem)
            26 -> PaymentHorizontalScroller.scrollToCurrent(target as PaymentHorizontalScroller)
            27 -> {
                val dialog = target as ExitGetVouchersDialog
                // The loading dialog is dismissed only if the offerwall is ready and it is
                // showing. The error message is shown every time.
                if (dialog.isOfferwallReady && dialog.loadingDialog.isShowing) {
                    dialog.loadingDialog.dismiss()
                }
                UiUtils.showToast(dialog.requireContext(), dialog.getString(R.string.something_went_wrong))
            }
            28 -> {
                val splash = target as SplashFragment
                splash.navigateToMain("")
            }
            else -> {
                val notifier = (target as SwipeDismissHandler).notifier
                notifier.onDismiss()
            }
        }
    }
}
