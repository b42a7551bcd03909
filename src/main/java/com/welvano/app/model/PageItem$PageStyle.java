/*
 * Seven page styles; the entries list is built once from values() and shared by every call to
 * getEntries.
 */
package com.welvano.app.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PageItem$PageStyle {
    COVER,
    CONTENT,
    LOADING,
    UNLOCK,
    PAYMENT,
    LOGIN,
    ERROR;

    private static final EnumEntries<PageItem$PageStyle> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PageItem$PageStyle> getEntries() {
        return ENTRIES;
    }
}
