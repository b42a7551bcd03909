/*
 * Immutable record of one chapter purchase. It holds ids for the entry, book and chapter, coin and
 * premium amounts, a timestamp, a discount amount, the chapter title and a batch flag. Only
 * chapterTitle is null-checked. equals compares all nine fields, primitives with == and the title
 * by content, and hashCode folds them in the same order with factor 31.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import util.ObjectUtils;

public final class CostDetail {
   public final int id;
   public final int bookId;
   public final int chapterId;
   public final int coin;
   public final int premium;
   public final long costTime;
   public final int discountCoin;
   public final String chapterTitle;
   public final boolean batch;

   /**
    * discountCoin is stored independently of coin; nothing here relates the two or checks their
    * ranges.
    */
   public CostDetail(int id, int bookId, int chapterId, int coin, int premium, long costTime, int discountCoin, String chapterTitle, boolean batch) {
      Intrinsics.checkNotNullParameter(chapterTitle, "chapterTitle");
      this.id = id;
      this.bookId = bookId;
      this.chapterId = chapterId;
      this.coin = coin;
      this.premium = premium;
      this.costTime = costTime;
      this.discountCoin = discountCoin;
      this.chapterTitle = chapterTitle;
      this.batch = batch;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof CostDetail)) {
         return false;
      } else {
         CostDetail that = (CostDetail)other;
         if(this.id != that.id) {
            return false;
         } else if(this.bookId != that.bookId) {
            return false;
         } else if(this.chapterId != that.chapterId) {
            return false;
         } else if(this.coin != that.coin) {
            return false;
         } else if(this.premium != that.premium) {
            return false;
         } else if(this.costTime != that.costTime) {
            return false;
         } else if(this.discountCoin != that.discountCoin) {
            return false;
         } else if(!Intrinsics.areEqual(this.chapterTitle, that.chapterTitle)) {
            return false;
         } else {
            return this.batch == that.batch;
         }
      }
   }

   @Override
   public int hashCode() {
      // Int arithmetic here can overflow and wrap, which does no harm in a hash. With id 1 and the
      // next four fields all 0, the result is 31^5 = 28629151 before costTime is added.
      int result = ((((this.id * 31 + this.bookId) * 31 + this.chapterId) * 31 + this.coin) * 31 + this.premium) * 31;
      long costTime = this.costTime;
      result = ((result + (int)(costTime ^ costTime >>> 32)) * 31 + this.discountCoin) * 31;
      // batch is folded in last, as 1231 or 1237, with no final multiply.
      return ObjectUtils.hashStringSeeded(this.chapterTitle, result, 31) + (this.batch ? 1231 : 1237);
   }

   @Override
   public String toString() {
      return new StringBuilder("CostDetail(id=").append(this.id).append(", bookId=").append(this.bookId).append(", chapterId=").append(this.chapterId).append(", coin=").append(this.coin).append(", premium=").append(this.premium).append(", costTime=").append(this.costTime).append(", discountCoin=").append(this.discountCoin).append(", chapterTitle=").append(this.chapterTitle).append(", batch=").append(this.batch).append(")").toString();
   }
}
