/*
 * Value holder for the user-action pops: an expiry time and a map of pops keyed by string,
 * compared and hashed over those two fields.
 */
package app.userdialog;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class UserActionDialogData {

   public final long expireTime;

   public final Map<String, UserActionPop> pops;

   /**
    * Mutable and left out of equals, hashCode and toString, so two objects that differ only in
    * popCount are equal.
    */
   public int popCount;

   public UserActionDialogData(long expireTime, LinkedHashMap pops) {
      this.expireTime = expireTime;
      this.pops = pops;
   }

   @Override
   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      }
      if (!(obj instanceof UserActionDialogData)) {
         return false;
      }
      UserActionDialogData userActionDialogData = (UserActionDialogData) obj;
      if (this.expireTime != userActionDialogData.expireTime) {
         return false;
      }
      if (!Intrinsics.areEqual(this.pops, userActionDialogData.pops)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      long time = this.expireTime;
      // The long is folded to an int by XOR of its two halves.
      return this.pops.hashCode() + (((int) ((time >>> 32) ^ time)) * 31);
   }

   @Override
   public final String toString() {
      return "UserActionDialogData(expireTime=" + this.expireTime + ", pops=" + this.pops + ")";
   }
}
