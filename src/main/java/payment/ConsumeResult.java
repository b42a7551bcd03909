/*
 * Immutable result pairing a required ActionStatus with an optional SKU id, compared and hashed by
 * both values.
 */
package payment;

import kotlin.jvm.internal.Intrinsics;


import group.deny.platform_api.payment.model.ActionStatus;

public final class ConsumeResult {
	public final ActionStatus status;

	public final String skuId;

	public ConsumeResult(ActionStatus status, String skuId) {
		// Only status is checked. skuId may arrive null, and hashCode treats a null skuId as
		// hash 0.
		Intrinsics.checkNotNullParameter(status, "status");
		this.status = status;
		this.skuId = skuId;
	}

	public final boolean equals(Object obj) {
		if (this == obj) return true;
		if (!(obj instanceof ConsumeResult)) return false;

		final ConsumeResult usedObj = (ConsumeResult) obj;
		// Statuses are compared by reference, while skuId uses a null-safe equality so two null
		// ids match.
		if (status != usedObj.status) return false;
		if (!Intrinsics.areEqual(skuId, usedObj.skuId)) return false;
		return true;
	}

	public final int hashCode() {
		final int prime = 31;
		// The hash is status.hashCode() times 31 plus the skuId hash, so with a null skuId it is
		// just status.hashCode() * 31.
		int i = status.hashCode() * prime;
		return (skuId == null ? 0 : skuId.hashCode()) + i;
	}

	public final String toString() {
		return "ConsumeResult(status=" + status + ", skuId=" + skuId + ")";
	}
}
