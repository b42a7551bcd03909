/*
 * Immutable value record of ten public final fields with value semantics: the constructor rejects
 * null for the four String fields, equals compares every field in declaration order, hashCode
 * combines the same fields into one int, and toString prints them all as name=value pairs. Because
 * equals and hashCode read the same fields, two instances built from equal arguments behave as one
 * key in hash-based collections.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import app.util.DataClassHelpers;

public final class ActAll {
    public final int eventId;
    public final String eventName;
    public final String eventDesc;
    public final long activeTime;
    public final long expiryTime;
    public final int eventStatus;
    public final int fireStatus;
    public final String url;
    public final boolean isNeedLogin;
    public final String image;

    public ActAll(int eventId, String eventName, String eventDesc, long activeTime, long expiryTime, int eventStatus, int fireStatus, String url, boolean isNeedLogin, String image) {
        // Every check runs before any field is assigned, so a null string throws and no partly
        // filled instance is produced; the int, long and boolean fields cannot be null and need no
        // check.
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(eventDesc, "eventDesc");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(image, "image");
        this.eventId = eventId;
        this.eventName = eventName;
        this.eventDesc = eventDesc;
        this.activeTime = activeTime;
        this.expiryTime = expiryTime;
        this.eventStatus = eventStatus;
        this.fireStatus = fireStatus;
        this.url = url;
        this.isNeedLogin = isNeedLogin;
        this.image = image;
    }

    @Override
    public final boolean equals(Object other) {
        boolean areEqual;
        // The same reference returns true at once; null or an object of another type fails the
        // instanceof test and returns false, so equals never throws on such input.
        if (this != other) {
            if (other instanceof ActAll) {
                // Fields are compared in declaration order and the first mismatch returns false;
                // primitives use != and strings go through Intrinsics.areEqual, a null-tolerant
                // equals.
                if (this.eventId != ((ActAll) other).eventId) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.eventName, ((ActAll) other).eventName)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.eventDesc, ((ActAll) other).eventDesc)) {
                    return false;
                }
                if (this.activeTime != ((ActAll) other).activeTime) {
                    return false;
                }
                if (this.expiryTime != ((ActAll) other).expiryTime) {
                    return false;
                }
                if (this.eventStatus != ((ActAll) other).eventStatus) {
                    return false;
                }
                if (this.fireStatus != ((ActAll) other).fireStatus) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.url, ((ActAll) other).url)) {
                    return false;
                }
                if (this.isNeedLogin != ((ActAll) other).isNeedLogin) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.image, ((ActAll) other).image)) {
                    return false;
                }
            } else {
                areEqual = false;
                return areEqual;
            }
        }
        areEqual = true;
        return areEqual;
    }

    @Override
    public final int hashCode() {
        // Fields enter in declaration order from eventId to image, with the running value
        // multiplied by 31 between steps and image's hash added last. Each long adds
        // Long.hashCode, which XORs its upper and lower 32 bits, so an activeTime of 4294967296
        // adds 1. The boolean adds 1231 for true or 1237 for false, the values Boolean.hashCode
        // uses.
        return this.image.hashCode() + ((DataClassHelpers.hashStringSeeded(this.url, (((((((DataClassHelpers.hashStringSeeded(this.eventDesc, DataClassHelpers.hashStringSeeded(this.eventName, this.eventId * 31, 31), 31) + Long.valueOf(this.activeTime).hashCode()) * 31) + Long.valueOf(this.expiryTime).hashCode()) * 31) + this.eventStatus) * 31) + this.fireStatus) * 31, 31) + (this.isNeedLogin ? 1231 : 1237)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Gives ActAll(eventId=7, eventName=..., image=...); the helper appends the last field and
        // the closing parenthesis.
        sb.append("ActAll(eventId=");
        sb.append(this.eventId);
        sb.append(", eventName=");
        sb.append(this.eventName);
        sb.append(", eventDesc=");
        sb.append(this.eventDesc);
        sb.append(", activeTime=");
        sb.append(this.activeTime);
        sb.append(", expiryTime=");
        sb.append(this.expiryTime);
        sb.append(", eventStatus=");
        sb.append(this.eventStatus);
        sb.append(", fireStatus=");
        sb.append(this.fireStatus);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(", isNeedLogin=");
        sb.append(this.isNeedLogin);
        sb.append(", image=");
        return DataClassHelpers.appendStringAndClose(sb, this.image, ")");
    }
}
