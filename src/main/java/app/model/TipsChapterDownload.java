/*
 * Immutable download tip carrying a float discount, a relief text and an int whole-subscribe
 * value, with value equality on all three.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import util.ObjectUtils;

public final class TipsChapterDownload {
   public final float discount;
   public final String discountRelief;
   public final int wholeSubscribe;

   public TipsChapterDownload(float discount, String discountRelief, int wholeSubscribe) {
      Intrinsics.checkNotNullParameter(discountRelief, "discountRelief");
      this.discount = discount;
      this.discountRelief = discountRelief;
      this.wholeSubscribe = wholeSubscribe;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof TipsChapterDownload)) {
         return false;
      } else {
         TipsChapterDownload that = (TipsChapterDownload)other;
         // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f. This
         // matches floatToIntBits in hashCode, so equal instances always hash alike.
         if(Float.compare(this.discount, that.discount) != 0) {
            return false;
         } else if(!Intrinsics.areEqual(this.discountRelief, that.discountRelief)) {
            return false;
         } else {
            return this.wholeSubscribe == that.wholeSubscribe;
         }
      }
   }

   @Override
   public int hashCode() {
      // wholeSubscribe is added after the string step with no further multiply.
      return ObjectUtils.hashStringSeeded(this.discountRelief, Float.floatToIntBits(this.discount) * 31, 31) + this.wholeSubscribe;
   }

   @Override
   public String toString() {
      return util.ObjectUtils.appendTwoAndGet(new StringBuilder("TipsChapterDownload(discount=").append(this.discount).append(", discountRelief=").append(this.discountRelief).append(", wholeSubscribe="), this.wholeSubscribe, ")");
   }
}
