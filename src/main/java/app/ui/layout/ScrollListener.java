package app.ui.layout;

/**
 * What a CustomNestScrollView reports its scrolling to. The view reads the owning screen from the
 * listener itself (MineFragmentListener), so the type declares no methods.
 */
public interface ScrollListener {
}
