/*
 * Callback that removes the loading view's root from its parent ExtraView when invoked.
 */
package app.framework.common.ui.reader_group.extra

import com.welvano.app.extra.ExtraView
import databinding.ReaderLoadingBinding as LoadingViewBinding

internal class RemoveLoadingViewAction(
    private val parentView: ExtraView,
    private val binding: LoadingViewBinding
) : () -> Unit {
    override fun invoke() {
        parentView.removeView(binding.rootView)
    }
}
