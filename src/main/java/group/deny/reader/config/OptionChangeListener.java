package group.deny.reader.config;

/**
 * Told when the reader options change, with what kind of change it was.
 */
public interface OptionChangeListener {
    void onOptionChanged(boolean themeChanged, boolean fontChanged, boolean layoutChanged);
}
