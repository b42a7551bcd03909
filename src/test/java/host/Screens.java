package host;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the job tests read off a screen: its fragments and the texts it shows. */
public final class Screens {
    private Screens() {
    }

    /** Runs the main looper's queued and delayed work (timers of a few seconds) and other threads'. */
    public static void settle() {
        for (int i = 0; i < 10; i++) {
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    /** The first fragment of the type, searched depth first through child fragment managers. */
    public static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    /** Every text shown under the view (visible views only), in layout order. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    /**
     * Taps the view as a user would: it must be shown, have a size and lie on its window's screen
     * (performClick alone passes on a control that nobody can see).
     */
    public static void tap(View v) {
        String name = v.getId() == View.NO_ID ? v.getClass().getSimpleName() : v.getResources().getResourceEntryName(v.getId());
        assertTrue(name + " is not shown", v.isShown());
        assertTrue(name + " has no size (" + v.getWidth() + "x" + v.getHeight() + ")", v.getWidth() > 0 && v.getHeight() > 0);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        View root = v.getRootView();
        assertTrue(name + " lies off the screen at " + at[0] + "," + at[1],
                new Rect(0, 0, root.getWidth(), root.getHeight()).intersects(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight()));
        v.performClick();
    }

    /** Taps the toolbar's navigation button (its back arrow), which must be there. */
    public static void tapBack(ViewGroup toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) { tap(toolbar.getChildAt(i)); return; }
        org.junit.Assert.fail("the toolbar has no back arrow");
    }

    /**
     * Every text shown under root must be readable on what is drawn behind it: the text colour against
     * the first solid colour found on the view itself or its parents up to the window's background, or
     * on a solid image drawn under one of them (an earlier sibling ImageView covering it); a translucent
     * one is laid over what lies behind it (contrast at least 3:1); a text with no background at all
     * (a transparent window) fails.
     */
    public static void assertReadable(View root) {
        if (!root.isShown()) return;
        if (root instanceof TextView && ((TextView) root).getText().length() > 0) {
            TextView text = (TextView) root;
            String name = text.getId() == View.NO_ID ? "\"" + text.getText() + "\"" : text.getResources().getResourceEntryName(text.getId());
            Integer behind = null;
            for (View v = text; v != null && (behind == null || android.graphics.Color.alpha(behind) < 255); v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                for (Integer color : new Integer[] {solidColor(v), imageUnder(v)}) {
                    if (color != null && (behind == null || android.graphics.Color.alpha(behind) < 255)) behind = behind == null ? color : over(behind, color);
                }
            }
            assertTrue(name + " has no background behind it", behind != null);
            int fg = over(text.getCurrentTextColor(), behind);
            double a = luminance(fg) + 0.05, b = luminance(behind) + 0.05;
            assertTrue(String.format("%s: text #%08x on #%08x can't be read", name, text.getCurrentTextColor(), behind),
                    Math.max(a, b) / Math.min(a, b) >= 3);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) assertReadable(((ViewGroup) root).getChildAt(i));
        }
    }

    private static Integer solidColor(View v) {
        android.content.res.ColorStateList tint = v instanceof com.google.android.material.button.MaterialButton
                ? ((com.google.android.material.button.MaterialButton) v).getBackgroundTintList() : null;
        Integer color = tint != null ? Integer.valueOf(tint.getColorForState(v.getDrawableState(), tint.getDefaultColor())) : solidColor(v.getBackground());
        return color == null || android.graphics.Color.alpha(color) == 0 ? null : color;
    }

    /** The solid colour of an image drawn first under v (an earlier shown sibling ImageView covering it), or null. */
    private static Integer imageUnder(View v) {
        ViewGroup p = v.getParent() instanceof ViewGroup ? (ViewGroup) v.getParent() : null;
        for (int i = p == null ? -1 : p.indexOfChild(v) - 1; i >= 0; i--) {
            View s = p.getChildAt(i);
            Integer color = s instanceof android.widget.ImageView && s.isShown() && s.getLeft() <= v.getLeft() && s.getTop() <= v.getTop()
                    && s.getRight() >= v.getRight() && s.getBottom() >= v.getBottom() ? solidColor(((android.widget.ImageView) s).getDrawable()) : null;
            if (color != null && android.graphics.Color.alpha(color) != 0) return color;
        }
        return null;
    }

    /** A plain colour or solid shape's colour (a state list's current one), or null. */
    private static Integer solidColor(android.graphics.drawable.Drawable d) {
        if (d instanceof android.graphics.drawable.DrawableContainer) d = d.getCurrent();
        return d instanceof android.graphics.drawable.ColorDrawable ? Integer.valueOf(((android.graphics.drawable.ColorDrawable) d).getColor())
                : d instanceof android.graphics.drawable.GradientDrawable && ((android.graphics.drawable.GradientDrawable) d).getColor() != null
                ? Integer.valueOf(((android.graphics.drawable.GradientDrawable) d).getColor().getDefaultColor()) : null;
    }

    private static int over(int fg, int bg) {
        float a = android.graphics.Color.alpha(fg) / 255f;
        return android.graphics.Color.rgb(Math.round(android.graphics.Color.red(fg) * a + android.graphics.Color.red(bg) * (1 - a)),
                Math.round(android.graphics.Color.green(fg) * a + android.graphics.Color.green(bg) * (1 - a)),
                Math.round(android.graphics.Color.blue(fg) * a + android.graphics.Color.blue(bg) * (1 - a)));
    }

    private static double luminance(int color) {
        double[] c = {android.graphics.Color.red(color) / 255.0, android.graphics.Color.green(color) / 255.0, android.graphics.Color.blue(color) / 255.0};
        for (int i = 0; i < 3; i++) c[i] = c[i] <= 0.03928 ? c[i] / 12.92 : Math.pow((c[i] + 0.055) / 1.055, 2.4);
        return 0.2126 * c[0] + 0.7152 * c[1] + 0.0722 * c[2];
    }
}
