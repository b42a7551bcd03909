/*
 * Mutable holder for four string settings with no constructor arguments. Callers assign the public
 * fields directly, and equals, hashCode and toString cover all four.
 */
package preference;

import static app.util.ModelMappersKt.equalsNullSafe;

import util.ObjectUtils;

public final class PreferenceSettings {
	/**
	 * All four fields start null from the implicit no-argument constructor.
	 */
	public String maleSection;

	public String systemNotification;

	public String followUpdate;

	public String alreadySync;

	public final boolean equals(Object obj) {
		if (this == obj) return true;
		if (!(obj instanceof PreferenceSettings)) return false;

		final PreferenceSettings usedObj = (PreferenceSettings) obj;
		// Each field is compared null-safely, so two freshly created instances are equal.
		if (!equalsNullSafe(maleSection, usedObj.maleSection)) return false;
		if (!equalsNullSafe(systemNotification, usedObj.systemNotification)) return false;
		if (!equalsNullSafe(followUpdate, usedObj.followUpdate)) return false;
		if (!equalsNullSafe(alreadySync, usedObj.alreadySync)) return false;
		return true;
	}

	/**
	 * hashCode accepts null fields, as equals does.
	 * Changing a field afterwards alters the hash.
	 */
	public final int hashCode() {
		final int prime = 31;
		// For example, with every field null the hash is 0. With only alreadySync set, it is
		// alreadySync.hashCode(), since the earlier zeros stay zero after each multiply.
		int i = (maleSection == null ? 0 : maleSection.hashCode()) * prime;
		i = ((systemNotification == null ? 0 : systemNotification.hashCode()) + i) * prime;
		i = ((followUpdate == null ? 0 : followUpdate.hashCode()) + i) * prime;
		return (alreadySync == null ? 0 : alreadySync.hashCode()) + i;
	}

	public final String toString() {
		final String maleSection = this.maleSection;
		final String systemNotification = this.systemNotification;
		final String followUpdate = this.followUpdate;
		return ObjectUtils.appendTwoAndGet(new StringBuilder("PreferenceSettings(maleSection=").append(maleSection).append(", systemNotification=").append(systemNotification).append(", followUpdate=").append(followUpdate).append(", alreadySync="), alreadySync, ")");
	}
}
