package app.model;

import java.util.List;
import util.ObjectUtils;

/**
 * There is no equals or hashCode override. Two notices with identical fields are equal only if
 * they are the same instance.
 */
public final class FinishNotice {
    public final long timestamp;
    public final String message;
    public final boolean isRead;
    public final List<Integer> finishIds;

    public FinishNotice(long timestamp, String message, boolean isRead, List<Integer> finishIds) {
        ObjectUtils.requireParameterNotNull(message, "message");
        ObjectUtils.requireParameterNotNull(finishIds, "finishIds");
        this.timestamp = timestamp;
        this.message = message;
        this.isRead = isRead;
        this.finishIds = finishIds;
    }
}
