/*
 * Forwards each Resource it receives, unchanged, to the view model's googlePlaySubscribeSubject.
 */
package app.framework.common.ui.reader_group.payment

import resource.Resource

internal class ReaderPaymentDialogViewModelCompleteGooglePlaySubscriptionDisposable3(
    private val viewModel: ReaderPaymentDialogViewModel
) : (Resource<*>) -> Unit by { viewModel.googlePlaySubscribeSubject.onNext(it) }
