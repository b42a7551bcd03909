/*
 * Wraps a single list and derives equals, hashCode and toString from it, with the same shape as
 * Preference.
 */
package preference;

import static app.util.ModelMappersKt.equalsNullSafe;

import util.ObjectUtils;

import java.util.ArrayList;
import java.util.List;

public final class ReadingPrefers {
	public final List list;

	public ReadingPrefers(ArrayList list) {
		// Nothing checks list for null. equals handles a null list, but hashCode needs a non-null
		// one.
		this.list = list;
	}

	public final boolean equals(Object obj) {
		if (this == obj) return true;
		if (!(obj instanceof ReadingPrefers)) return false;

		final ReadingPrefers usedObj = (ReadingPrefers) obj;
		if (!equalsNullSafe(list, usedObj.list)) return false;
		return true;
	}

	public final int hashCode() {
		return list.hashCode();
	}

	public final String toString() {
		return ObjectUtils.appendListAndGet((new StringBuilder("ReadingPrefers(list=")), list, ")");
	}
}
