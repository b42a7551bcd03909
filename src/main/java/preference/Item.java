/*
 * Immutable preference tag made of a selection flag, section id, title, type code and value,
 * compared and hashed on all five.
 */
package preference;

import static app.util.ModelMappersKt.equalsNullSafe;
import static app.util.ModelMappersKt.requireParameterNotNull;

import util.ObjectUtils;

public final class Item {
	public final int isSelect;

	public final int sectionId;

	public final String tagTitle;

	public final int tagType;

	public final String tagValue;

	public Item(int isSelect, int sectionId, String tagTitle, int tagType, String tagValue) {
		// Both strings must be non-null, and hashCode relies on this when it dereferences them.
		requireParameterNotNull(tagTitle, "tagTitle");
		requireParameterNotNull(tagValue, "tagValue");
		this.isSelect = isSelect;
		this.sectionId = sectionId;
		this.tagTitle = tagTitle;
		this.tagType = tagType;
		this.tagValue = tagValue;
	}

	public final boolean equals(Object obj) {
		if (this == obj) return true;
		if (!(obj instanceof Item)) return false;

		final Item usedObj = (Item) obj;
		if (isSelect != usedObj.isSelect) return false;
		if (sectionId != usedObj.sectionId) return false;
		if (!equalsNullSafe(tagTitle, usedObj.tagTitle)) return false;
		if (tagType != usedObj.tagType) return false;
		if (!equalsNullSafe(tagValue, usedObj.tagValue)) return false;
		return true;
	}

	public final int hashCode() {
		final int prime = 31;
		// A standard 31-multiplier chain over the five fields in declaration order. For example,
		// isSelect 1 and sectionId 2 give (1 * 31 + 2) * 31 = 1023, which then seeds the tagTitle
		// step before tagType and tagValue are folded in.
		int i = (isSelect * prime + sectionId) * prime;
		int i1 = (ObjectUtils.hashStringSeeded(tagTitle, i, prime) + tagType) * prime;
		return tagValue.hashCode() + i1;
	}

	public final String toString() {
		return ObjectUtils.appendTwoAndGet((new StringBuilder("Item(isSelect=").append(isSelect).append(", sectionId=").append(sectionId).append(", tagTitle=").append(tagTitle).append(", tagType=").append(tagType).append(", tagValue=")), tagValue, ")");
	}
}
