/*
 * Handles a failure only by printing its stack trace; no signal is emitted.
 */
package app.framework.common.ui.reader_group.payment

internal object ReaderPaymentDialogViewModelRequestActOperationSubscribe2
    : (Throwable) -> Unit by { err -> err.printStackTrace() }
