/*
 * Immutable priced offer with an id, a display price and a price in micros, compared and hashed on
 * all three.
 */
package payment;

import kotlin.jvm.internal.Intrinsics;


import util.ObjectUtils;

public final class SkuOffer {
	public final String id;

	public final String price;

	public final long microsPrice;

	public SkuOffer(String id, String price, long microsPrice) {
		this.id = id;
		this.price = price;
		this.microsPrice = microsPrice;
	}

	public final boolean equals(Object obj) {
		if (this == obj) return true;
		if (!(obj instanceof SkuOffer)) return false;

		final SkuOffer usedObj = (SkuOffer) obj;
		if (!Intrinsics.areEqual(id, usedObj.id)) return false;
		if (!Intrinsics.areEqual(price, usedObj.price)) return false;
		if (microsPrice != usedObj.microsPrice) return false;
		return true;
	}

	public final int hashCode() {
		final int prime = 31;
		// Needs id and price non-null, since both are dereferenced. The long is folded by xoring
		// its two 32-bit halves.
		int i = id.hashCode() * prime;
		i = ObjectUtils.hashStringSeeded(price, i, prime);
		return i + (int)(microsPrice ^(microsPrice >>> 32 ));
	}

	public final String toString() {
		// microsPrice goes through the Object overload of appendTwoAndGet, boxed as a Long, and
		// prints as its decimal value.
		return util.ObjectUtils.appendTwoAndGet((new StringBuilder("SkuOffer(id=").append(id).append(", price=").append(price).append(", microsPrice=")), microsPrice, ")");
	}
}
