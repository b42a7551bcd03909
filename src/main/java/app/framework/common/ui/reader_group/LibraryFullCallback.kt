/*
 * Reacts to the result of adding the book to the library: on success it updates the cover lock and
 * confirms, otherwise it tells the user the library is full.
 */
package app.framework.common.ui.reader_group

import app.util.UiUtils
import com.velnolor.app.R

internal class LibraryFullCallback(
    private val fragment: WelvaNoFragment
) : (Boolean) -> Unit {

    override fun invoke(added: Boolean) {
        if (added) {
            fragment.updateCoverLock(true)
            UiUtils.showToast(fragment.requireContext(), fragment.getString(R.string.added_to_library))
        } else {
            UiUtils.showToast(fragment.requireContext(), fragment.getString(R.string.library_book_full))
        }
    }
}
