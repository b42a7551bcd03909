/*
 * Immutable record of an int eventId and three non-null strings, with field-wise equality, a hash
 * over the same four fields and a name=value toString.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import app.util.DataClassHelpers;

public final class InviteEventData {
    public final int eventId;
    public final String eventName;
    public final String eventDesc;
    public final String eventImg;

    public InviteEventData(int eventId, String eventName, String eventDesc, String eventImg) {
        // Each string is checked before any assignment, so a null argument throws and no instance
        // is made.
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(eventDesc, "eventDesc");
        Intrinsics.checkNotNullParameter(eventImg, "eventImg");
        this.eventId = eventId;
        this.eventName = eventName;
        this.eventDesc = eventDesc;
        this.eventImg = eventImg;
    }

    @Override
    public final boolean equals(Object other) {
        boolean areEqual;
        // Returns true for the same reference, false for any other type, and false at the first
        // field that differs in declaration order.
        if (this != other) {
            if (other instanceof InviteEventData) {
                if (this.eventId != ((InviteEventData) other).eventId) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.eventName, ((InviteEventData) other).eventName)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.eventDesc, ((InviteEventData) other).eventDesc)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.eventImg, ((InviteEventData) other).eventImg)) {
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
        // eventId * 31 seeds the chain, so eventId 3 starts at 93; eventName and then eventDesc go
        // through the helper, and eventImg's hash is added last with no final multiply.
        return this.eventImg.hashCode() + DataClassHelpers.hashStringSeeded(this.eventDesc, DataClassHelpers.hashStringSeeded(this.eventName, this.eventId * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("InviteEventData(eventId=");
        sb.append(this.eventId);
        sb.append(", eventName=");
        sb.append(this.eventName);
        sb.append(", eventDesc=");
        sb.append(this.eventDesc);
        sb.append(", eventImg=");
        return DataClassHelpers.appendStringAndClose(sb, this.eventImg, ")");
    }
}
