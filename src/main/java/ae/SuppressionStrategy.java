package ae;

/** The strategy SuppressionHolder shares; it holds the mode it was built with. */
public final class SuppressionStrategy {
    public final int mode;

    public SuppressionStrategy(int mode) {
        this.mode = mode;
    }
}
