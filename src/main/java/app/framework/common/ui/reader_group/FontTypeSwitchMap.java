/*
 * Maps each TextFontType ordinal to a case number: LATO to 1, LIBRE to 2, and any other constant
 * to 0.
 */
package app.framework.common.ui.reader_group;

import com.velnolor.app.ui.reader.TextFontType;

// ordinal lookup table for switches over TextFontType
public abstract class FontTypeSwitchMap {
   public static final int[] $SwitchMap$com$velnolor$app$ui$reader$TextFontType;

   static {
      int[] table = new int[TextFontType.values().length];
      try {
         // Each entry has its own try, so a missing constant leaves only its slot at 0.
         table[TextFontType.LATO.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         table[TextFontType.LIBRE.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$com$velnolor$app$ui$reader$TextFontType = table;
   }
}
