package highlight;

import android.view.View;

import java.util.ArrayList;

/**
 * What a guide highlights: the view, the constraints that place the tip around it, and the
 * callback of a list the view lies in.
 */
public final class HighlightOptions {
    public final ArrayList constraints = new ArrayList();
    public View highLightView;
    public Object recyclerCallback;
}
