package listener

/**
 * Starts a payment from the reader's payment page: (source type, chosen sku, auto-unlock
 * checked, pays with VIP balance, payment channel, platform).
 */
typealias PaymentActionListener = (Int, Any, Boolean, Boolean, Any?, Any?) -> Unit
