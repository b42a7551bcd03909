package com.velnolor.app.ui.settings.email.changeemail;

import com.velnolor.app.ui.settings.email.EmailState;

public abstract class EmailStateSwitchMap {
    public static final int[] $SwitchMap$com$velnolor$app$ui$settings$email$EmailState;

    static {
        // Indexed by ordinal. Unmapped constants stay 0 and match no case.
        int[] mapping = new int[EmailState.values().length];
        try {
            mapping[EmailState.INPUT_EMAIL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // constant absent from the enum at runtime
        }
        // A separate try means a missing INPUT_EMAIL does not stop VERIFY_CODE from being mapped.
        try {
            mapping[EmailState.VERIFY_CODE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            // constant absent from the enum at runtime
        }
        $SwitchMap$com$velnolor$app$ui$settings$email$EmailState = mapping;
    }
}
