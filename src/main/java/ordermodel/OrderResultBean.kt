package ordermodel

/** The store page's name for an order result (one home: billing.OrderResult). */
typealias OrderResultBean = billing.OrderResult
