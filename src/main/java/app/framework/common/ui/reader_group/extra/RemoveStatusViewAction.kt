/*
 * Callback that detaches the status layout controller from the lifecycle, clears its status
 * layout, and then removes the payment view from its parent.
 */
package app.framework.common.ui.reader_group.extra

import androidx.lifecycle.findViewTreeLifecycleOwner
import com.welvano.app.extra.ExtraView
import app.databinding.PaymentBinding
import app.ui.layout.StatusLayoutController

internal class RemoveStatusViewAction(
    private val parentView: ExtraView,
    private val binding: PaymentBinding,
    private val stateHelper: StatusLayoutController
) : () -> Unit {
    override fun invoke() {
        // If no lifecycle owner is found, the controller stays observed and keeps its status
        // layout, and only the view is removed.
        parentView.findViewTreeLifecycleOwner()?.let {
            it.lifecycle.removeObserver(stateHelper)
            stateHelper.statusLayout = null
        }
        parentView.removeView(binding.rootView)
    }
}
