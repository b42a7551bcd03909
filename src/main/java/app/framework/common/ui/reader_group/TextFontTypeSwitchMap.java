/*
 * Maps TextFontType ordinals to switch case numbers: LATO to 1, LIBRE to 2, and every other
 * constant stays at 0. Each entry is guarded, so a constant missing at runtime also stays at 0.
 */
package app.framework.common.ui.reader_group;

import com.velnolor.app.ui.reader.TextFontType;

public abstract class TextFontTypeSwitchMap {
    public static final int[] $SwitchMap$com$velnolor$app$ui$reader$TextFontType;

    static {
        int[] mapping = new int[TextFontType.values().length];
        try {
            mapping[TextFontType.LATO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // constant missing at runtime
        }
        try {
            mapping[TextFontType.LIBRE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            // constant missing at runtime
        }
        $SwitchMap$com$velnolor$app$ui$reader$TextFontType = mapping;
    }
}
