/*
 * Result of a successful sign-in: a map of the provider's data and the provider. An example is the
 * single "token" entry that FacebookResultHandler puts in.
 */
package group.deny.snsauth;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class Succeed extends AuthResult {

    public final Map token;

    public final AuthType authType;

    public Succeed(Map token, AuthType authType) {
        super();
        Intrinsics.checkNotNullParameter(authType, "authType");
        this.token = token;
        this.authType = authType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Succeed)) {
            return false;
        }
        Succeed succeed = (Succeed) obj;
        // areEqual compares the maps by content and accepts null, so two null maps count as equal.
        if (!Intrinsics.areEqual(this.token, succeed.token)) {
            return false;
        }
        return authType == succeed.authType;
    }

    @Override
    public final int hashCode() {
        // A null map counts as 0, so the hash is then just the enum's hash.
        return authType.hashCode() + ((this.token == null ? 0 : this.token.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return "Succeed(token=" + this.token + ", authType=" + authType + ")";
    }
}
