/*
 * Hands the start of the subscription record screen, using the dialog's context, to the fragment's
 * requireLogin as a lambda, which decides whether it runs.
 */
package com.velnolor.app.ui.library

import com.velnolor.app.requireLogin
import com.velnolor.app.ui.library.dialog.LibraryMoreDialog
import com.velnolor.app.ui.subscribe.record.SubscribeRecordActivity

class SubscribeRecordMenuAction(
    private val fragment: LibraryFragment,
    private val dialog: LibraryMoreDialog
) : () -> Unit {
    override fun invoke() {
        fragment.requireLogin { SubscribeRecordActivity.start(dialog.requireContext()) }
    }
}
