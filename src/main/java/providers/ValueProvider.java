package providers;

/**
 * Hands out a value that is made or looked up on request.
 */
public interface ValueProvider {
    Object provide();
}
