/*
 * Immutable record of one premium entry. It holds ids, coin and remaining amounts, creation and
 * end times, a type string, a status, a description, button text, an action and a book name. The
 * constructor null-checks every string, then copies five of the values into alias fields.
 * toString, like equals and hashCode, covers only the eleven constructor parameters, so the
 * aliases never appear in its output.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import util.ObjectUtils;

public final class PremiumDetail {
   public final int id;
   public final int coin;
   public final int remain;
   public final long createTime;
   public final long endTime;
   public final String type;
   public final int status;
   public final String desc;
   public final String buttonText;
   public final String action;
   public final String bookName;
   /**
    * The names the premium list (PremiumItemProvider) reads the same values by: title = bookName,
    * expiryTime = endTime, amount = coin, remaining = remain, description = desc. Not part of
    * equality.
    */
   public final String title;
   public final long expiryTime;
   public final int amount;
   public final int remaining;
   public final String description;

   /**
    * status and the two times are stored without range checks, and createTime is never compared
    * with endTime.
    */
   public PremiumDetail(int id, int coin, int remain, long createTime, long endTime, String type, int status, String desc, String buttonText, String action, String bookName) {
      Intrinsics.checkNotNullParameter(type, "type");
      Intrinsics.checkNotNullParameter(desc, "desc");
      Intrinsics.checkNotNullParameter(buttonText, "buttonText");
      Intrinsics.checkNotNullParameter(action, "action");
      Intrinsics.checkNotNullParameter(bookName, "bookName");
      this.id = id;
      this.coin = coin;
      this.remain = remain;
      this.createTime = createTime;
      this.endTime = endTime;
      this.type = type;
      this.status = status;
      this.desc = desc;
      this.buttonText = buttonText;
      this.action = action;
      this.bookName = bookName;
      // Each alias takes the same constructor argument as its source field instead of reading that
      // field. A change to one assignment must therefore be repeated in its pair.
      this.title = bookName;
      this.expiryTime = endTime;
      this.amount = coin;
      this.remaining = remain;
      this.description = desc;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof PremiumDetail)) {
         return false;
      } else {
         PremiumDetail that = (PremiumDetail)other;
         if(this.id != that.id) {
            return false;
         } else if(this.coin != that.coin) {
            return false;
         } else if(this.remain != that.remain) {
            return false;
         } else if(this.createTime != that.createTime) {
            return false;
         } else if(this.endTime != that.endTime) {
            return false;
         } else if(!Intrinsics.areEqual(this.type, that.type)) {
            return false;
         } else if(this.status != that.status) {
            return false;
         } else if(!Intrinsics.areEqual(this.desc, that.desc)) {
            return false;
         } else if(!Intrinsics.areEqual(this.buttonText, that.buttonText)) {
            return false;
         } else if(!Intrinsics.areEqual(this.action, that.action)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.bookName, that.bookName);
         }
      }
   }

   @Override
   public int hashCode() {
      // The primitive fields are folded first, and both longs go through the high-XOR-low step
      // before type is mixed in.
      int result = ((this.id * 31 + this.coin) * 31 + this.remain) * 31;
      long createTime = this.createTime;
      long endTime = this.endTime;
      // Read the nested call from the inside out. createTime is added and the total multiplied by
      // 31, then endTime is added and the total multiplied by 31, and only that value seeds the
      // type step. status is then added and the result multiplied by 31.
      result = (ObjectUtils.hashStringSeeded(this.type, ((result + (int)(createTime ^ createTime >>> 32)) * 31 + (int)(endTime ^ endTime >>> 32)) * 31, 31) + this.status) * 31;
      result = ObjectUtils.hashStringSeeded(this.desc, result, 31);
      result = ObjectUtils.hashStringSeeded(this.buttonText, result, 31);
      result = ObjectUtils.hashStringSeeded(this.action, result, 31);
      // bookName is added last with no multiply; it is non-null because the constructor checked
      // it.
      return this.bookName.hashCode() + result;
   }

   @Override
   public String toString() {
      return ObjectUtils.appendTwoAndGet(new StringBuilder("PremiumDetail(id=").append(this.id).append(", coin=").append(this.coin).append(", remain=").append(this.remain).append(", createTime=").append(this.createTime).append(", endTime=").append(this.endTime).append(", type=").append(this.type).append(", status=").append(this.status).append(", desc=").append(this.desc).append(", buttonText=").append(this.buttonText).append(", action=").append(this.action).append(", bookName="), this.bookName, ")");
   }
}
