/*
 * Callback that removes the book detail view's root from its parent ExtraView when invoked.
 */
package app.framework.common.ui.reader_group.extra

import com.welvano.app.extra.ExtraView
import app.databinding.BookDetailViewBinding

internal class RemoveHomePageViewAction(
    private val parentView: ExtraView,
    private val binding: BookDetailViewBinding
) : () -> Unit {
    override fun invoke() {
        parentView.removeView(binding.root)
    }
}
