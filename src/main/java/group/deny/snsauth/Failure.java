/*
 * Result for a failed sign-in, holding an error code and the provider. Equality, hash and text
 * form depend on exactly these two values.
 */
package group.deny.snsauth;

import kotlin.jvm.internal.Intrinsics;

public final class Failure extends AuthResult {

    public final int errorCode;

    public final AuthType authType;

    public Failure(int i, AuthType authType) {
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
        if (!(obj instanceof Failure)) {
            return false;
        }
        Failure failure = (Failure) obj;
        if (this.errorCode != failure.errorCode) {
            return false;
        }
        return authType == failure.authType;
    }

    @Override
    public final int hashCode() {
        // Code 12501 adds 387531 to the enum's hash. Because enum hashes come from identity, the
        // sum can differ between runs.
        return authType.hashCode() + (errorCode * 31);
    }

    @Override
    public final String toString() {
        return "Failure(errorCode=" + errorCode + ", authType=" + authType + ")";
    }
}
