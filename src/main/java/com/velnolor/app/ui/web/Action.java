/*
 * Lists the menu choices that MenuDialogClickListener delivers; getEntries returns them in
 * declaration order.
 */
package com.velnolor.app.ui.web;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Action {
    REFRESH,
    BACK,
    FORWARD,
    REPORT;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
