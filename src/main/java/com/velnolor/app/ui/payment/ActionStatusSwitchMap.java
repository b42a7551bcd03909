/*
 * Maps each ActionStatus constant's ordinal to a fixed case number so a switch can branch on it:
 * SUCCESS 1, USER_CANCEL 2, NOT_LOGIN 3, PRODUCT_OWNED 4, and any other constant 0.
 */
package com.velnolor.app.ui.payment;

import group.deny.platform_api.payment.model.ActionStatus;

public abstract class ActionStatusSwitchMap {
    public static final int[] $SwitchMap$group$deny$platform_api$payment$model$ActionStatus;

    static {
        int[] ordinals = new int[ActionStatus.values().length];
        // Each entry sits in its own try, so a constant missing from the runtime enum leaves its
        // slot at 0 instead of failing class setup.
        try {
            ordinals[ActionStatus.SUCCESS.ordinal()] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            ordinals[ActionStatus.USER_CANCEL.ordinal()] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            ordinals[ActionStatus.NOT_LOGIN.ordinal()] = 3;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            ordinals[ActionStatus.PRODUCT_OWNED.ordinal()] = 4;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        $SwitchMap$group$deny$platform_api$payment$model$ActionStatus = ordinals;
    }
}
