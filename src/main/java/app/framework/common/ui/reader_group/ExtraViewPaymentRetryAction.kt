package app.framework.common.ui.reader_group

/*
 * Retry handler for payments in the reader's extra view
 * Implements Function0<Unit>
 */
class ExtraViewPaymentRetryAction(
    private val fragment: WelvaNoFragment
) : Function0<Unit> {
    override fun invoke() {
        // Retrying is delegated entirely to the payment dialog view model.
        fragment.getPaymentDialogViewModel().retryPayment()
    }
}
