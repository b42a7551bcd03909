// Stand-in for AnyLayer (per.goweii.anylayer.Align): only the alignment values the app names, for
// placing a popup layer against its target view.
package per.goweii.anylayer;

public final class Align {
    private Align() {
    }

    /** Which axis the popup is placed along, relative to its target. */
    public enum Direction {
        VERTICAL
    }

    public enum Horizontal {
        CENTER
    }

    public enum Vertical {
        ABOVE
    }
}
