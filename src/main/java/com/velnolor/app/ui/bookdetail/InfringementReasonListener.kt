/*
 * Passes a chosen reason id on to the dialog's onSubmitCallback, when one is set.
 */
package com.velnolor.app.ui.bookdetail

internal class InfringementReasonListener(
	private val dialog: BookInfringementReportDialog
) : (String) -> Unit {

	override fun invoke(p1: String) {
		dialog.onSubmitCallback?.invoke(p1)
	}


}
