/*
 * Immutable tag label with a book count, compared and hashed on both fields.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class TagItem {
   public final String tagName;
   public final int bookNum;

   public TagItem(String tagName, int bookNum) {
      Intrinsics.checkNotNullParameter(tagName, "tagName");
      this.tagName = tagName;
      this.bookNum = bookNum;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof TagItem)) {
         return false;
      } else {
         TagItem that = (TagItem)other;
         if(!Intrinsics.areEqual(this.tagName, that.tagName)) {
            return false;
         } else {
            return this.bookNum == that.bookNum;
         }
      }
   }

   @Override
   public int hashCode() {
      // This is 31 times the tagName hash plus bookNum. For example, a tag hash of 10 and a
      // bookNum of 3 give 313. tagName is non-null after the constructor check.
      return this.bookNum + this.tagName.hashCode() * 31;
   }

   @Override
   public String toString() {
      return new StringBuilder("TagItem(tagName=").append(this.tagName).append(", bookNum=").append(this.bookNum).append(")").toString();
   }
}
