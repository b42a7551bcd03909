package billing

/** A store's details of one sku (id, price, currency), as the reader's product loaders name it. */
typealias SkuDetail = payment.SkuItem
