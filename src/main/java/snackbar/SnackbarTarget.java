package snackbar;

/**
 * How SnackbarManager reaches a bar: callback is the bar itself, posted to the bar's UI handler
 * to be shown (message 0) or dismissed (message 1).
 */
public final class SnackbarTarget {
    public final Object callback;

    public SnackbarTarget(Object callback) {
        this.callback = callback;
    }
}
