package paymentdata

/** The store's details of a product as the payment dialog keeps them (one home: payment.SkuItem). */
typealias ProductDetail = payment.SkuItem
