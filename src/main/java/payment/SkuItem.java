/*
 * Immutable price description of one SKU: id, currency, display price, price in micros, two flags
 * and a list of offers. A second constructor fills in defaults chosen by a bit mask, then
 * delegates to the main one.
 */
package payment;

import kotlin.jvm.internal.Intrinsics;


import java.util.List;

import kotlin.collections.EmptyList;

import util.ObjectUtils;

public final class SkuItem {
	public final String id;

	public final String currency;

	public final String price;

	public final long microsPrice;

	public final boolean introductory;

	public final boolean isVersion5Subs;

	public final List offers;

	public SkuItem(String id, String currency, String price, long microsPrice, boolean introductory, boolean isVersion5Subs, List offers) {
		// Only offers is null-checked. id, currency and price may be null here, but hashCode
		// dereferences all three.
		Intrinsics.checkNotNullParameter(offers, "offers");
		this.id = id;
		this.currency = currency;
		this.price = price;
		this.microsPrice = microsPrice;
		this.introductory = introductory;
		this.isVersion5Subs = isVersion5Subs;
		this.offers = offers;
	}

	public final boolean equals(Object obj) {
		if (this == obj) return true;
		if (!(obj instanceof SkuItem)) return false;

		final SkuItem usedObj = (SkuItem) obj;
		if (!Intrinsics.areEqual(id, usedObj.id)) return false;
		if (!Intrinsics.areEqual(currency, usedObj.currency)) return false;
		if (!Intrinsics.areEqual(price, usedObj.price)) return false;
		if (microsPrice != usedObj.microsPrice) return false;
		if (introductory != usedObj.introductory) return false;
		if (isVersion5Subs != usedObj.isVersion5Subs) return false;
		if (!Intrinsics.areEqual(offers, usedObj.offers)) return false;
		return true;
	}

	public final int hashCode() {
		final int prime = 31;
		int i = id.hashCode() * prime;
		i = ObjectUtils.hashStringSeeded(currency, i, prime);
		i = ObjectUtils.hashStringSeeded(price, i, prime);
		// microsPrice is folded to an int by xoring its high and low 32 bits, as Long.hashCode
		// does, and each boolean adds 1231 or 1237.
		i = (((i + (int)(microsPrice ^(microsPrice >>> 32 ))) * prime + (introductory ? 1231 : 1237)) * prime + (isVersion5Subs ? 1231 : 1237)) * prime;
		return offers.hashCode() + i;
	}

	public final String toString() {
		return ObjectUtils.appendListAndGet((new StringBuilder("SkuItem(id=").append(id).append(", currency=").append(currency).append(", price=").append(price).append(", microsPrice=").append(microsPrice).append(", introductory=").append(introductory).append(", isVersion5Subs=").append(isVersion5Subs).append(", offers=")), offers, ")");
	}

	// Set bits of mask replace the matching trailing arguments with their defaults.
	public SkuItem(String id, String currency, String price, long microsPrice, boolean introductory, boolean isVersion5Subs, int mask) {
		// Bit 16 forces introductory false, bit 32 forces isVersion5Subs false, and bit 64
		// supplies an empty offers list. Without bit 64, offers is null and the primary
		// constructor's check throws. For example, mask 80 (16 + 64) gives introductory false,
		// empty offers and the given isVersion5Subs.
		this(id, currency, price, microsPrice, ((mask & 16) != 0) ? false : introductory, ((mask & 32) != 0) ? false : isVersion5Subs, ((mask & 64) != 0) ? EmptyList.INSTANCE : null);
	}
}
