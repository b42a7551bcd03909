package com.velnolor.app.ui.settings.email.bindemail;

import com.velnolor.app.ui.settings.email.EmailState;

/** Maps EmailState to a case index; only INPUT_EMAIL has a case. */
public abstract class InputEmailStateSwitchMap {
    public static final int[] $SwitchMap$com$velnolor$app$ui$settings$email$EmailState;

    static {
        // Every state except INPUT_EMAIL keeps 0. A missing constant is skipped rather than
        // failing class loading.
        int[] is = new int[EmailState.values().length];
        try {
            is[EmailState.INPUT_EMAIL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$velnolor$app$ui$settings$email$EmailState = is;
    }
}
