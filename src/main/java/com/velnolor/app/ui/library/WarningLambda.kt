/*
 * Shows the migration toast only the first time a true value arrives, then latches
 * migrationWarningShown; migrationWarning always mirrors the latest value.
 */
package com.velnolor.app.ui.library

import app.util.UiUtils
import com.velnolor.app.R

class WarningLambda(private val fragment: LibraryFragment) : (Boolean) -> Unit {
    override fun invoke(shown: Boolean) = with(fragment) {
        if (!migrationWarningShown) {
            if (shown) {
                UiUtils.showToast(requireContext(), getString(R.string.library_book_migration_full))
                migrationWarningShown = shown
            }
        }
        migrationWarning = shown
    }
}
