/*
 * Immutable payload for a retention offer: an optional RetainChargeInfo, content and title text,
 * and a show flag. Only content and title are null-checked, so retainChargeInfo may be null, and
 * equals and hashCode guard against that. All four fields take part in equality, hashing and
 * toString.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import util.ObjectUtils;

public final class RetainPayment {
   public final RetainChargeInfo retainChargeInfo;
   public final String content;
   public final boolean isShow;
   public final String title;

   public RetainPayment(RetainChargeInfo retainChargeInfo, String content, boolean isShow, String title) {
      Intrinsics.checkNotNullParameter(content, "content");
      Intrinsics.checkNotNullParameter(title, "title");
      this.retainChargeInfo = retainChargeInfo;
      this.content = content;
      this.isShow = isShow;
      this.title = title;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof RetainPayment)) {
         return false;
      } else {
         RetainPayment that = (RetainPayment)other;
         if(!Intrinsics.areEqual(this.retainChargeInfo, that.retainChargeInfo)) {
            return false;
         } else if(!Intrinsics.areEqual(this.content, that.content)) {
            return false;
         } else if(this.isShow != that.isShow) {
            return false;
         } else {
            return Intrinsics.areEqual(this.title, that.title);
         }
      }
   }

   @Override
   public int hashCode() {
      RetainChargeInfo retainChargeInfo = this.retainChargeInfo;
      // A null retainChargeInfo contributes 0, the same as an object whose hash is 0. equals still
      // tells the two apart, because Intrinsics.areEqual of null and a non-null value is false.
      int result = (retainChargeInfo != null ? retainChargeInfo.hashCode() : 0) * 31;
      result = (ObjectUtils.hashStringSeeded(this.content, result, 31) + (this.isShow ? 1231 : 1237)) * 31;
      return this.title.hashCode() + result;
   }

   @Override
   public String toString() {
      return new StringBuilder("RetainPayment(retainChargeInfo=").append(this.retainChargeInfo).append(", content=").append(this.content).append(", isShow=").append(this.isShow).append(", title=").append(this.title).append(")").toString();
   }
}
