/*
 * Pairs a list with a non-null title and compares both by value. Equality and hashing of the list
 * come from the List implementation, so two labels are equal when they hold equal elements in the
 * same order and have equal titles.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class BookLabel {
    public final List item;
    public final String title;

    /**
     * Stores the given ArrayList itself, so later changes by the caller show through and change
     * hashCode. hashCode needs item to be non-null.
     */
    public BookLabel(ArrayList item, String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.item = item;
        this.title = title;
    }

    /** As its Kotlin mappers build it, from a mapped List. */
    public BookLabel(List item, String title) {
        // Copies into a new ArrayList. An ArrayList argument binds to the more specific
        // constructor above instead and is not copied.
        this(new ArrayList(item), title);
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof BookLabel) {
                if (Intrinsics.areEqual(this.item, ((BookLabel) other).item)) {
                    if (Intrinsics.areEqual(this.title, ((BookLabel) other).title)) {
                        return true;
                    }
                    return false;
                }
                return false;
            }
            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        return this.item.hashCode() * 31 + this.title.hashCode();
    }

    public String toString() {
        return (new StringBuilder("BookLabel(item="))
                .append(this.item)
                .append(", title=")
                .append(this.title)
                .append(")")
                .toString();
    }
}
