package checkout

import android.content.Context
import group.deny.platform_api.payment.PaymentListener
import group.deny.platform_google.payment.GooglePlayPayment
import payment.PaymentClient

/**
 * Builds one client per payment platform for a screen, each reporting to the screen's listener.
 * The screen adds them to its lifecycle.
 */
object PaymentClients {
    @JvmStatic
    fun create(context: Context, listener: PaymentListener, platforms: List<String>): Map<String, PaymentClient> {
        val clients = LinkedHashMap<String, PaymentClient>()
        for (platform in platforms) {
            // Google Play is the only platform the app serves; other names get no client.
            if (platform == "googleplay") {
                clients[platform] = GooglePlayPayment(context).apply { setPaymentListener(listener) }
            }
        }
        return clients
    }
}
