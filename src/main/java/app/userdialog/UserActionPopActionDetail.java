/*
 * Immutable record of one pop action: its texts and action target, three long times, an image, int
 * display and loop settings, two float arrays named for cancel and confirm, a book list and
 * several targeting strings. The constructor rejects null for all of these except the book list.
 * equals checks every field in declaration order and hashCode chains every field with the
 * multiplier 31. toString lists each field, printing the arrays element by element.
 */
package app.userdialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import util.ObjectUtils;

public final class UserActionPopActionDetail {

   public final int id;

   public final String title;

   public final String desc;

   public final String action;

   public final String actionName;

   public final long startTime;

   public final long endTime;

   public final long updateTime;

   public final String image;

   public final int popupWeight;

   /**
    * An int rather than a boolean, so any value, not only 0 and 1, is kept and compared.
    */
   public final int isLoop;

   public final int loopTime;

   public final int showType;

   /**
    * Held as given with no length check; this class fixes no size for it.
    */
   public final float[] cancelRectF;

   public final float[] confirmRectF;

   /**
    * Raw List with no element type, and the one reference field the constructor lets be null.
    */
   public final List books;

   public final String popPosition;

   public final String actionCondition;

   public final String actionConditionNum;

   public final String eventId;

   public final String groupId;

   /**
    * Each String and both arrays are checked before any field is assigned, so a null aborts
    * construction with nothing half set. The arrays and the book list are stored by reference, so
    * a caller that mutates them afterwards changes this object's state and hash.
    */
   public UserActionPopActionDetail(int id, String title, String desc, String action, String actionName, long startTime, long endTime, long updateTime, String image, int popupWeight, int isLoop, int loopTime, int showType, float[] cancelRectF, float[] confirmRectF, ArrayList books, String popPosition, String actionCondition, String actionConditionNum, String eventId, String groupId) {
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(desc, "desc");
      Intrinsics.checkNotNullParameter(action, "action");
      Intrinsics.checkNotNullParameter(actionName, "actionName");
      Intrinsics.checkNotNullParameter(image, "image");
      Intrinsics.checkNotNullParameter(cancelRectF, "cancelRectF");
      Intrinsics.checkNotNullParameter(confirmRectF, "confirmRectF");
      Intrinsics.checkNotNullParameter(popPosition, "popPosition");
      Intrinsics.checkNotNullParameter(actionCondition, "actionCondition");
      Intrinsics.checkNotNullParameter(actionConditionNum, "actionConditionNum");
      Intrinsics.checkNotNullParameter(eventId, "eventId");
      Intrinsics.checkNotNullParameter(groupId, "groupId");
      this.id = id;
      this.title = title;
      this.desc = desc;
      this.action = action;
      this.actionName = actionName;
      this.startTime = startTime;
      this.endTime = endTime;
      this.updateTime = updateTime;
      this.image = image;
      this.popupWeight = popupWeight;
      this.isLoop = isLoop;
      this.loopTime = loopTime;
      this.showType = showType;
      this.cancelRectF = cancelRectF;
      this.confirmRectF = confirmRectF;
      this.books = books;
      this.popPosition = popPosition;
      this.actionCondition = actionCondition;
      this.actionConditionNum = actionConditionNum;
      this.eventId = eventId;
      this.groupId = groupId;
   }

