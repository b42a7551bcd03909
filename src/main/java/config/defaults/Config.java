package config.defaults;

/** The configuration DefaultConfig shares; it holds the code it was built with. */
public final class Config {
    public final int code;

    public Config(int code) {
        this.code = code;
    }
}
