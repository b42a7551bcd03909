/*
 * Holds a table from ActionStatus ordinals to the numbers 1 through 5, which a switch over a
 * status can use in place of the enum.
 */
package com.velnolor.app.ui.payment.dialog;

import group.deny.platform_api.payment.model.ActionStatus;

public abstract class PaymentActionStatusMappingCopy {
    // Maps ActionStatus ordinals to switch case indices.
    public static final int[] $SwitchMap$group$deny$platform_api$payment$model$ActionStatus;

    static {
        // Statuses without an entry below keep the value 0, which no numbered case matches.
        int[] mapping = new int[ActionStatus.values().length];
        // The catch lets class setup finish even when a named status is absent at runtime; its
        // slot simply stays 0.
        try {
            mapping[ActionStatus.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ActionStatus.USER_CANCEL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ActionStatus.NOT_LOGIN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ActionStatus.PRODUCT_OWNED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ActionStatus.UNKNOWN_ERROR.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$group$deny$platform_api$payment$model$ActionStatus = mapping;
    }
}
