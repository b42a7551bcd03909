package res;

import com.velnolor.app.R;

/**
 * The drawables of the app's R.drawable that the banner uses.
 */
public final class DrawableResources {
    public static final int bg_banner_mask = R.drawable.bg_banner_mask;

    private DrawableResources() {
    }
}
