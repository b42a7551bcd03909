/*
 * Layout callback that stores the given layout on the bulk-unlock adapter, refreshes every row,
 * and then themes the unlock views with the same layout.
 */
package app.framework.common.ui.reader_group.extra

import android.content.Context
import app.framework.common.ui.reader_group.unlock.ReaderUnlockBulkAdapter
import app.databinding.ChapterUnlockBinding
import layout.PageLayout

internal class UnlockThemeAction(
    private val unlockAdapter: ReaderUnlockBulkAdapter,
    private val layout: PageLayout,
    private val context: Context,
    private val binding: ChapterUnlockBinding
) : (PageLayout) -> Unit {
    override fun invoke(it: PageLayout) {
        unlockAdapter.themeSettings = it
        // The full refresh makes bound rows redraw with the new theme settings.
        unlockAdapter.notifyDataSetChanged()
        ReaderExtraViews.applyUnlockTheme(context, it, binding)
    }
}
