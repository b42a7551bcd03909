/*
 * Immutable value holding an auth token with its expiration and creation timestamps, compared,
 * hashed and printed over all three fields.
 */
package installations.registration;

public final class InstallationTokenResult {
    public final String token;
    public final long tokenExpirationTimestamp;
    public final long tokenCreationTimestamp;

    public InstallationTokenResult(String token, long tokenExpirationTimestamp, long tokenCreationTimestamp) {
        super();
        this.token = token;
        this.tokenExpirationTimestamp = tokenExpirationTimestamp;
        this.tokenCreationTimestamp = tokenCreationTimestamp;
    }

    @Override
    public boolean equals(Object obj) {
        boolean z = true;
        if(obj == this) {
            return true;
        }
        if(!(obj instanceof InstallationTokenResult)) {
            return false;
        }
        // Equal only when the tokens match by equals and both timestamps are identical. The token
        // must not be null, since both equals and hashCode call methods on it.
        boolean equal = !this.token.equals(((InstallationTokenResult)obj).token) || this.tokenExpirationTimestamp != ((InstallationTokenResult)obj).tokenExpirationTimestamp || this.tokenCreationTimestamp != ((InstallationTokenResult)obj).tokenCreationTimestamp ? false : z;
        return equal;
    }

    @Override
    public int hashCode() {
        // Mixes the fields with the multiplier 0xF4243 (1000003), folding each long into an int by
        // XORing its high 32 bits onto its low 32 bits.
        return ((((this.token.hashCode() ^ 0xF4243) * 0xF4243) ^ ((int)(this.tokenExpirationTimestamp ^ this.tokenExpirationTimestamp >>> 0x20))) * 0xF4243) ^ ((int)(this.tokenCreationTimestamp ^ this.tokenCreationTimestamp >>> 0x20));
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("InstallationTokenResult{token=");
        builder.append(this.token);
        builder.append(", tokenExpirationTimestamp=");
        builder.append(this.tokenExpirationTimestamp);
        builder.append(", tokenCreationTimestamp=");
        return util.ObjectUtils.appendTwoAndGet(builder, this.tokenCreationTimestamp, "}");
    }
}
