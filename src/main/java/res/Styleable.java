package res;

import com.velnolor.app.R;

/**
 * The FolderTextView attributes of the app's R.styleable, under the name the view reads them by.
 */
public final class Styleable {
    public static final int[] FolderTextView = R.styleable.FolderTextView;

    /** MaxScrollView's attribute: maxHeight at index 0. */
    public static final int[] MaxScrollView = R.styleable.MaxScrollView;

    private Styleable() {
    }
}
