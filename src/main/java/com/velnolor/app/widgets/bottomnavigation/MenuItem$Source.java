/*
 * Two-constant enum, Assets and Raw, whose getEntries returns an EnumEntries list built once from
 * values().
 */
package com.velnolor.app.widgets.bottomnavigation;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MenuItem$Source {
   Assets,
   Raw;

   private static final EnumEntries<MenuItem$Source> $ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries<MenuItem$Source> getEntries() {
      return $ENTRIES;
   }
}
