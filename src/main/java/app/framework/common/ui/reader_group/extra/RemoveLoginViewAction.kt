/*
 * Callback that removes the login view's root from its parent ExtraView when invoked.
 */
package app.framework.common.ui.reader_group.extra

import com.welvano.app.extra.ExtraView
import databinding.ReaderLoginBinding as LoginViewBinding

internal class RemoveLoginViewAction(
    private val parentView: ExtraView,
    private val binding: LoginViewBinding
) : () -> Unit {
    override fun invoke() {
        parentView.removeView(binding.rootView)
    }
}
