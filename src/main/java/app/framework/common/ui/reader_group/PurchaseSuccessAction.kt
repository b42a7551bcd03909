/*
 * After a purchase, dismisses the payment dialog. This happens only when the first chapter was
 * paid for and a child fragment tagged "PaymentDialogFragment" exists.
 */
package app.framework.common.ui.reader_group

import com.velnolor.app.ui.payment.dialog.PaymentDialogFragment

class PurchaseSuccessAction(private val owner: WelvaNoFragment) : (Boolean) -> Unit {
    override fun invoke(hasPayTheFirstChapter: Boolean) {
        if (hasPayTheFirstChapter) {
            val dialogFragment = owner.childFragmentManager.findFragmentByTag("PaymentDialogFragment")
            // A fragment under that tag that is not a PaymentDialogFragment throws
            // ClassCastException here.
            if (dialogFragment != null) {
                (dialogFragment as PaymentDialogFragment).dismiss()
            }
        }
    }
}
