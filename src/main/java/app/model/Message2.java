/*
 * Carries a server reply: a code, a desc text, a message and a reward value. The two-argument
 * constructor fills message with an empty string and rewardValue with 0, then calls the
 * four-argument one, so both paths run the same null checks. equals and hashCode use all four
 * fields.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import util.ObjectUtils;

/**
 *
 * 消息
 */
public final class Message2 {

    public final int code ;
    public final String desc ;
    public final String message ;
    public final int rewardValue ;

    public Message2(int code, String desc) {
        this(code, desc, "", 0);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Message2)) return false;
        Message2 message2 = (Message2) o;
        if (code != message2.code) return false;
        if (!Intrinsics.areEqual(desc, message2.desc)) return false;
        if (!Intrinsics.areEqual(message, message2.message)) return false;
        if (rewardValue != message2.rewardValue) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // desc is folded onto code*31, message is folded onto that result, and rewardValue is
        // added last with no multiply.
        return ObjectUtils.hashStringSeeded(message, ObjectUtils.hashStringSeeded(desc, code * 31, 31), 31) + rewardValue;
    }

    @Override
    public final String toString() {
        // The text opens with "Message(" rather than the class name, so searches in logs must use
        // that label.
        return new StringBuilder("Message(code=").append(code).append(", desc=").append(desc).append(", message=").append(message).append(", rewardValue=").append(rewardValue).append(")").toString();
    }

    public Message2(int code, String desc, String message, int rewardValue) {
        Intrinsics.checkNotNullParameter(desc, "desc");
        Intrinsics.checkNotNullParameter(message, "message");
        this.code = code;
        this.desc = desc;
        this.message = message;
        this.rewardValue = rewardValue;
    }

    // code and desc under the names the change-email screen reads an error by.
    public final int getErrorCode() {
        return code;
    }

    public final String getErrorDesc() {
        return desc;
    }
}
