/*
 * Carries one recommended book entry as an immutable value: identifiers, prize and free-reading
 * timing, display text, cover, score and claim state. The constructor takes fifteen values and
 * fixes the other five fields to constants, so every instance built here has an empty typeTitle,
 * false added and claimed, and zero bindChapter and domainType. equals and hashCode walk all
 * twenty fields in declaration order, and toString prints them in that order too.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class BookRecommendItem
{
	public final int type;
    public final int id;
    public final int eventId;
    public final int prizeId;
    public final int prizeValue;
    public final long freeEndTime;
    public final int freeTimeLimit;
    public final String name;
    public final BookCover2 cover;
    public final float score;
    public final int status;
    public final String bookStatusName;
    public final String className;
    public final int receiveMethod;
    public final int receiveStatus;
    public final String typeTitle;
    public final boolean added;
    public final boolean claimed;
    public final int bindChapter;
    public final int domainType;
    
    public BookRecommendItem(final int type, final int id, final int eventId, final int prizeId, final int prizeValue, final long freeEndTime, final int freeTimeLimit, final String name, final BookCover2 cover, final float score, final int status, final String bookStatusName, final String className, final int receiveMethod, final int receiveStatus) {
        // The three strings are checked before any field is set, so a null name, bookStatusName or
        // className throws with that parameter's name and no object is built. cover is not checked
        // and may be null.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(bookStatusName, "bookStatusName");
        Intrinsics.checkNotNullParameter(className, "className");
        this.type = type;
        this.id = id;
        this.eventId = eventId;
        this.prizeId = prizeId;
        this.prizeValue = prizeValue;
        this.freeEndTime = freeEndTime;
        this.freeTimeLimit = freeTimeLimit;
        this.name = name;
        this.cover = cover;
        this.score = score;
        this.status = status;
        this.bookStatusName = bookStatusName;
        this.className = className;
        this.receiveMethod = receiveMethod;
        this.receiveStatus = receiveStatus;
        // These five are not parameters and take the same values on every instance built here, so
        // they never make two such instances unequal or hash apart.
        this.typeTitle = "";
        this.added = false;
        this.claimed = false;
        this.bindChapter = 0;
        this.domainType = 0;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BookRecommendItem)) {
            return false;
        }
        final BookRecommendItem bookRecommendItem = (BookRecommendItem)o;
        // score goes through Float.compare, so two NaN scores count as equal while 0.0f and -0.0f
        // do not. The strings and the cover go through Intrinsics.areEqual, which accepts null on
        // either side.
        return this.type == bookRecommendItem.type && this.id == bookRecommendItem.id && this.eventId == bookRecommendItem.eventId && this.prizeId == bookRecommendItem.prizeId && this.prizeValue == bookRecommendItem.prizeValue && this.freeEndTime == bookRecommendItem.freeEndTime && this.freeTimeLimit == bookRecommendItem.freeTimeLimit && Intrinsics.areEqual(this.name, bookRecommendItem.name) && Intrinsics.areEqual(this.cover, bookRecommendItem.cover) && Float.compare(this.score, bookRecommendItem.score) == 0 && this.status == bookRecommendItem.status && Intrinsics.areEqual(this.bookStatusName, bookRecommendItem.bookStatusName) && Intrinsics.areEqual(this.className, bookRecommendItem.className) && this.receiveMethod == bookRecommendItem.receiveMethod && this.receiveStatus == bookRecommendItem.receiveStatus && Intrinsics.areEqual(this.typeTitle, bookRecommendItem.typeTitle) && this.added == bookRecommendItem.added && this.claimed == bookRecommendItem.claimed && this.bindChapter == bookRecommendItem.bindChapter && this.domainType == bookRecommendItem.domainType;
    }

    @Override
    public int hashCode() {
        // Starts the running hash from the first five ints and folds the long freeEndTime into 32
        // bits by XOR of its high and low halves, as Long.hashCode does.
        final int n = ((((this.type * 31 + this.id) * 31 + this.eventId) * 31 + this.prizeId) * 31 + this.prizeValue) * 31 + (int)(this.freeEndTime ^ this.freeEndTime >>> 32);
        final int freeTimeLimit = this.freeTimeLimit;
        final int hashCode = this.name.hashCode();
        final BookCover2 cover = this.cover;
        int n2;
        // A null cover contributes 0, which keeps the hash in step with equals, where two null
        // covers match.
        if (cover == null) {
            n2 = 0;
        }
        else {
            n2 = cover.hashCode();
        }
        // Uses the raw float bits, so the hash agrees with the Float.compare test in equals,
        // including for NaN and -0.0f.
        final int floatBits = Float.floatToIntBits(this.score);
        final int status = this.status;
        final int hashCode2 = this.bookStatusName.hashCode();
        final int hashCode3 = this.className.hashCode();
        final int receiveMethod = this.receiveMethod;
        final int receiveStatus = this.receiveStatus;
        final int hashCode4 = this.typeTitle.hashCode();
        int n3;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false. The same pair is
        // used for claimed below.
        if (this.added) {
            n3 = 1231;
        }
        else {
            n3 = 1237;
        }
        int n4;
        if (this.claimed) {
            n4 = 1231;
        }
        else {
            n4 = 1237;
        }
        // Adds each remaining field after multiplying the total so far by 31, in declaration
        // order, and int overflow simply wraps. For example, n = 1 and freeTimeLimit = 2 start the
        // chain as 1*31+2 = 33, and that total is multiplied by 31 before the name hash is added.
        return (((((((((((((n * 31 + freeTimeLimit) * 31 + hashCode) * 31 + n2) * 31 + floatBits) * 31 + status) * 31 + hashCode2) * 31 + hashCode3) * 31 + receiveMethod) * 31 + receiveStatus) * 31 + hashCode4) * 31 + n3) * 31 + n4) * 31 + this.bindChapter) * 31 + this.domainType;
    }

    @Override
    public String toString() {
        return "BookRecommendItem(type=" + this.type + ", id=" + this.id + ", eventId=" + this.eventId + ", prizeId=" + this.prizeId + ", prizeValue=" + this.prizeValue + ", freeEndTime=" + this.freeEndTime + ", freeTimeLimit=" + this.freeTimeLimit + ", name=" + this.name + ", cover=" + this.cover + ", score=" + this.score + ", status=" + this.status + ", bookStatusName=" + this.bookStatusName + ", className=" + this.className + ", receiveMethod=" + this.receiveMethod + ", receiveStatus=" + this.receiveStatus + ", typeTitle=" + this.typeTitle + ", added=" + this.added + ", clamed=" + this.claimed + ", bindChapter=" + this.bindChapter + ", domainType=" + this.domainType + ")";
    }
}
