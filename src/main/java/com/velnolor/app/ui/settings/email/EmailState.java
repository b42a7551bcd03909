/*
 * The three steps of the email settings flow, in declared order: enter email, verify code, set
 * password.
 */
package com.velnolor.app.ui.settings.email;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum EmailState {
    INPUT_EMAIL,
    VERIFY_CODE,
    SET_PWD;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

}
