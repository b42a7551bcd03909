/*
 * Immutable value for one store purchase to complete, holding package, product id, token, order id
 * and a fifth string that the dialogs pass on as payload. Equality and hashing cover all five
 * fields, so two orders with the same values match as set members and map keys.
 */
package com.velnolor.app.ui.payment;

import kotlin.jvm.internal.Intrinsics;

import util.ObjectUtils;

public final class CompleteOrder {

    public final String packageName;

    public final String sku;

    public final String purchaseToken;

    /**
     * The only field allowed to be null: hashCode maps it to 0, while the other four are
     * dereferenced there.
     */
    public final String orderId;

    public final String channel;

    public CompleteOrder(String packageName, String sku, String purchaseToken, String orderId, String channel) {
        this.packageName = packageName;
        this.sku = sku;
        this.purchaseToken = purchaseToken;
        this.orderId = orderId;
        this.channel = channel;
    }

    /** The product id, under the name the payment dialogs read. */
    public final String getSkuId() {
        return sku;
    }

    /** The fifth value, which the payment dialogs pass on as the developer payload. */
    public final String getPayload() {
        return channel;
    }

    @Override
    public final int hashCode() {
        int packageNameHash = this.packageName.hashCode();
        int skuHash = this.sku.hashCode();
        int purchaseTokenHash = this.purchaseToken.hashCode();
        String orderId = this.orderId;
        int orderIdHash = orderId == null ? 0 : orderId.hashCode();
        int channelHash = this.channel.hashCode();
        // Folds the five hashes in field order with multiplier 31, wrapping on int overflow; e.g.
        // hashes 1, 2, 3, a null orderId and 5 give ((((1*31+2)*31+3)*31+0)*31)+5 = 985991.
        return ((((packageNameHash * 31 + skuHash) * 31 + purchaseTokenHash) * 31 + orderIdHash) * 31) + channelHash;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("CompleteOrder(packageName=");
        stringBuilder.append(this.packageName);
        stringBuilder.append(", sku=");
        stringBuilder.append(this.sku);
        stringBuilder.append(", purchaseToken=");
        stringBuilder.append(this.purchaseToken);
        stringBuilder.append(", orderId=");
        stringBuilder.append(this.orderId);
        stringBuilder.append(", channel=");
        return ObjectUtils.appendTwoAndGet(stringBuilder, this.channel, ")");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof CompleteOrder)) {
            return false;
        }
        CompleteOrder other = (CompleteOrder) object;
        // areEqual treats two nulls as equal, so orders whose orderId is null on both sides still
        // match.
        if (!Intrinsics.areEqual(this.packageName, other.packageName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sku, other.sku)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.purchaseToken, other.purchaseToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.orderId, other.orderId)) {
            return false;
        }
        return Intrinsics.areEqual(this.channel, other.channel);
    }

}
