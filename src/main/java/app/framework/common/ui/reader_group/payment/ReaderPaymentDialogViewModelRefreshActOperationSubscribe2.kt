/*
 * Handles a failure only by printing its stack trace; nothing is emitted.
 */
package app.framework.common.ui.reader_group.payment

internal object ReaderPaymentDialogViewModelRefreshActOperationSubscribe2
    : (Throwable) -> Unit by { err -> err.printStackTrace() }
