package accessibility;

import android.view.View;

/**
 * An accessibility action on a view; perform returns whether it was carried out.
 */
public interface ViewCommand {
    boolean perform(View view);
}
