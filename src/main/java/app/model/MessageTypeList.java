/*
 * Immutable entry for one message category: a type code, a display name, a show flag, an unread
 * count and an int checked value. equals, hashCode and toString use these five fields. The two
 * getters expose unreadNum under other names and add no state.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import util.ObjectUtils;

public final class MessageTypeList {
   public final int type;
   public final String name;
   public final boolean show;
   public final int unreadNum;
   public final int checked;

   public MessageTypeList(int type, String name, boolean show, int unreadNum, int checked) {
      Intrinsics.checkNotNullParameter(name, "name");
      this.type = type;
      this.name = name;
      this.show = show;
      this.unreadNum = unreadNum;
      this.checked = checked;
   }

   /** The unread count under the names the notification screen reads it by. */
   public final int getUnreadCount() {
      return this.unreadNum;
   }

   /**
    * Returns the same unreadNum as getUnreadCount, so the two getters can never disagree.
    */
   public final int getCount() {
      return this.unreadNum;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof MessageTypeList)) {
         return false;
      } else {
         MessageTypeList that = (MessageTypeList)other;
         if(this.type != that.type) {
            return false;
         } else if(!Intrinsics.areEqual(this.name, that.name)) {
            return false;
         } else if(this.show != that.show) {
            return false;
         } else if(this.unreadNum != that.unreadNum) {
            return false;
         } else {
            return this.checked == that.checked;
         }
      }
   }

   @Override
   public int hashCode() {
      // checked is an int, not a boolean, so it is added directly instead of being mapped to 1231
      // or 1237 as show is.
      return ((ObjectUtils.hashStringSeeded(this.name, this.type * 31, 31) + (this.show ? 1231 : 1237)) * 31 + this.unreadNum) * 31 + this.checked;
   }

   @Override
   public String toString() {
      return new StringBuilder("MessageTypeList(type=").append(this.type).append(", name=").append(this.name).append(", show=").append(this.show).append(", unreadNum=").append(this.unreadNum).append(", checked=").append(this.checked).append(")").toString();
   }
}
