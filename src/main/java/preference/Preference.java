/*
 * Wraps one list and derives equals, hashCode and toString from it.
 */
package preference;

import static app.util.ModelMappersKt.equalsNullSafe;

import util.ObjectUtils;

import java.util.ArrayList;
import java.util.List;

public final class Preference {
	public final List list;

	public Preference(ArrayList list) {
		// The list may be null here. equals copes with that, but hashCode calls list.hashCode()
		// and needs it non-null.
		this.list = list;
	}

	public final boolean equals(Object obj) {
		if (this == obj) return true;
		if (!(obj instanceof Preference)) return false;

		final Preference usedObj = (Preference) obj;
		if (!equalsNullSafe(list, usedObj.list)) return false;
		return true;
	}

	public final int hashCode() {
		return list.hashCode();
	}

	public final String toString() {
		return ObjectUtils.appendListAndGet((new StringBuilder("Preference(list=")), list, ")");
	}
}
