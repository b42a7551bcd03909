package group.deny.reader.config;

/**
 * A page view that follows the reader config: repaginates and redraws when it changes.
 */
public interface ReaderConfig {
    void onConfigChanged(boolean themeChanged, boolean repaginate, boolean relayout);
}
