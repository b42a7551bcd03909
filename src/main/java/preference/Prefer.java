/*
 * Preference class entry with an id, a name and a checked flag that callers may change after
 * construction.
 */
package preference;

import static app.util.ModelMappersKt.equalsNullSafe;
import static app.util.ModelMappersKt.requireParameterNotNull;

import util.ObjectUtils;

public final class Prefer {
	public final int classId;

	public final String className;

	/**
	 * isChecked is mutable and takes part in equals and hashCode. Changing it while the object is
	 * held in a hash-based set or used as a map key leaves it filed under the old hash.
	 */
	public int isChecked;

	public Prefer(int classId, String className, int isChecked) {
		requireParameterNotNull(className, "className");
		this.classId = classId;
		this.className = className;
		this.isChecked = isChecked;
	}

	public final boolean equals(Object obj) {
		if (this == obj) return true;
		if (!(obj instanceof Prefer)) return false;

		final Prefer usedObj = (Prefer) obj;
		if (classId != usedObj.classId) return false;
		if (!equalsNullSafe(className, usedObj.className)) return false;
		if (isChecked != usedObj.isChecked) return false;
		return true;
	}

	public final int hashCode() {
		final int prime = 31;
		int i = classId * prime;
		return ObjectUtils.hashStringSeeded(className, i, prime) + isChecked;
	}

	public final String toString() {
		return "Prefer(classId=" + classId + ", className=" + className + ", isChecked=" + isChecked + ")";
	}
}
