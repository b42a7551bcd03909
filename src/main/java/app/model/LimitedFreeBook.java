/*
 * Immutable book entry with an int id, two long times, four strings, three more ints and a float
 * score, with equality, hashing and a debug string over all eleven fields. The constructor
 * null-checks name, subcategory and intro but not cover. equals and hashCode visit the fields in
 * the same declaration order.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import util.ObjectUtils;

public final class LimitedFreeBook {

    public final int id;
    public final long limitTime;
    public final String name;
    /**
     * The one string not null-checked, so it may be null; equals handles that through
     * Intrinsics.areEqual, and toString prints it as null.
     */
    public final String cover;
    public final String subcategory;
    public final int sectionId;
    public final int wordCount;
    public final int status;
    public final String intro;
    /**
     * Stored next to limitTime with no check on how the two relate; both take part in equality and
     * hashing as full 64-bit values.
     */
    public final long limitEndTime;
    public final float score;

    public LimitedFreeBook(int id, long limitTime, String name, String cover, String subcategory, int sectionId, int wordCount, int status, String intro, long limitEndTime, float score) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(subcategory, "subcategory");
        Intrinsics.checkNotNullParameter(intro, "intro");
        this.id = id;
        this.limitTime = limitTime;
        this.name = name;
        this.cover = cover;
        this.subcategory = subcategory;
        this.sectionId = sectionId;
        this.wordCount = wordCount;
        this.status = status;
        this.intro = intro;
        this.limitEndTime = limitEndTime;
        this.score = score;
    }

    /**
     * Fields are compared in declaration order. The float score uses Float.compare, so NaN equals
     * NaN, but 0.0f and -0.0f differ.
     */
    @Override
    public final boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LimitedFreeBook)) {
            return false;
        }
        LimitedFreeBook limitedFreeBook = (LimitedFreeBook) obj;
        if (this.id != limitedFreeBook.id) {
            return false;
        }
        if (this.limitTime != limitedFreeBook.limitTime) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, limitedFreeBook.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cover, limitedFreeBook.cover)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subcategory, limitedFreeBook.subcategory)) {
            return false;
        }
        if (this.sectionId != limitedFreeBook.sectionId) {
            return false;
        }
        if (this.wordCount != limitedFreeBook.wordCount) {
            return false;
        }
        if (this.status != limitedFreeBook.status) {
            return false;
        }
        if (!Intrinsics.areEqual(this.intro, limitedFreeBook.intro)) {
            return false;
        }
        if (this.limitEndTime != limitedFreeBook.limitEndTime) {
            return false;
        }
        if (Float.compare(this.score, limitedFreeBook.score) != 0) {
            return false;
        }
        return true;
    }

    /**
     * Each long folds its high and low halves with XOR, as Long.hashCode does; limitTime
     * 0x100000001 folds to 0x100000000, which casts to 0. The score enters last through
     * Float.floatToIntBits, which maps every NaN to one value. The NaNs that equals treats as
     * equal therefore hash alike, while -0.0f and 0.0f get different bits, matching equals.
     */
    @Override
    public final int hashCode() {
        int result = this.id * 31;
        long limitTime = this.limitTime;
        result = ObjectUtils.hashStringSeeded(this.name, (result + ((int) (limitTime ^ (limitTime >>> 32)))) * 31, 31);
        result = ObjectUtils.hashStringSeeded(this.cover, result, 31);
        result = (((((ObjectUtils.hashStringSeeded(this.subcategory, result, 31) + this.sectionId) * 31) + this.wordCount) * 31) + this.status) * 31;
        result = ObjectUtils.hashStringSeeded(this.intro, result, 31);
        long limitEndTime = this.limitEndTime;
        return Float.floatToIntBits(this.score) + ((result + ((int) (limitEndTime ^ (limitEndTime >>> 32)))) * 31);
    }

    /**
     * Prints each field as name=value in declaration order, ending with score and a closing
     * parenthesis.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LimitedFreeBook(id=");
        sb.append(this.id);
        sb.append(", limitTime=");
        sb.append(this.limitTime);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", cover=");
        sb.append(this.cover);
        sb.append(", subcategory=");
        sb.append(this.subcategory);
        sb.append(", sectionId=");
        sb.append(this.sectionId);
        sb.append(", wordCount=");
        sb.append(this.wordCount);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", intro=");
        sb.append(this.intro);
        sb.append(", limitEndTime=");
        sb.append(this.limitEndTime);
        sb.append(", score=");
        sb.append(this.score);

        sb.append(")");
        return sb.toString();
    }
}
