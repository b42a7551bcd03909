package fontcallback;

import android.graphics.Typeface;

/**
 * Told the typeface once it is loaded, to apply it.
 */
public interface FontApplier {
    void applyFont(Typeface typeface);
}
