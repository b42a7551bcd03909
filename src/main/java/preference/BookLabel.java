/*
 * Immutable pair of a title and its list of items, with equals and hashCode built from both
 * values.
 */
package preference;

import static app.util.ModelMappersKt.equalsNullSafe;
import static app.util.ModelMappersKt.requireParameterNotNull;

import java.util.ArrayList;
import java.util.List;

public final class BookLabel {
	public final List items;

	public final String title;

	public BookLabel(ArrayList items, String title) {
		// Only title is checked. items may be null, which equals tolerates but hashCode would
		// dereference.
		requireParameterNotNull(title, "title");
		this.items = items;
		this.title = title;
	}

	public final boolean equals(Object obj) {
		if (this == obj) return true;
		if (!(obj instanceof BookLabel)) return false;

		final BookLabel usedObj = (BookLabel) obj;
		if (!equalsNullSafe(items, usedObj.items)) return false;
		if (!equalsNullSafe(title, usedObj.title)) return false;
		return true;
	}

	public final int hashCode() {
		final int prime = 31;
		// The hash is items.hashCode() * 31 plus title.hashCode(), so it depends on item order, as
		// List.hashCode does.
		int i = items.hashCode() * prime;
		return title.hashCode() + i;
	}

	public final String toString() {
		return "BookLabel(item=" + items + ", title=" + title + ")";
	}
}
