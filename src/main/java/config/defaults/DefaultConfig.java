/*
 * Holds one shared Config instance, constructed with the argument 19.
 */
package config.defaults;

public abstract class DefaultConfig {
    public static final Config DEFAULT_INSTANCE = new Config(19);
}
