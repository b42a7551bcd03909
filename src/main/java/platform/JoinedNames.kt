package platform

/** The reader's payment handlers name the payment platform's client here. */
typealias PaymentClient = payment.PaymentClient
