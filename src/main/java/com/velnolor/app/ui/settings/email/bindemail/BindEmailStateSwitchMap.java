/*
 * Built once at class load, an array indexed by EmailState ordinal holds 1 for INPUT_EMAIL, 2 for
 * VERIFY_CODE, 3 for SET_PWD and 0 for any other constant, which StateObserver ignores. A catch of
 * NoSuchFieldError leaves a missing constant's slot at 0.
 */
package com.velnolor.app.ui.settings.email.bindemail;

import com.velnolor.app.ui.settings.email.EmailState;

/** Maps each EmailState to the case index used by the bind-email state observer. */
public abstract class BindEmailStateSwitchMap {
    public static final int[] $SwitchMap$com$velnolor$app$ui$settings$email$EmailState;

    static {
        int[] is = new int[EmailState.values().length];
        try {
            is[EmailState.INPUT_EMAIL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[EmailState.VERIFY_CODE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[EmailState.SET_PWD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$velnolor$app$ui$settings$email$EmailState = is;
    }
}
