/*
 * Shares one SuppressionStrategy, created with argument 0 when the class loads.
 */
package suppressed;

import ae.SuppressionStrategy;

public abstract class SuppressionHolder {
    public static final SuppressionStrategy strategy = new SuppressionStrategy(0);
}
