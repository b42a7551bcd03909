package billing

import io.reactivex.Observable

/**
 * A payment platform's client as the payment view models hold it (GooglePlayPayment): a
 * payment.PaymentClient whose connection can be waited on.
 */
abstract class PaymentChannel : payment.PaymentClient() {
    /** ready(), under the name the payment view models wait on the connection by. */
    fun observeConnection(): Observable<*> = ready()
}
