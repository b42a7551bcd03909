/*
 * Immutable outcome of a purchase attempt: a required status and SKU id, plus an optional
 * PurchaseInfo, error text and error code. getMessage returns errorMsg and getExtra returns
 * errorCode.
 */
package payment;

import kotlin.jvm.internal.Intrinsics;


import group.deny.platform_api.payment.model.ActionStatus;

import util.ObjectUtils;

public final class PurchaseResult {
	public final ActionStatus status;

	public final String skuId;

	public final PurchaseInfo purchaseInfo;

	public final String errorMsg;

	public final String errorCode;

	// Set bits of mask replace the matching optional arguments with null.
	public PurchaseResult(ActionStatus status, String skuId, PurchaseInfo purchaseInfo, String errorMsg, String errorCode, int mask) {
		// Bits 4, 8 and 16 of mask clear purchaseInfo, errorMsg and errorCode, in that order. For
		// example, mask 12 nulls purchaseInfo and errorMsg and keeps errorCode.
		PurchaseInfo purchase = ((mask & 4) != 0) ? null : purchaseInfo;
		errorMsg = ((mask & 8) != 0) ? null : errorMsg;
		errorCode = ((mask & 16) != 0) ? null : errorCode;
		// The null checks run after masking and cover only status and skuId, so the three optional
		// fields may end up null.
		Intrinsics.checkNotNullParameter(status, "status");
		Intrinsics.checkNotNullParameter(skuId, "skuId");
		this.status = status;
		this.skuId = skuId;
		this.purchaseInfo = purchase;
		this.errorMsg = errorMsg;
		this.errorCode = errorCode;
	}

	public final PurchaseInfo getPurchase() {
		return purchaseInfo;
	}

	public final String getSku() {
		return skuId;
	}

	public final String getExtra() {
		return errorCode;
	}

	public final String getMessage() {
		return errorMsg;
	}

	public final boolean equals(Object obj) {
		if (this == obj) return true;
		if (!(obj instanceof PurchaseResult)) return false;

		final PurchaseResult usedObj = (PurchaseResult) obj;
		if (status != usedObj.status) return false;
		if (!Intrinsics.areEqual(skuId, usedObj.skuId)) return false;
		if (!Intrinsics.areEqual(purchaseInfo, usedObj.purchaseInfo)) return false;
		if (!Intrinsics.areEqual(errorMsg, usedObj.errorMsg)) return false;
		if (!Intrinsics.areEqual(errorCode, usedObj.errorCode)) return false;
		return true;
	}

	public final int hashCode() {
		final int prime = 31;
		int i = status.hashCode() * prime;
		i = ObjectUtils.hashStringSeeded(skuId, i, prime);
		// The optional fields add 0 when null, so the hash never needs them set. skuId can be
		// dereferenced because the constructor rejects a null one.
		i = (i + ((purchaseInfo == null) ? 0 : purchaseInfo.hashCode())) * prime;
		i = (i + ((errorMsg == null) ? 0 : errorMsg.hashCode())) * prime;
		return i + ((errorCode == null) ? 0 : errorCode.hashCode());
	}

	public final String toString() {
		return ObjectUtils.appendTwoAndGet((new StringBuilder("PurchaseResult(status=").append(status).append(", skuId=").append(skuId).append(", purchaseInfo=").append(purchaseInfo).append(", errorMsg=").append(errorMsg).append(", errorCode=")), errorCode, ")");
	}
}
