package hashing;

/** One step of a data class hash code over a text field. */
public final class HashCodes {
    private HashCodes() {
    }

    /** (hash + value's hash) * multiplier, so the next field adds to it. */
    public static int combine(String value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }
}
