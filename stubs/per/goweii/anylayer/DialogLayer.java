// Stand-in for AnyLayer (per.goweii.anylayer.DialogLayer): only its AnimStyle value the app names
// (how a layer comes in and goes out).
package per.goweii.anylayer;

public final class DialogLayer {
    private DialogLayer() {
    }

    public enum AnimStyle {
        ALPHA
    }
}
