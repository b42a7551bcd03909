/*
 * Defines four highlight modes, each with a fixed integer code, and exposes them as a Kotlin
 * EnumEntries list built once when the class loads.
 */
package com.velnolor.app.ui.settings.email.view;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum HighlightType {
    ALL_FIELDS(0),
    CURRENT_FIELD(1),
    COMPLETED_FIELDS(2),
    NO_FIELDS(3);

    private static final EnumEntries entries;

    public static final HighlightTypeCompanion Companion;
    private final int code;

    static {
        entries = EnumEntriesKt.enumEntries(values());
        Companion = new HighlightTypeCompanion();
    }

    HighlightType(int code) {
        this.code = code;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    /**
     * The codes follow declaration order, so for every constant getCode returns the same value as
     * ordinal.
     */
    public final int getCode() {
        return this.code;
    }
}
