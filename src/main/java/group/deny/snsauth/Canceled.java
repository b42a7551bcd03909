/*
 * Result posted when a sign-in is cancelled or cannot start, carrying an error code and the
 * provider. Two instances are equal when both values match.
 */
package group.deny.snsauth;

import kotlin.jvm.internal.Intrinsics;

public final class Canceled extends AuthResult {

    public final int errorCode;

    public final AuthType authType;

    public Canceled(int i, AuthType authType) {
        super();
        Intrinsics.checkNotNullParameter(authType, "authType");
        this.errorCode = i;
        this.authType = authType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Canceled)) {
            return false;
        }
        Canceled canceled = (Canceled) obj;
        if (this.errorCode != canceled.errorCode) {
            return false;
        }
        return authType == canceled.authType;
    }

    @Override
    public final int hashCode() {
        // The enum's hash plus 31 times the code: for code 1001 the code adds 31031. Enum hashes
        // come from identity, so the sum can differ between runs.
        return authType.hashCode() + (errorCode * 31);
    }

    @Override
    public final String toString() {
        return "Canceled(errorCode=" + errorCode + ", authType=" + authType + ")";
    }
}
