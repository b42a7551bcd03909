package app.model;

import com.elritix.domain.model.DialogRecommend;
import kotlin.jvm.internal.Intrinsics;

/**
 * The server's answer to a completed purchase (mapPaymentResult): code and message, the recommendation dialog to show, and the purchase it was for.
 */
public final class PaymentResult {
    public final int code;
    public final String message;
    public final DialogRecommend data;
    public final String purchaseToken;
    public final String skuId;
    /** The payment channel the order went through; set by the caller after the order completes. */
    public String channel = "";

    public PaymentResult(int code, String message, DialogRecommend data, String purchaseToken, String skuId) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(purchaseToken, "purchaseToken");
        Intrinsics.checkNotNullParameter(skuId, "skuId");
        this.code = code;
        this.message = message;
        this.data = data;
        this.purchaseToken = purchaseToken;
        this.skuId = skuId;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaymentResult)) {
            return false;
        }
        PaymentResult that = (PaymentResult) other;
        return this.code == that.code
                && Intrinsics.areEqual(this.message, that.message)
                && Intrinsics.areEqual(this.data, that.data)
                && Intrinsics.areEqual(this.purchaseToken, that.purchaseToken)
                && Intrinsics.areEqual(this.skuId, that.skuId);
    }

    public int hashCode() {
        int result = Integer.hashCode(this.code);
        result = result * 31 + this.message.hashCode();
        result = result * 31 + this.data.hashCode();
        result = result * 31 + this.purchaseToken.hashCode();
        result = result * 31 + this.skuId.hashCode();
        return result;
    }

    public String toString() {
        return "PaymentResult("
                + "code=" + this.code
                + ", message=" + this.message
                + ", data=" + this.data
                + ", purchaseToken=" + this.purchaseToken
                + ", skuId=" + this.skuId
                + ")";
    }

    /** The recommendation dialog, under the name the payment pages read. */
    public final DialogRecommend getRecommend() {
        return this.data;
    }

    /** The channel the order went through, which names the payment client that consumes it. */
    public final String getPlatform() {
        return this.channel;
    }

    public final void setChannel(String channel) {
        this.channel = channel;
    }

    /** Sets the channel the order went through (the order completion passes its channel). */
    public final void updateChannel(String channel) {
        this.channel = channel;
    }
}
