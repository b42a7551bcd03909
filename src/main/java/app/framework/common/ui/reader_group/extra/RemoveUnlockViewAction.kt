/*
 * Callback that removes the chapter unlock view's root from its parent ExtraView when invoked.
 */
package app.framework.common.ui.reader_group.extra

import com.welvano.app.extra.ExtraView
import app.databinding.ChapterUnlockBinding

internal class RemoveUnlockViewAction(
    private val parentView: ExtraView,
    private val binding: ChapterUnlockBinding
) : () -> Unit {
    override fun invoke() {
        parentView.removeView(binding.rootView)
    }
}
