/*
 * Runs one deferred UI action chosen by an integer code, casting the single untyped target to the
 * type that code expects. The target and code must agree, or the cast throws ClassCastException
 * when the runnable executes. Codes not listed fall through to the swipe-dismiss branch.
 */
package app.tasks

import app.util.UiUtils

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

import kotlin.jvm.internal.Ref

/**
 * Runnable that performs one of several small deferred actions on [target],
 * selected by [kind].
 */
class RunnableDispatcher(
    val target: Any,
    val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            // Reads the reference only at run time, so it sees any later reassignment; a null
            // callback does nothing.
            3 -> (target as Ref.ObjectRef<(() -> Unit)?>).element?.invoke()
            22 -> {
                // Requires the fragment's binding to still exist when this runs, since the
                // non-null assertion throws otherwise.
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
                // Same scroll-and-focus steps as code 23, applied to the pager-snapping carousel.
                val zeroRow = target as CarouselPagerSnap
                zeroRow.scrollToPosition(0)
                zeroRow.setFocusableInTouchMode(false)
                zeroRow.requestFocus()
            }
            25 -> TopTagsNewItem.scrollToStart(target as TopTagsNewItem)
            26 -> PaymentHorizontalScroller.scrollToCurrent(target as PaymentHorizontalScroller)
            27 -> {
                val dialog = target as ExitGetVouchersDialog
                // The loading dialog is dismissed only when both conditions hold, but the toast
                // below is shown in every case.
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
                // Any code other than those above, such as 0 or 99, lands here.
                val notifier = (target as SwipeDismissHandler).notifier
                notifier.onDismiss()
            }
        }
    }
}
