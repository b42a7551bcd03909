/*
 * Holds three lists, two page numbers and a currentClass list as one value object. Only
 * currentClass is checked for null, in the constructor, so the other three lists may be null.
 * equals compares all six fields in declaration order, and hashCode combines the same six, so
 * equal objects hash alike.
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
public final class PreferenceBookList {

    public final List list;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PreferenceBookList)) return false;
        PreferenceBookList preferenceBookList = (PreferenceBookList) o;
        if (!Intrinsics.areEqual(list, preferenceBookList.list)) return false;
        if (!Intrinsics.areEqual(freeList, preferenceBookList.freeList)) return false;
        if (!Intrinsics.areEqual(acts, preferenceBookList.acts)) return false;
        // The page numbers are compared as plain ints, so two objects that differ only in a page
        // number are unequal.
        if (likeBookPage != preferenceBookList.likeBookPage) return false;
        if (otherBookPage != preferenceBookList.otherBookPage) return false;
        if (!Intrinsics.areEqual(currentClass, preferenceBookList.currentClass)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // A null list hashes as 0; currentClass below is dereferenced directly, so hashing needs it
        // non-null, and it is checked in the constructor. The page numbers join as ((h +
        // likeBookPage)*31 + otherBookPage)*31.
        int result = (list == null ? 0 : list.hashCode()) * 31;
        result = ObjectUtils.hashListSeeded(freeList, result, 31);
        result = ((ObjectUtils.hashListSeeded(acts, result, 31) + likeBookPage) * 31 + otherBookPage) * 31;
        return currentClass.hashCode() + result;
    }

    @Override
    public final String toString() {
        return new StringBuilder("PreferenceBookList(list=").append(list).append(", freeList=").append(freeList).append(", acts=").append(acts).append(", likeBookPage=").append(likeBookPage).append(", otherBookPage=").append(otherBookPage).append(", currentClass=").append(currentClass).append(")").toString();
    }

    public PreferenceBookList(ArrayList list, ArrayList freeList, ArrayList acts, int likeBookPage, int otherBookPage, List currentClass) {
        Intrinsics.checkNotNullParameter(currentClass, "currentClass");
        // Every list is stored as given, not copied, so later changes the caller makes to a list
        // alter the results of equals, hashCode and toString.
        this.list = list;
        this.freeList = freeList;
        this.acts = acts;
        this.likeBookPage = likeBookPage;
        this.otherBookPage = otherBookPage;
        this.currentClass = currentClass;
    }

    /**
     * These final fields are declared below the constructor, but the constructor still assigns
     * them. Declaration order has no effect on that.
     */
    public final List freeList;
    public final List acts;
    public final int likeBookPage;
    public final int otherBookPage;
    public final List currentClass;
}
