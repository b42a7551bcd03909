/*
 * Shows a dialog with the given description text. It passes in the dialog's arguments whether the
 * reader's current theme is dark.
 */
package app.framework.common.ui.reader_group

import androidx.core.os.bundleOf
import app.framework.common.ui.reader_group.dialog.ViewAllDialog

internal class ViewAllDescAction(
    private val fragment: WelvaNoFragment,
) : (String) -> Unit {
    override fun invoke(desc: String) {
        val nightMode = fragment.getReaderLayout().config.theme.isDark()
        val dialog = ViewAllDialog()
        dialog.arguments = bundleOf("desc" to desc, "nightMode" to nightMode)
        dialog.showDialog(fragment.childFragmentManager, "ViewAllDialog")
    }
}
