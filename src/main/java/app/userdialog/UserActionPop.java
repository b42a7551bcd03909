/*
 * One pop entry: a runtime flag and the actions it offers keyed by string, compared and hashed by
 * value over both fields.
 */
package app.userdialog;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class UserActionPop {

   public final boolean runtime;

   public final Map<String, UserActionPopActionDetail> actions;

   /**
    * A null actions map throws at construction. The map is stored as given, so later changes by
    * its owner show through this object and its hash.
    */
   public UserActionPop(boolean runtime, Map actions) {
      Intrinsics.checkNotNullParameter(actions, "actions");
      this.runtime = runtime;
      this.actions = actions;
   }

   @Override
   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      }
      if (!(obj instanceof UserActionPop)) {
         return false;
      }
      UserActionPop userActionPop = (UserActionPop) obj;
      if (this.runtime != userActionPop.runtime) {
         return false;
      }
      if (!Intrinsics.areEqual(this.actions, userActionPop.actions)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      return this.actions.hashCode() + ((this.runtime ? 1231 : 1237) * 31);
   }

   @Override
   public final String toString() {
      return "UserActionPop(runtime=" + this.runtime + ", actions=" + this.actions + ")";
   }
}
