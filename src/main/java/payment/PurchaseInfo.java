/*
 * Immutable record of one purchase: SKU, token, order id and acknowledgement flag, plus a channel
 * fixed at construction. equals, hashCode and toString all cover the five fields.
 */
package payment;

import kotlin.jvm.internal.Intrinsics;


import util.ObjectUtils;

public final class PurchaseInfo {
	public final String skuId;

	public final String purchaseToken;

	public final String orderId;

	public final String channel;

	public final boolean isAcknowledge;

	public PurchaseInfo(boolean isAcknowledge, String skuId, String token, String orderId) {
		this.skuId = skuId;
		purchaseToken = token;
		this.orderId = orderId;
		// channel is not a constructor argument, so every instance built here carries the same
		// value and channel never separates two of them in equals.
		channel = "googleplay";
		this.isAcknowledge = isAcknowledge;
	}

	public final String getSku() {
		return skuId;
	}

	public final String getToken() {
		return purchaseToken;
	}

	public final boolean isAcknowledged() {
		return isAcknowledge;
	}

	public final boolean equals(Object obj) {
		if (this == obj) return true;
		if (!(obj instanceof PurchaseInfo)) return false;

		final PurchaseInfo usedObj = (PurchaseInfo) obj;
		if (!Intrinsics.areEqual(skuId, usedObj.skuId)) return false;
		if (!Intrinsics.areEqual(purchaseToken, usedObj.purchaseToken)) return false;
		if (!Intrinsics.areEqual(orderId, usedObj.orderId)) return false;
		if (!Intrinsics.areEqual(channel, usedObj.channel)) return false;
		if (isAcknowledge != usedObj.isAcknowledge) return false;
		return true;
	}

	public final int hashCode() {
		final int prime = 31;
		// hashCode dereferences skuId, purchaseToken, orderId and channel, so it needs them
		// non-null, although the constructor checks none of them and equals accepts nulls.
		int i = skuId.hashCode() * prime;
		i = ObjectUtils.hashStringSeeded(purchaseToken, i, prime);
		i = ObjectUtils.hashStringSeeded(orderId, i, prime);
		// 1231 and 1237 are the values Boolean.hashCode gives for true and false.
		return ObjectUtils.hashStringSeeded(channel, i, prime) + (isAcknowledge ? 1231 : 1237);
	}

	public final String toString() {
		return "PurchaseInfo(skuId=" + skuId + ", purchaseToken=" + purchaseToken + ", orderId=" + orderId + ", channel=" + channel + ", isAcknowledge=" + isAcknowledge + ")";
	}
}
