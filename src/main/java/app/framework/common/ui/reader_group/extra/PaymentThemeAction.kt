/*
 * Layout callback that first reapplies the payment theme to the bound views and then passes the
 * captured layout to the payment dialog controller.
 */
package app.framework.common.ui.reader_group.extra

import android.content.Context
import app.framework.common.ui.reader_group.payment.ReaderPaymentDialogController
import app.databinding.PaymentBinding
import layout.PageLayout

internal class PaymentThemeAction(
    private val context: Context,
    private val layout: PageLayout,
    private val binding: PaymentBinding,
    private val controller: ReaderPaymentDialogController
) : (PageLayout) -> Unit {
    override fun invoke(it: PageLayout) {
        ReaderExtraViews.applyPaymentTheme(context, layout, binding)
        controller.setLayout(layout)
    }
}
