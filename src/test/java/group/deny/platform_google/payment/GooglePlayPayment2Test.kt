package group.deny.platform_google.payment

import billing.BillingClientImpl
import billing.BillingResult
import billing.PurchasesUpdateListener
import com.android.billingclient.api.Purchase
import group.deny.platform_api.payment.PaymentListener
import group.deny.platform_api.payment.model.ActionStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import payment.PurchaseResult

/** Play purchase updates as the payment screens hear them: a new purchase, an acknowledged one, a failure. */
@RunWith(RobolectricTestRunner::class)
class GooglePlayPayment2Test {
    private val results = ArrayList<PurchaseResult>()
    private var cancelled = 0
    private val payment = GooglePlayPayment2(BillingClientImpl(PurchasesUpdateListener { _, _ -> })).apply {
        setListener(object : PaymentListener {
            override fun onPaymentResult(result: PurchaseResult) {
                results.add(result)
            }

            override fun onPaymentCancelled() {
                cancelled++
            }
        })
    }

    private fun purchase(acknowledged: Boolean) = Purchase(
        """{"productId":"coins_100","purchaseToken":"tok-1","purchaseState":0,""" +
            """"acknowledged":$acknowledged,"obfuscatedAccountId":"order-9"}""",
        "sig"
    )

    @Test
    fun reportsNewPurchasesAndTreatsAcknowledgedOnesAsCancelled() {
        payment.onPurchasesUpdated(BillingResult(0, ""), listOf(purchase(false)))
        val result = results.single()
        assertEquals(ActionStatus.SUCCESS, result.status)
        assertEquals("coins_100", result.skuId)
        assertEquals("tok-1", result.purchaseInfo.purchaseToken)
        // The server order travels with the purchase as its account id.
        assertEquals("order-9", result.purchaseInfo.orderId)

        payment.onPurchasesUpdated(BillingResult(0, ""), listOf(purchase(true)))
        assertEquals(1, cancelled)

        payment.onPurchasesUpdated(BillingResult(3, ""), listOf(purchase(false)))
        assertEquals(ActionStatus.UNKNOWN_ERROR, results.last().status)
        assertEquals("coins_100", results.last().skuId)
    }
}
