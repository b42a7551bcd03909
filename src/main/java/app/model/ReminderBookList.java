/*
 * Wraps a single list as a value object. equals and hashCode delegate to it, and toString prints
 * it through ObjectUtils.appendListAndGet.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import util.ObjectUtils;

/**
 * 提醒书籍列表
 */
public final class ReminderBookList {

    public final List list;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ReminderBookList)) return false;
        ReminderBookList reminderBookList = (ReminderBookList) o;
        if (!Intrinsics.areEqual(list, reminderBookList.list)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return list.hashCode();
    }

    @Override
    public final String toString() {
        return ObjectUtils.appendListAndGet(new StringBuilder("ReminderBookList(list="), list, ")");
    }

    public ReminderBookList(ArrayList list) {
        // Stored as given, neither copied nor checked for null. hashCode dereferences the list, so
        // it must be non-null.
        this.list = list;
    }
}
