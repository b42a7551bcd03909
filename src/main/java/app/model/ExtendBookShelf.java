/*
 * Mutable shelf entry that pairs a Book2 with reading progress and shelf settings. The progress
 * fields are chapter id, positions, chapter title and read time; the settings are favorite,
 * auto-subscribe and favorite time, plus a raw list. There is only the default constructor, so
 * every field starts as null, 0 or false until a caller assigns it. equals, hashCode and toString
 * cover the same ten fields, in the same order.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import util.ObjectUtils;

import java.util.List;

public final class ExtendBookShelf {
   public Book2 bookShelf;
   public int chapterId;
   public int chapterPosition;
   public int indexPosition;
   public String chapterTitle;
   public long readTime;
   public boolean favorite;
   public boolean autoSubscribe;
   public long favTime;
   public List list;
   public int unusedCount;

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof ExtendBookShelf)) {
         return false;
      } else {
         ExtendBookShelf that = (ExtendBookShelf)other;
         // Intrinsics.areEqual treats two nulls as equal, so two fresh default instances compare
         // equal.
         if(!Intrinsics.areEqual(this.bookShelf, that.bookShelf)) {
            return false;
         } else if(this.chapterId != that.chapterId) {
            return false;
         } else if(this.chapterPosition != that.chapterPosition) {
            return false;
         } else if(this.indexPosition != that.indexPosition) {
            return false;
         } else if(!Intrinsics.areEqual(this.chapterTitle, that.chapterTitle)) {
            return false;
         } else if(this.readTime != that.readTime) {
            return false;
         } else if(this.favorite != that.favorite) {
            return false;
         } else if(this.autoSubscribe != that.autoSubscribe) {
            return false;
         } else if(this.favTime != that.favTime) {
            return false;
         } else {
            return Intrinsics.areEqual(this.list, that.list);
         }
      }
   }

   /**
    * The fields are public and mutable, so this hash changes whenever one of them is reassigned.
    * An instance changed after being stored in a HashSet, or used as a HashMap key, may no longer
    * be found there.
    */
   @Override
   public int hashCode() {
      // bookShelf, list and chapterTitle may stay null here.
      int result = ((((this.bookShelf != null ? this.bookShelf.hashCode() : 0) * 31 + this.chapterId) * 31 + this.chapterPosition) * 31 + this.indexPosition) * 31;
      String chapterTitle = this.chapterTitle;
      result = (result + (chapterTitle != null ? chapterTitle.hashCode() : 0)) * 31;
      long readTime = this.readTime;
      result = (((result + (int)(readTime ^ readTime >>> 32)) * 31 + (this.favorite ? 1231 : 1237)) * 31 + (this.autoSubscribe ? 1231 : 1237)) * 31;
      long favTime = this.favTime;
      // favTime is folded in and multiplied by 31 before list's hash is added, so list comes last
      // and takes no further multiply.
      return (this.list != null ? this.list.hashCode() : 0) + (result + (int)(favTime ^ favTime >>> 32)) * 31;
   }

   @Override
   public String toString() {
      return ObjectUtils.appendListAndGet(new StringBuilder("ExtendBookShelf(bookShelf=").append(this.bookShelf).append(", chapterId=").append(this.chapterId).append(", chapterPosition=").append(this.chapterPosition).append(", indexPosition=").append(this.indexPosition).append(", chapterTitle=").append(this.chapterTitle).append(", readTime=").append(this.readTime).append(", favorite=").append(this.favorite).append(", autoSubscribe=").append(this.autoSubscribe).append(", favTime=").append(this.favTime).append(", list="), this.list, ")");
   }
}
