/*
 * Forwards each ActOperationResult unchanged to the view model's clearSignal.
 */
package app.framework.common.ui.reader_group.payment

import app.model.ActOperationResult

internal class ReaderPaymentDialogViewModelRequestActOperationSubscribe1(
    private val viewModel: ReaderPaymentDialogViewModel
) : (ActOperationResult) -> Unit by { viewModel.clearSignal.onNext(it) }
