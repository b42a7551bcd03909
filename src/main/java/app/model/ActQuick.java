/*
 * Immutable holder for an entry with an int id, four text fields and two long times, with
 * equality, hashing and a debug string built from all seven fields. The constructor rejects null
 * for each string, so equals and hashCode can read them without null handling. equals and hashCode
 * visit the same fields, so equal objects always get equal hashes.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import util.ObjectUtils;

public final class ActQuick {

    public final int id;
    public final String title;
    public final String desc;
    public final String image;
    public final String action;
    /**
     * The constructor takes startTime and endTime in any order and stores them as given; both take
     * part in equality and hashing as full 64-bit values.
     */
    public final long startTime;
    public final long endTime;

    /**
     * Each Intrinsics.checkNotNullParameter throws before any field is assigned, so a null string
     * stops construction before any object exists.
     */
    public ActQuick(int id, String title, String desc, String image, String action, long startTime, long endTime) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(desc, "desc");
        Intrinsics.checkNotNullParameter(image, "image");
        Intrinsics.checkNotNullParameter(action, "action");
        this.id = id;
        this.title = title;
        this.desc = desc;
        this.image = image;
        this.action = action;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * Compares fields in declaration order and returns false at the first difference; strings go
     * through Intrinsics.areEqual, which uses equals and so compares content rather than identity.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActQuick)) {
            return false;
        }
        ActQuick actQuick = (ActQuick) obj;
        if (this.id != actQuick.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, actQuick.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.desc, actQuick.desc)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.image, actQuick.image)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.action, actQuick.action)) {
            return false;
        }
        if (this.startTime != actQuick.startTime) {
            return false;
        }
        if (this.endTime != actQuick.endTime) {
            return false;
        }
        return true;
    }

    /**
     * Starts from id times 31 and threads the running value through ObjectUtils.hashStringSeeded
     * for each string in field order. Each long is folded by XORing its high and low halves, the
     * same formula Long.hashCode uses: startTime 0x100000001 gives 0x100000001 ^ 1 = 0x100000000,
     * which casts to 0. Int overflow simply wraps.
     */
    @Override
    public final int hashCode() {
        int result = this.id * 31;
        result = ObjectUtils.hashStringSeeded(this.title, result, 31);
        result = ObjectUtils.hashStringSeeded(this.desc, result, 31);
        result = ObjectUtils.hashStringSeeded(this.image, result, 31);
        result = ObjectUtils.hashStringSeeded(this.action, result, 31);
        long startTime = this.startTime;
        long endTime = this.endTime;
        return ((result + ((int) (startTime ^ (startTime >>> 32)))) * 31) + ((int) (endTime ^ (endTime >>> 32)));
    }

    /**
     * Produces ActQuick(id=..., title=..., ...), handing endTime and the closing parenthesis to
     * ObjectUtils.appendTwoAndGet.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ActQuick(id=");
        sb.append(this.id);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", desc=");
        sb.append(this.desc);
        sb.append(", image=");
        sb.append(this.image);
        sb.append(", action=");
        sb.append(this.action);
        sb.append(", startTime=");
        sb.append(this.startTime);
        sb.append(", endTime=");
        return util.ObjectUtils.appendTwoAndGet(sb, this.endTime, ")");
    }
}
