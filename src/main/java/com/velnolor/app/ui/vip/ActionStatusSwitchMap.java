/*
 * Builds a lookup from ActionStatus ordinal to switch case number: SUCCESS 1, UNKNOWN_ERROR 2,
 * USER_CANCEL 3, any other constant 0. Each NoSuchFieldError catch lets the table build even if a
 * constant is missing at runtime.
 */
package com.velnolor.app.ui.vip;

import group.deny.platform_api.payment.model.ActionStatus;

public abstract class ActionStatusSwitchMap {
    public static final int[] $SwitchMap$group$deny$platform_api$payment$model$ActionStatus;

    static {
        int[] map = new int[ActionStatus.values().length];
        try {
            map[ActionStatus.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ActionStatus.UNKNOWN_ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ActionStatus.USER_CANCEL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$group$deny$platform_api$payment$model$ActionStatus = map;
    }
}
