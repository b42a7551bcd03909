package billing

/** A payment platform client under this package's name (one home: payment.PaymentClient). */
typealias PaymentClient = payment.PaymentClient
