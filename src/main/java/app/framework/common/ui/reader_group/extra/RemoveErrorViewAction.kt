/*
 * Callback that removes the error view's root from its parent ExtraView when invoked.
 */
package app.framework.common.ui.reader_group.extra

import com.welvano.app.extra.ExtraView
import databinding.ReaderErrorBinding as ErrorViewBinding

internal class RemoveErrorViewAction(
    private val parentView: ExtraView,
    private val binding: ErrorViewBinding
) : () -> Unit {
    override fun invoke() {
        parentView.removeView(binding.rootView)
    }
}
