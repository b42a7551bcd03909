/*
 * Builds a lookup from each TextFontType ordinal to a case number: LATO gives 1, LIBRE gives 2,
 * and every other constant keeps 0. A NoSuchFieldError for either constant is swallowed, which
 * leaves that slot at 0.
 */
package com.velnolor.app.ui.reader;

/** Maps TextFontType ordinals to switch case indices. */
public abstract class FontTypeSwitchMap {
    public static final int[] $SwitchMap$com$velnolor$app$ui$reader$TextFontType;

    static {
        int[] iArr = new int[TextFontType.values().length];
        try {
            iArr[TextFontType.LATO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[TextFontType.LIBRE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$velnolor$app$ui$reader$TextFontType = iArr;
    }
}
