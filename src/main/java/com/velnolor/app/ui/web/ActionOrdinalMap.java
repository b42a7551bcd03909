/*
 * Builds a table indexed by Action ordinal that gives 1 to 4 for REFRESH, BACK, FORWARD and
 * REPORT.
 */
package com.velnolor.app.ui.web;

// Maps Action ordinals to switch case labels.
public abstract class ActionOrdinalMap {
    public static final int[] $SwitchMap$com$velnolor$app$ui$web$Action;

    static {
        // The array is sized from the current constants. Each store is guarded, so a missing
        // constant leaves its slot at 0 instead of failing class initialisation.
        int[] iArr = new int[Action.values().length];
        try {
            iArr[Action.REFRESH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[Action.BACK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[Action.FORWARD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[Action.REPORT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$velnolor$app$ui$web$Action = iArr;
    }
}
