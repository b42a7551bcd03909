package app.framework.common.ui.reader_group.widgets;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * A fading band cut to the page background: the start colour at the bottom edge, fading to the end
 * colour at the top, so the text above it fades into the page.
 */
public class TailorView extends View {
    public TailorView(Context context) {
        this(context, null);
    }

    public TailorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGradientColors(int colorStart, int colorEnd) {
        setBackground(new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                new int[]{colorStart, colorEnd}));
    }
}
