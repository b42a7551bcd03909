package overlay;

/** Told when a reader layer has been shown, with its content view in place. */
public interface LayerCallback {
    void onShow(ReaderLayer layer);
}
