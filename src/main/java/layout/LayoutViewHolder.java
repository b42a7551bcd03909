package layout;

/**
 * Listener of a SegmentSeekBar, told the step the user moved it to (1..progressMax). By default it
 * does nothing.
 */
public abstract class LayoutViewHolder {
    public void onProgressChanged(int progress) {
    }
}
