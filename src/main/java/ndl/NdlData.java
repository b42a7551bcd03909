/*
 * Immutable value holding an ndpid string, an integer relation status and a deep link, with
 * equality, hashing and a text form that each cover all three fields.
 */
package ndl;

import androidx.annotation.NonNull;

import java.util.Objects;

public final class NdlData {

    @NonNull
    public final String ndpid;
    public final int relationStatus;

    @NonNull
    public final String deepLink;

    public NdlData(@NonNull String ndpid, int relationStatus, @NonNull String deepLink) {
        this.ndpid = ndpid;
        this.relationStatus = relationStatus;
        this.deepLink = deepLink;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof NdlData)) {
            return false;
        } else {
            NdlData data = (NdlData) other;
            if (!Objects.equals(this.ndpid, data.ndpid)) {
                return false;
            }

            if (this.relationStatus != data.relationStatus) {
                return false;
            }

            return (Objects.equals(this.deepLink, data.deepLink));
        }
    }

    @Override
    public final int hashCode() {
        // Combines the fields with multiplier 31 in int arithmetic that may wrap; for example,
        // string hashes 1 and 3 with status 2 give (1*31+2)*31+3 = 1026.
        int result = this.ndpid.hashCode();
        return (result * 31 + this.relationStatus) * 31 + this.deepLink.hashCode();
    }

    @NonNull
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // Labels use snake_case, e.g. NdlData(ndpid=a, relation_status=2, deep_link=b).
        return builder.append("NdlData(ndpid=").append(this.ndpid).append(", relation_status=").append(this.relationStatus).append(", deep_link=").append(this.deepLink).append(")").toString();
    }
}
