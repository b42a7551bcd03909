/*
 * Forwards each Resource unchanged to the view model's loadingSignal, with no mapping or
 * filtering.
 */
package app.framework.common.ui.reader_group.payment

import resource.Resource

internal class ReaderPaymentDialogViewModelCompleteOrderActionDisposable2(
    private val viewModel: ReaderPaymentDialogViewModel
) : (Resource<*>) -> Unit by { viewModel.loadingSignal.onNext(it) }
