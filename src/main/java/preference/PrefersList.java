/*
 * Immutable pair of a tag value and a tag type, both required non-null.
 */
package preference;

import static app.util.ModelMappersKt.equalsNullSafe;
import static app.util.ModelMappersKt.requireParameterNotNull;

import util.ObjectUtils;

public final class PrefersList {
	public final String tagValue;

	public final String tagType;

	public PrefersList(String tagValue, String tagType) {
		// These checks let hashCode dereference both fields without a null test.
		requireParameterNotNull(tagValue, "tagValue");
		requireParameterNotNull(tagType, "tagType");
		this.tagValue = tagValue;
		this.tagType = tagType;
	}

	public final boolean equals(Object obj) {
		if (this == obj) return true;
		if (!(obj instanceof PrefersList)) return false;

		final PrefersList usedObj = (PrefersList) obj;
		if (!equalsNullSafe(tagValue, usedObj.tagValue)) return false;
		if (!equalsNullSafe(tagType, usedObj.tagType)) return false;
		return true;
	}

	public final int hashCode() {
		final int prime = 31;
		// The hash is tagValue.hashCode() * 31 + tagType.hashCode(). For example, tagValue "a"
		// (97) and tagType "b" (98) give 97 * 31 + 98 = 3105.
		int i = tagValue.hashCode() * prime;
		return tagType.hashCode() + i;
	}

	public final String toString() {
		return ObjectUtils.appendTwoAndGet((new StringBuilder("PrefersList(tagValue=").append(tagValue).append(", tagType=")), tagType, ")");
	}
}