   /**
    * Fails fast at the first differing field. Ints and longs compare with ==, and objects go
    * through Intrinsics.areEqual, which counts two nulls as equal and otherwise calls equals on
    * the left value.
    */
   @Override
   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      }
      if (!(obj instanceof UserActionPopActionDetail)) {
         return false;
      }
      UserActionPopActionDetail userActionPopActionDetail = (UserActionPopActionDetail) obj;
      if (this.id != userActionPopActionDetail.id) {
         return false;
      }
      if (!Intrinsics.areEqual(this.title, userActionPopActionDetail.title)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.desc, userActionPopActionDetail.desc)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.action, userActionPopActionDetail.action)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.actionName, userActionPopActionDetail.actionName)) {
         return false;
      }
      if (this.startTime != userActionPopActionDetail.startTime) {
         return false;
      }
      if (this.endTime != userActionPopActionDetail.endTime) {
         return false;
      }
      if (this.updateTime != userActionPopActionDetail.updateTime) {
         return false;
      }
      if (!Intrinsics.areEqual(this.image, userActionPopActionDetail.image)) {
         return false;
      }
      if (this.popupWeight != userActionPopActionDetail.popupWeight) {
         return false;
      }
      if (this.isLoop != userActionPopActionDetail.isLoop) {
         return false;
      }
      if (this.loopTime != userActionPopActionDetail.loopTime) {
         return false;
      }
      if (this.showType != userActionPopActionDetail.showType) {
         return false;
      }
      if (!Intrinsics.areEqual(this.cancelRectF, userActionPopActionDetail.cancelRectF)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.confirmRectF, userActionPopActionDetail.confirmRectF)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.books, userActionPopActionDetail.books)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.popPosition, userActionPopActionDetail.popPosition)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.actionCondition, userActionPopActionDetail.actionCondition)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.actionConditionNum, userActionPopActionDetail.actionConditionNum)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.eventId, userActionPopActionDetail.eventId)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.groupId, userActionPopActionDetail.groupId)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      // The chain starts from id times 31, so id 3 gives 93. The running value is handed on as the
      // seed for each next field in declaration order, and int overflow wraps without error.
      int idHash = this.id * 31;
      int titleHash = ObjectUtils.hashStringSeeded(this.title, idHash, 31);
      int descHash = ObjectUtils.hashStringSeeded(this.desc, titleHash, 31);
      int actionHash = ObjectUtils.hashStringSeeded(this.action, descHash, 31);
      int actionNameHash = ObjectUtils.hashStringSeeded(this.actionName, actionHash, 31);
      long start = this.startTime;
      long end = this.endTime;
      long update = this.updateTime;
      // >>> binds tighter than ^, so each long folds as x ^ (x >>> 32) before the cast keeps its
      // low 32 bits. The three times enter as ((h + start) * 31 + end) * 31 + update, then image,
      // then the four ints, each added and multiplied by 31; the closing * 31 prepares the slot
      // the cancel array fills.
      int numbersHash = ((((ObjectUtils.hashStringSeeded(this.image,
            (((actionNameHash + (int) (start ^ start >>> 32)) * 31 + (int) (end ^ end >>> 32)) * 31 + (int) (update ^ update >>> 32)) * 31, 31) + this.popupWeight)
            * 31 + this.isLoop) * 31 + this.loopTime) * 31 + this.showType) * 31;
      // Arrays.hashCode hashes the float values element by element, whereas an array's own
      // hashCode would depend only on identity.
      int cancelHash = (Arrays.hashCode(this.cancelRectF) + numbersHash) * 31;
      int confirmHash = (Arrays.hashCode(this.confirmRectF) + cancelHash) * 31;
      int booksHash = ObjectUtils.hashListSeeded(this.books, confirmHash, 31);
      int popPositionHash = ObjectUtils.hashStringSeeded(this.popPosition, booksHash, 31);
      int actionConditionHash = ObjectUtils.hashStringSeeded(this.actionCondition, popPositionHash, 31);
      int actionConditionNumHash = ObjectUtils.hashStringSeeded(this.actionConditionNum, actionConditionHash, 31);
      int eventIdHash = ObjectUtils.hashStringSeeded(this.eventId, actionConditionNumHash, 31);
      // groupId is known non-null from the constructor check. Its hash is added with no trailing
      // multiply, closing the chain.
      return this.groupId.hashCode() + eventIdHash;
   }

   /**
    * Arrays.toString prints the elements, as in [0.0, 12.5], while appending an array directly
    * would print only its type and identity hash.
    */
   @Override
   public final String toString() {
      String arrays = Arrays.toString(this.cancelRectF);
      String arrays2 = Arrays.toString(this.confirmRectF);
      StringBuilder builder = new StringBuilder();
      builder.append("UserActionPopActionDetail(id=");
      builder.append(this.id);
      builder.append(", title=");
      builder.append(this.title);
      builder.append(", desc=");
      builder.append(this.desc);
      builder.append(", action=");
      builder.append(this.action);
      builder.append(", actionName=");
      builder.append(this.actionName);
      builder.append(", startTime=");
      builder.append(this.startTime);
      builder.append(", endTime=");
      builder.append(this.endTime);
      builder.append(", updateTime=");
      builder.append(this.updateTime);
      builder.append(", image=");
      builder.append(this.image);
      builder.append(", popupWeight=");
      builder.append(this.popupWeight);
      builder.append(", isLoop=");
      builder.append(this.isLoop);
      builder.append(", loopTime=");
      builder.append(this.loopTime);
      builder.append(", showType=");
      builder.append(this.showType);
      builder.append(", cancelRectF=");
      builder.append(arrays);
      builder.append(", confirmRectF=");
      builder.append(arrays2);
      builder.append(", books=");
      builder.append(this.books);
      builder.append(", popPosition=");
      builder.append(this.popPosition);
      builder.append(", actionCondition=");
      builder.append(this.actionCondition);
      builder.append(", actionConditionNum=");
      builder.append(this.actionConditionNum);
      builder.append(", eventId=");
      builder.append(this.eventId);
      builder.append(", groupId=");
      return ObjectUtils.appendTwoAndGet(builder, this.groupId, ")");
   }
}
