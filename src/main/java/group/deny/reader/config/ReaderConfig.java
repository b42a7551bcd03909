package group.deny.reader.config;

/**
 * A page view that follows the reader config: repaginates and redraws when it changes.
 */
public interface ReaderConfig {
    void onConfigChanged(boolean repaginate, boolean redraw, boolean resetBattery);
}
