/*
 * Static table indexed by MenuItem$Source ordinal, in which Raw maps to 1, Assets maps to 2, and
 * any other constant stays 0.
 */
package ui.menu;

import com.velnolor.app.widgets.bottomnavigation.MenuItem$Source;

// Maps MenuItem$Source ordinals to switch case indices.
public abstract class BottomNavMappings {
    public static final int[] $SwitchMap$com$velnolor$app$widgets$bottomnavigation$MenuItem$Source;

    static {
        int[] ordinals = new int[MenuItem$Source.values().length];
        try {
            // Swallowing NoSuchFieldError lets an absent constant leave its slot at 0 instead of
            // failing class initialization.
            ordinals[MenuItem$Source.Raw.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MenuItem$Source.Assets.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$velnolor$app$widgets$bottomnavigation$MenuItem$Source = ordinals;
    }
}
