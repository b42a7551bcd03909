package com.velnolor.app.ui.download

import io.reactivex.functions.Action
import operation.dialog.lib.view.actiondialog.DialogType1

/**
 * The end of a dialog's countdown: the top dialog slides up out of sight and closes. kind tells
 * which countdown it ends.
 */
class CountDownAction(private val dialog: DialogType1, private val kind: Int) : Action {
    override fun run() {
        val view = dialog.view ?: return
        dialog.animateDismiss(view, -view.height.toFloat())
    }
}
