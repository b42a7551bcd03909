/*
 * Callback run with a page layout that reapplies the login theme, passing the bound login views,
 * the captured layout's config and the context to ReaderExtraViews.
 */
package app.framework.common.ui.reader_group.extra

import android.content.Context
import databinding.ReaderLoginBinding as LoginViewBinding
import layout.PageLayout

internal class ApplyLoginThemeAction(
    private val binding: LoginViewBinding,
    private val layout: PageLayout,
    private val context: Context
) : (PageLayout) -> Unit {
    override fun invoke(it: PageLayout) {
        ReaderExtraViews.applyLoginTheme(binding, layout.config, context)
    }
}
