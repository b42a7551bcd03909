/*
 * Immutable record of one book purchase entry. It holds coin and premium amounts, a cost count,
 * the book's id, name, author and cover, a discount flag and a whole-book flag, a cost timestamp
 * and a section number. Only bookName and authorName are null-checked. bookCover may be null, and
 * equals and hashCode handle that. All eleven fields take part in equals, hashCode and toString,
 * in declaration order.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import util.ObjectUtils;

public final class CostBook {
   public final int coin;
   public final int premium;
   public final int costNum;
   public final int bookId;
   public final String bookName;
   public final String authorName;
   public final boolean isDiscount;
   public final BookCover2 bookCover;
   public final boolean entireSubscription;
   public final long costTime;
   public final int section;

   /**
    * The numeric arguments are stored as given with no range check, so zero or negative amounts
    * pass through.
    */
   public CostBook(int coin, int premium, int costNum, int bookId, String bookName, String authorName, boolean isDiscount, BookCover2 bookCover, boolean entireSubscription, long costTime, int section) {
      Intrinsics.checkNotNullParameter(bookName, "bookName");
      Intrinsics.checkNotNullParameter(authorName, "authorName");
      this.coin = coin;
      this.premium = premium;
      this.costNum = costNum;
      this.bookId = bookId;
      this.bookName = bookName;
      this.authorName = authorName;
      this.isDiscount = isDiscount;
      this.bookCover = bookCover;
      this.entireSubscription = entireSubscription;
      this.costTime = costTime;
      this.section = section;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof CostBook)) {
         return false;
      } else {
         CostBook that = (CostBook)other;
         if(this.coin != that.coin) {
            return false;
         } else if(this.premium != that.premium) {
            return false;
         } else if(this.costNum != that.costNum) {
            return false;
         } else if(this.bookId != that.bookId) {
            return false;
         } else if(!Intrinsics.areEqual(this.bookName, that.bookName)) {
            return false;
         } else if(!Intrinsics.areEqual(this.authorName, that.authorName)) {
            return false;
         } else if(this.isDiscount != that.isDiscount) {
            return false;
         } else if(!Intrinsics.areEqual(this.bookCover, that.bookCover)) {
            return false;
         } else if(this.entireSubscription != that.entireSubscription) {
            return false;
         } else if(this.costTime != that.costTime) {
            return false;
         } else {
            return this.section == that.section;
         }
      }
   }

   @Override
   public int hashCode() {
      // Worked example: with coin 1, premium 2, costNum 3 and bookId 4, the steps run 33, 1026,
      // 31810, and the final multiply gives 986110 before bookName is folded in.
      int result = (((this.coin * 31 + this.premium) * 31 + this.costNum) * 31 + this.bookId) * 31;
      result = ObjectUtils.hashStringSeeded(this.bookName, result, 31);
      // Booleans hash as 1231 for true and 1237 for false, the same values Boolean.hashCode uses,
      // so flipping isDiscount always changes this step.
      result = (ObjectUtils.hashStringSeeded(this.authorName, result, 31) + (this.isDiscount ? 1231 : 1237)) * 31;
      BookCover2 bookCover = this.bookCover;
      result = ((result + (bookCover != null ? bookCover.hashCode() : 0)) * 31 + (this.entireSubscription ? 1231 : 1237)) * 31;
      long costTime = this.costTime;
      // The long costTime is folded to an int by XORing its high and low 32 bits, as Long.hashCode
      // does. For example, 4294967297 has high word 1 and low word 1, so it folds to 0.
      return (result + (int)(costTime ^ costTime >>> 32)) * 31 + this.section;
   }

   @Override
   public String toString() {
      return ObjectUtils.appendTwoAndGet(new StringBuilder("CostBook(coin=").append(this.coin).append(", premium=").append(this.premium).append(", costNum=").append(this.costNum).append(", bookId=").append(this.bookId).append(", bookName=").append(this.bookName).append(", authorName=").append(this.authorName).append(", isDiscount=").append(this.isDiscount).append(", bookCover=").append(this.bookCover).append(", entireSubscription=").append(this.entireSubscription).append(", costTime=").append(this.costTime).append(", section="), this.section, ")");
   }
}
