/*
 * Builds a table once, at class load, that gives the case number for each State ordinal: 1, 2 and
 * 3 for LOADING, SUCCESS and ERROR.
 */
package com.velnolor.app.ui.home;

import com.elritix.domain.model.State;

// Maps State ordinals to the case numbers used by switch statements.
public abstract class HomeStateSwitchMap {
    public static final int[] $SwitchMap$com$elritix$domain$model$State;

    static {
        int[] caseNumbers = new int[State.values().length];
        // Every other State keeps 0 and falls to a switch's default. Each entry has its own try,
        // so a missing constant leaves only its own entry at 0.
        try {
            caseNumbers[State.LOADING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            caseNumbers[State.SUCCESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            caseNumbers[State.ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$elritix$domain$model$State = caseNumbers;
    }
}
