/*
 * Builds, once at class load, an int table indexed by EmailState ordinal in which INPUT_EMAIL maps
 * to 1 and every other state stays 0, so a switch over it separates INPUT_EMAIL from all other
 * states.
 */
package com.velnolor.app.ui.settings.email.changeemail;

import com.velnolor.app.ui.settings.email.EmailState;

public abstract class InputEmailSwitchMap {
    public static final int[] $SwitchMap$com$velnolor$app$ui$settings$email$EmailState;

    static {
        // Sized by values().length, so every ordinal has a slot.
        int[] mapping = new int[EmailState.values().length];
        try {
            mapping[EmailState.INPUT_EMAIL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // constant absent from the enum at runtime
        }
        $SwitchMap$com$velnolor$app$ui$settings$email$EmailState = mapping;
    }
}
