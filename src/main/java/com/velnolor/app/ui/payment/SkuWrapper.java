/*
 * Pairs a purchasable product with its store SKU details and gives the pair value equality, so two
 * wrappers match when both parts match.
 */
package com.velnolor.app.ui.payment;

import app.model.PurchaseProduct;
import payment.SkuItem;

public final class SkuWrapper {
    public final PurchaseProduct product;
    /**
     * May be null; equals and hashCode both allow for that.
     */
    public final SkuItem sku;

    public SkuWrapper(PurchaseProduct product, SkuItem skuItem) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(product, "product");
        this.product = product;
        this.sku = skuItem;
    }

    /** The store's details of the product (null until the store has answered). */
    public final SkuItem getDetail() {
        return this.sku;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SkuWrapper)) {
            return false;
        }
        SkuWrapper skuWrapper = (SkuWrapper) other;
        // areEqual is null-safe, so two wrappers with equal products and null SKUs are equal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.product, skuWrapper.product)) {
            return false;
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.sku, skuWrapper.sku)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: product hash 7 with a null sku gives 7 * 31 + 0 = 217, so equal wrappers always
        // hash the same.
        int hashCode = this.product.hashCode() * 31;
        SkuItem skuItem = this.sku;
        return hashCode + (skuItem == null ? 0 : skuItem.hashCode());
    }

    @Override
    public final String toString() {
        return "SkuWrapper(product=" + this.product + ", sku=" + this.sku + ")";
    }
}
