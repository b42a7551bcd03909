/*
 * Immutable record of a related book, holding its id, deep link, name, status, view figures, title
 * and copy text. The constructor rejects null for every string argument, so the later methods
 * dereference those fields without null checks. bookId is a second copy of relationBookId. equals,
 * hashCode and toString compare, hash and print only the eight constructor fields, in declaration
 * order.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import util.ObjectUtils;

public final class BookEndRelation {
   public final String relationBookId;
   public final String deepLink;
   public final String bookName;
   public final int bookStatus;
   public final String totalPv;
   public final int sourceTotalPv;
   public final String title;
   public final String copyWriting;
   /** relationBookId, under the name the reader's chapter tracking reads. */
   public final String bookId;

   public BookEndRelation(String relationBookId, String deepLink, String bookName, int bookStatus, String totalPv, int sourceTotalPv, String title, String copyWriting) {
      // Each check throws before any field is assigned, so a null argument never yields a partly
      // filled instance.
      Intrinsics.checkNotNullParameter(relationBookId, "relationBookId");
      Intrinsics.checkNotNullParameter(deepLink, "deepLink");
      Intrinsics.checkNotNullParameter(bookName, "bookName");
      Intrinsics.checkNotNullParameter(totalPv, "totalPv");
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(copyWriting, "copyWriting");
      this.relationBookId = relationBookId;
      // Set from the same argument as relationBookId, so the two fields always hold the same
      // reference.
      this.bookId = relationBookId;
      this.deepLink = deepLink;
      this.bookName = bookName;
      this.bookStatus = bookStatus;
      this.totalPv = totalPv;
      this.sourceTotalPv = sourceTotalPv;
      this.title = title;
      this.copyWriting = copyWriting;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof BookEndRelation)) {
         return false;
      } else {
         BookEndRelation that = (BookEndRelation)other;
         if(!Intrinsics.areEqual(this.relationBookId, that.relationBookId)) {
            return false;
         } else if(!Intrinsics.areEqual(this.deepLink, that.deepLink)) {
            return false;
         } else if(!Intrinsics.areEqual(this.bookName, that.bookName)) {
            return false;
         } else if(this.bookStatus != that.bookStatus) {
            return false;
         } else if(!Intrinsics.areEqual(this.totalPv, that.totalPv)) {
            return false;
         } else if(this.sourceTotalPv != that.sourceTotalPv) {
            return false;
         } else if(!Intrinsics.areEqual(this.title, that.title)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.copyWriting, that.copyWriting);
         }
      }
   }

   @Override
   public int hashCode() {
      // No null guard is needed here because the constructor already rejected a null
      // relationBookId, and the same holds for copyWriting on the last line. The ints bookStatus
      // and sourceTotalPv are added between string steps, before the next multiply by 31.
      int result = this.relationBookId.hashCode() * 31;
      result = ObjectUtils.hashStringSeeded(this.deepLink, result, 31);
      result = (ObjectUtils.hashStringSeeded(this.bookName, result, 31) + this.bookStatus) * 31;
      result = (ObjectUtils.hashStringSeeded(this.totalPv, result, 31) + this.sourceTotalPv) * 31;
      result = ObjectUtils.hashStringSeeded(this.title, result, 31);
      return this.copyWriting.hashCode() + result;
   }

   @Override
   public String toString() {
      return ObjectUtils.appendTwoAndGet(new StringBuilder("BookEndRelation(relationBookId=").append(this.relationBookId).append(", deepLink=").append(this.deepLink).append(", bookName=").append(this.bookName).append(", bookStatus=").append(this.bookStatus).append(", totalPv=").append(this.totalPv).append(", sourceTotalPv=").append(this.sourceTotalPv).append(", title=").append(this.title).append(", copyWriting="), this.copyWriting, ")");
   }
}
