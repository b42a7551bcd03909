/*
 * Filled once when the class loads. The array is sized to all AuthType values, so any type not
 * listed reads 0, and the three listed types get 1, 2 and 3.
 */
package com.velnolor.app.ui.settings.account;

import group.deny.snsauth.AuthType;

// Maps AuthType constants to the case numbers used by switches over them
public abstract class AuthTypeSwitchMap {
    public static final int[] $SwitchMap$group$deny$snsauth$AuthType;

    static {
        int[] mapping = new int[AuthType.values().length];
        // Each slot is guarded on its own, so if one constant is absent from the AuthType loaded
        // at run time, the NoSuchFieldError leaves just that slot at 0.
        try {
            mapping[AuthType.AUTH_TYPE_GOOGLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AuthType.AUTH_TYPE_FACEBOOK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AuthType.AUTH_TYPE_LINE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$group$deny$snsauth$AuthType = mapping;
    }
}
