/*
 * Immutable record of one reward payment. It holds an entry id, the time, coin and premium
 * amounts, the target book's id and name, and a prize description. Only the two strings are
 * null-checked. All seven fields drive equals, hashCode and toString, in declaration order.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import util.ObjectUtils;

public final class RewardDetail {
   public final int id;
   public final long costTime;
   public final int costCoin;
   public final int costPremium;
   public final int bookId;
   public final String bookName;
   public final String prizeDesc;

   public RewardDetail(int id, long costTime, int costCoin, int costPremium, int bookId, String bookName, String prizeDesc) {
      Intrinsics.checkNotNullParameter(bookName, "bookName");
      Intrinsics.checkNotNullParameter(prizeDesc, "prizeDesc");
      this.id = id;
      this.costTime = costTime;
      this.costCoin = costCoin;
      this.costPremium = costPremium;
      this.bookId = bookId;
      this.bookName = bookName;
      this.prizeDesc = prizeDesc;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof RewardDetail)) {
         return false;
      } else {
         RewardDetail that = (RewardDetail)other;
         if(this.id != that.id) {
            return false;
         } else if(this.costTime != that.costTime) {
            return false;
         } else if(this.costCoin != that.costCoin) {
            return false;
         } else if(this.costPremium != that.costPremium) {
            return false;
         } else if(this.bookId != that.bookId) {
            return false;
         } else if(!Intrinsics.areEqual(this.bookName, that.bookName)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.prizeDesc, that.prizeDesc);
         }
      }
   }

   @Override
   public int hashCode() {
      long costTime = this.costTime;
      // costTime is folded in straight after id, following field declaration order. A costTime of
      // 0 contributes 0, leaving id*31 as the first step.
      int result = ((((this.id * 31 + (int)(costTime ^ costTime >>> 32)) * 31 + this.costCoin) * 31 + this.costPremium) * 31 + this.bookId) * 31;
      result = ObjectUtils.hashStringSeeded(this.bookName, result, 31);
      // prizeDesc's hash is added last with no multiply; it is never null after construction.
      return this.prizeDesc.hashCode() + result;
   }

   @Override
   public String toString() {
      return ObjectUtils.appendTwoAndGet(new StringBuilder("RewardDetail(id=").append(this.id).append(", costTime=").append(this.costTime).append(", costCoin=").append(this.costCoin).append(", costPremium=").append(this.costPremium).append(", bookId=").append(this.bookId).append(", bookName=").append(this.bookName).append(", prizeDesc="), this.prizeDesc, ")");
   }
}
