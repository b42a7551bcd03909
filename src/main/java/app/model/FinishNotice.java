/*
 * Immutable holder of a timestamp, a message, a read flag and a list of Integer ids.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class FinishNotice {
    public final long timestamp;
    public final String message;
    public final boolean isRead;
    public final List<Integer> finishIds;

    /**
     * With no equals or hashCode override, two instances are equal only when they are the same
     * object; the id list is stored by reference.
     */
    public FinishNotice(long timestamp, String message, boolean isRead, List<Integer> finishIds) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(finishIds, "finishIds");
        this.timestamp = timestamp;
        this.message = message;
        this.isRead = isRead;
        this.finishIds = finishIds;
    }
}
