/*
 * Carries the analytics data for one shown book: its id, its positions in its group and on the
 * page, optional recommend, ranking and data ids, and a tag. It behaves as a value type. equals
 * compares every field, hashCode combines the same fields in the same order, and toString lists
 * them all, so two instances built from the same arguments act alike as map keys or set entries.
 * The constructor takes a bit mask that turns optional arguments into null, and tag is null on
 * every instance.
 */
package com.velnolor.app.ui.home;

import app.util.ModelMappersKt;

import strings.StringBuilders;

public final class ItemSensorData {
    /**
     * This is the one field checked at construction, and hashCode calls bookId.hashCode() on it
     * directly.
     */
    public final String bookId;
    public final int indexInGroup;
    public final int indexInPage;
    
    public final Integer recommendIndex;
    public final String recommendId;
    public final String rankingType;
    public final String rankId;
    public final String rankingScope;
    public final String dataId;
    public final String tag;

    // Each set bit in defaultsMask replaces the matching optional argument with null.
    public ItemSensorData(String bookId, int indexInGroup, int indexInPage, Integer recommendIndex, String recommendId, String rankingType, String rankId, String rankingScope, String dataId, int defaultsMask) {
        ModelMappersKt.requireParameterNotNull(bookId, "bookId");
        // The bits double per argument, from 8 for recommendIndex up to 256 for dataId. For
        // example, a mask of 72 (8 + 64) sets recommendIndex and rankId to null and keeps the
        // others. Bits 1, 2 and 4 change nothing, so bookId and both indexes are always taken as
        // given.
        recommendIndex = (defaultsMask & 8) != 0 ? null : recommendIndex;
        recommendId = (defaultsMask & 16) != 0 ? null : recommendId;
        rankingType = (defaultsMask & 32) != 0 ? null : rankingType;
        rankId = (defaultsMask & 64) != 0 ? null : rankId;
        rankingScope = (defaultsMask & 128) != 0 ? null : rankingScope;
        dataId = (defaultsMask & 256) != 0 ? null : dataId;
        this.bookId = bookId;
        this.indexInGroup = indexInGroup;
        this.indexInPage = indexInPage;
        this.recommendIndex = recommendIndex;
        this.recommendId = recommendId;
        this.rankingType = rankingType;
        this.rankId = rankId;
        this.rankingScope = rankingScope;
        this.dataId = dataId;
        // tag has no constructor argument, so it is null on every instance, yet equals, hashCode
        // and toString still include it.
        tag = null;
    }

    @Override
    public final String toString() {
        // Lists every field in declaration order, and a null field prints as null. The tag and the
        // closing bracket are appended by a helper.
        StringBuilder sb = new StringBuilder("ItemSensorData(bookId=");
        sb.append(bookId);
        sb.append(", indexInGroup=");
        sb.append(indexInGroup);
        sb.append(", indexInPage=");
        sb.append(indexInPage);
        sb.append(", recommendIndex=");
        sb.append(recommendIndex);
        sb.append(", recommendId=");
        sb.append(recommendId);
        sb.append(", rankingType=");
        sb.append(rankingType);
        sb.append(", rankId=");
        sb.append(rankId);
        sb.append(", rankingScope=");
        sb.append(rankingScope);
        sb.append(", dataId=");
        sb.append(dataId);
        sb.append(", tag=");
        return StringBuilders.appendTail(sb, tag, ")");
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal;
        if (this == obj) {
            equal = true;
        } else if (!(obj instanceof ItemSensorData)) {
            equal = false;
        } else {
            ItemSensorData other = (ItemSensorData)obj;
            if (!ModelMappersKt.equalsNullSafe(bookId, other.bookId)) {
                equal = false;
            } else if (indexInGroup != other.indexInGroup) {
                equal = false;
            } else if (indexInPage != other.indexInPage) {
                equal = false;
            } else if (!ModelMappersKt.equalsNullSafe(recommendIndex, other.recommendIndex)) {
                equal = false;
            } else if (!ModelMappersKt.equalsNullSafe(recommendId, other.recommendId)) {
                equal = false;
            } else if (!ModelMappersKt.equalsNullSafe(rankingType, other.rankingType)) {
                equal = false;
            } else if (!ModelMappersKt.equalsNullSafe(rankId, other.rankId)) {
                equal = false;
            } else if (!ModelMappersKt.equalsNullSafe(rankingScope, other.rankingScope)) {
                equal = false;
            } else if (!ModelMappersKt.equalsNullSafe(dataId, other.dataId)) {
                equal = false;
            } else if (!ModelMappersKt.equalsNullSafe(tag, other.tag)) {
                equal = false;
            } else {
                equal = true;
            }
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        int fieldHash;
        // Uses a 31-multiplier chain in the same field order as equals, with 0 for each null
        // field, so equal objects hash alike. Example: bookId "a" (hash 97) with indexes 1 and 2
        // gives 97*31+1 = 3008, then (3008*31+2)*31 = 2890750 before the optional fields. Later
        // steps can overflow and wrap, as int arithmetic allows.
        int groupHash = bookId.hashCode() * 31 + indexInGroup;
        int pageHash = (groupHash * 31 + indexInPage) * 31;
        Integer recommendIndexValue = recommendIndex;
        if (recommendIndexValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = recommendIndexValue.hashCode();
        }
        int recommendIndexHash = (pageHash + fieldHash) * 31;
        String recommendIdValue = recommendId;
        if (recommendIdValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = recommendIdValue.hashCode();
        }
        int recommendIdHash = (recommendIndexHash + fieldHash) * 31;

        String rankingTypeValue = rankingType;
        if (rankingTypeValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = rankingTypeValue.hashCode();
        }
        int rankingTypeHash = (recommendIdHash + fieldHash) * 31;
        String rankIdValue = rankId;
        if (rankIdValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = rankIdValue.hashCode();
        }
        int rankIdHash = (rankingTypeHash + fieldHash) * 31;
        String rankingScopeValue = rankingScope;
        if (rankingScopeValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = rankingScopeValue.hashCode();
        }
        int rankingScopeHash = (rankIdHash + fieldHash) * 31;
        String dataIdValue = dataId;
        if (dataIdValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = dataIdValue.hashCode();
        }
        int dataIdHash = (rankingScopeHash + fieldHash) * 31;
        String tagValue = tag;
        if (tagValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = tagValue.hashCode();
        }
        // tag is null on every instance, so this last step adds 0.
        return dataIdHash + fieldHash;
    }
}
