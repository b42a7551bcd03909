/*
 * The three reader font choices; getEntries lists them in declaration order: SYSTEM, LATO, LIBRE.
 */
package com.velnolor.app.ui.reader;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TextFontType {
    SYSTEM,
    LATO,
    LIBRE;

    private static final EnumEntries<TextFontType> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<TextFontType> getEntries() {
        return entries;
    }
}
