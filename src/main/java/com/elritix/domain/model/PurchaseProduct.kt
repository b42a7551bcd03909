package com.elritix.domain.model

/** Holds the kind of a purchasable product (app.model.PurchaseProduct.productType). */
object PurchaseProduct {
    enum class ProductType { SUBSCRIPTION, RECOMMEND, ACTIVITY, NONE, FUELBAG }
}
