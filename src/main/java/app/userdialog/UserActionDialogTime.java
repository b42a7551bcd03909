/*
 * Mutable record of a dialog id, a show time and whether its float dialog was closed, compared and
 * hashed by all three fields.
 */
package app.userdialog;

public final class UserActionDialogTime {

   public int id;

   public boolean floatDialogClosed;

   public int showTime;

   public UserActionDialogTime() {
   }

   @Override
   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      }
      if (!(obj instanceof UserActionDialogTime)) {
         return false;
      }
      UserActionDialogTime userActionDialogTime = (UserActionDialogTime) obj;
      if (this.id != userActionDialogTime.id) {
         return false;
      }
      if (this.showTime != userActionDialogTime.showTime) {
         return false;
      }
      if (this.floatDialogClosed != userActionDialogTime.floatDialogClosed) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      // 1231 and 1237 are the hashes Boolean.hashCode gives true and false.
      return (((this.id * 31) + this.showTime) * 31) + (this.floatDialogClosed ? 1231 : 1237);
   }

   @Override
   public final String toString() {
      // The label prints floatDialogClose while the field is floatDialogClosed.
      return "UserActionDialogTime(id=" + this.id + ", showTime=" + this.showTime + ", floatDialogClose=" + this.floatDialogClosed + ")";
   }
}
