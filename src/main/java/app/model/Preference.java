/*
 * Wraps one list as a value object. equals and hashCode delegate to that list, and toString prints
 * it through ObjectUtils.appendListAndGet.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import util.ObjectUtils;

/**
 *
 * 小说偏好列表
 */
public final class Preference {

    public final List list;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Preference)) return false;
        Preference preference = (Preference) o;
        if (!Intrinsics.areEqual(list, preference.list)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return list.hashCode();
    }

    @Override
    public final String toString() {
        return ObjectUtils.appendListAndGet(new StringBuilder("Preference(list="), list, ")");
    }

    public Preference(ArrayList list) {
        this.list = list;
    }

    /** As its Kotlin mappers build it, from a mapped List. */
    public Preference(List list) {
        // Copying into a new ArrayList detaches this object from the mapper's list, so later
        // changes there do not show here. A null list throws NullPointerException from the
        // ArrayList constructor.
        this(new ArrayList(list));
    }
}
