/*
 * When the client's connection signal arrives, asks the Google billing helper to query purchases
 * with true, without reading the Boolean. The client must be a GooglePaymentClient or the cast
 * throws.
 */
package app.framework.common.ui.reader_group.payment

import group.deny.platform_google.payment.GooglePaymentClient
import platform.PaymentClient

internal class ReaderPaymentDialogViewModelRestoreBills1Subscribe1(
    private val client: PaymentClient
) : (Boolean) -> Unit by { (client as GooglePaymentClient).billingHelper.queryPurchases(true) }
