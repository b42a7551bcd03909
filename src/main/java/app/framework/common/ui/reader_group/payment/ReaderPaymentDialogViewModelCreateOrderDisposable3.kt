/*
 * Pushes each Resource it receives, unchanged, onto the view model's createOrderSignal.
 */
package app.framework.common.ui.reader_group.payment

import resource.Resource

internal class ReaderPaymentDialogViewModelCreateOrderDisposable3(
    private val viewModel: ReaderPaymentDialogViewModel
) : (Resource<*>) -> Unit by { viewModel.createOrderSignal.onNext(it) }
