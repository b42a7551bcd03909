/*
 * Passes the given readiness flag through unchanged as a boolean function.
 */
package group.deny.platform_google.payment

internal object GooglePlayPaymentReady: (Boolean) -> Boolean {

    override fun invoke(it: Boolean) = it
}
