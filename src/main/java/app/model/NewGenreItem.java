/*
 * Holds a genre group's id, image, name and sort key as an immutable value, compared and hashed
 * over all four fields.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class NewGenreItem
{
    public final int groupId;
    public final String groupImg;
    public final String groupName;
    public final int sort;
    
    public NewGenreItem(final int groupId, final String groupImg, final String groupName, final int sort) {
        // The null checks report the two strings under the labels group_img and group_name, the
        // same labels toString prints, so a failure names those labels rather than the Java
        // parameter names.
        Intrinsics.checkNotNullParameter(groupImg, "group_img");
        Intrinsics.checkNotNullParameter(groupName, "group_name");
        this.groupId = groupId;
        this.groupImg = groupImg;
        this.groupName = groupName;
        this.sort = sort;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NewGenreItem)) {
            return false;
        }
        final NewGenreItem newGenreItem = (NewGenreItem)o;
        return this.groupId == newGenreItem.groupId && Intrinsics.areEqual(this.groupImg, newGenreItem.groupImg) && Intrinsics.areEqual(this.groupName, newGenreItem.groupName) && this.sort == newGenreItem.sort;
    }

    @Override
    public int hashCode() {
        final int n = this.groupId * 31;
        final int hashCode = this.groupImg.hashCode();
        // Chains groupId, the image hash, the name hash and sort with multiplier 31. Since sort is
        // added last, two items that differ only by a sort of 1 get hashes that differ by exactly
        // 1.
        return ((n + hashCode) * 31 + this.groupName.hashCode()) * 31 + this.sort;
    }

    @Override
    public String toString() {
        return "NewGenreItem(group_id=" + this.groupId + ", group_img=" + this.groupImg + ", group_name=" + this.groupName + ", sort=" + this.sort + ")";
    }
}
