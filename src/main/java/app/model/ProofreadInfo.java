/*
 * Holds one record in three non-null Strings, five ints and a long. equals compares all nine
 * fields, hashCode folds the same nine in the same order, and toString prints them.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class ProofreadInfo {
    /**
     * This is a long, so hashCode folds its two 32-bit halves together instead of casting it down.
     */
    public final long createTime;
    public final int id;
    public final int isVote;
    public final String proofreadContent;
    public final int status;
    public final String userAvatar;
    public final int userId;
    public final String userNick;
    public final int voteNum;

    /**
     * Only proofreadContent, userAvatar and userNick are checked, and each throws, naming the
     * parameter, before any field is set.
     */
    public ProofreadInfo(long createTime, int id, int isVote, String proofreadContent, int status, String userAvatar, int userId, String userNick, int voteNum) {
        Intrinsics.checkNotNullParameter(proofreadContent, "proofreadContent");
        Intrinsics.checkNotNullParameter(userAvatar, "userAvatar");
        Intrinsics.checkNotNullParameter(userNick, "userNick");
        this.createTime = createTime;
        this.id = id;
        this.isVote = isVote;
        this.proofreadContent = proofreadContent;
        this.status = status;
        this.userAvatar = userAvatar;
        this.userId = userId;
        this.userNick = userNick;
        this.voteNum = voteNum;
    }

    public boolean equals(Object other) {
        // Compares the long createTime first, then the ints and Strings in declaration order, and
        // returns false at the first mismatch. A null argument or one of another type returns
        // false through instanceof.
        if (this != other) {
            if (other instanceof ProofreadInfo) {
                if (this.createTime == ((ProofreadInfo) other).createTime) {
                    if (this.id == ((ProofreadInfo) other).id) {
                        if (this.isVote == ((ProofreadInfo) other).isVote) {
                            if (Intrinsics.areEqual(this.proofreadContent, ((ProofreadInfo) other).proofreadContent)) {
                                if (this.status == ((ProofreadInfo) other).status) {
                                    if (Intrinsics.areEqual(this.userAvatar, ((ProofreadInfo) other).userAvatar)) {
                                        if (this.userId == ((ProofreadInfo) other).userId) {
                                            if (Intrinsics.areEqual(this.userNick, ((ProofreadInfo) other).userNick)) {
                                                if (this.voteNum == ((ProofreadInfo) other).voteNum) {
                                                    return true;
                                                }
                                                return false;
                                            }
                                            return false;
                                        }
                                        return false;
                                    }
                                    return false;
                                }
                                return false;
                            }
                            return false;
                        }
                        return false;
                    }
                    return false;
                }
                return false;
            }
            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        // Reduces createTime to (int)(createTime ^ (createTime >>> 32)), the same value as
        // Long.hashCode. Example: 4294967296 (2^32) shifted right by 32 is 1, the XOR is 2^32 + 1,
        // and the int cast keeps 1. The fold then multiplies by 31 and adds id, isVote and the
        // remaining fields, wrapping on overflow.
        long createTime = this.createTime;
        return (((((((((int) (createTime ^ (createTime >>> 32))) * 31 + this.id) * 31 + this.isVote) * 31 + this.proofreadContent.hashCode()) * 31 + this.status) * 31 + this.userAvatar.hashCode()) * 31 + this.userId) * 31 + this.userNick.hashCode()) * 31 + this.voteNum;
    }

    public String toString() {
        // Fields appear in declaration order, with Strings unquoted.
        return (new StringBuilder("ProofreadInfo(createTime="))
                .append(this.createTime)
                .append(", id=")
                .append(this.id)
                .append(", isVote=")
                .append(this.isVote)
                .append(", proofreadContent=")
                .append(this.proofreadContent)
                .append(", status=")
                .append(this.status)
                .append(", userAvatar=")
                .append(this.userAvatar)
                .append(", userId=")
                .append(this.userId)
                .append(", userNick=")
                .append(this.userNick)
                .append(", voteNum=")
                .append(this.voteNum)
                .append(")")
                .toString();
    }
}
