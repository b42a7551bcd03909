package app.book.db;

/**
 * Holds the provider a store was given (the comment store's context binding).
 */
public final class ProviderHolder {
    public Object provider;
}
