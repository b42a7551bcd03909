/*
 * Holds one order of the purchase history: eleven values fixed by the constructor and a
 * purchaseToken that stays writable. Equality, hashing and toString use the eleven values and
 * leave the token out, so setting the token later changes neither equality nor the hash. The
 * getters at the end expose skuId, id and paypalUrl under other names.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * An order of the user's purchase history (mapPaymentOrder).
 */
public final class PaymentOrder {
    public final int coin;
    public final int premium;
    public final double price;
    public final long createTime;
    public final String id;
    public final int status;
    public final String skuId;
    public final long expiryTime;
    public final String statusDesc;
    public final String channel;
    public final String paypalUrl;
    // The store purchase token, set once the purchase is known; empty until then.
    public String purchaseToken = "";

    /**
     * Rejects a null id, skuId, statusDesc, channel or paypalUrl before assigning anything. The
     * numeric values are primitives and need no check.
     */
    public PaymentOrder(int coin, int premium, double price, long createTime, String id, int status, String skuId, long expiryTime, String statusDesc, String channel, String paypalUrl) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(skuId, "skuId");
        Intrinsics.checkNotNullParameter(statusDesc, "statusDesc");
        Intrinsics.checkNotNullParameter(channel, "channel");
        Intrinsics.checkNotNullParameter(paypalUrl, "paypalUrl");
        this.coin = coin;
        this.premium = premium;
        this.price = price;
        this.createTime = createTime;
        this.id = id;
        this.status = status;
        this.skuId = skuId;
        this.expiryTime = expiryTime;
        this.statusDesc = statusDesc;
        this.channel = channel;
        this.paypalUrl = paypalUrl;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaymentOrder)) {
            return false;
        }
        PaymentOrder that = (PaymentOrder) other;
        // price is compared with Double.compare rather than ==, so two NaN prices count as equal
        // and 0.0 differs from -0.0. This matches Double.hashCode in hashCode.
        return this.coin == that.coin
                && this.premium == that.premium
                && Double.compare(this.price, that.price) == 0
                && this.createTime == that.createTime
                && Intrinsics.areEqual(this.id, that.id)
                && this.status == that.status
                && Intrinsics.areEqual(this.skuId, that.skuId)
                && this.expiryTime == that.expiryTime
                && Intrinsics.areEqual(this.statusDesc, that.statusDesc)
                && Intrinsics.areEqual(this.channel, that.channel)
                && Intrinsics.areEqual(this.paypalUrl, that.paypalUrl);
    }

    public int hashCode() {
        // Folds the eleven values with a multiplier of 31, in the order equals checks them. The
        // long times go through Long.hashCode, which mixes their upper and lower 32 bits.
        int result = Integer.hashCode(this.coin);
        result = result * 31 + Integer.hashCode(this.premium);
        result = result * 31 + Double.hashCode(this.price);
        result = result * 31 + Long.hashCode(this.createTime);
        result = result * 31 + this.id.hashCode();
        result = result * 31 + Integer.hashCode(this.status);
        result = result * 31 + this.skuId.hashCode();
        result = result * 31 + Long.hashCode(this.expiryTime);
        result = result * 31 + this.statusDesc.hashCode();
        result = result * 31 + this.channel.hashCode();
        result = result * 31 + this.paypalUrl.hashCode();
        return result;
    }

    public String toString() {
        // The purchase token is not printed.
        return "PaymentOrder("
                + "coin=" + this.coin
                + ", premium=" + this.premium
                + ", price=" + this.price
                + ", createTime=" + this.createTime
                + ", id=" + this.id
                + ", status=" + this.status
                + ", skuId=" + this.skuId
                + ", expiryTime=" + this.expiryTime
                + ", statusDesc=" + this.statusDesc
                + ", channel=" + this.channel
                + ", paypalUrl=" + this.paypalUrl
                + ")";
    }

    /** The product's sku (skuId) and the order's id (id), as the purchase completion reads them. */
    public final String getSku() {
        // getSku and getOrderId add no state; each returns its field unchanged.
        return skuId;
    }

    public final String getOrderId() {
        return id;
    }

    /** The page that pays the order outside Google Play (paypalUrl). */
    public final String getUrl() {
        // Returns paypalUrl unchanged. The constructor guarantees it is non-null, but nothing here
        // checks that it holds a usable address.
        return paypalUrl;
    }
}
