package billing

/**
 * A step of a purchase flow that a payment client reports to its host screen
 * (PaymentListener.onPaymentEvent). The main screen ignores it.
 */
class PaymentEvent
