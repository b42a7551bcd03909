/*
 * Immutable value holder for a book detail pager. It carries a book id and a topBooks list
 * supplied by the caller. rankType starts as an empty string, and rankBook and recommendBook start
 * as fresh, separate empty ArrayLists. equals, hashCode and toString all walk the same five fields
 * in the same order, so two instances are equal only when every field matches.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import util.ObjectUtils;

import java.util.ArrayList;
import java.util.List;

public final class BookDetailViewPagerInfo {
   public final String bookId;
   public final String rankType;
   public final List rankBook;
   public final List recommendBook;
   public final List<RecommendBook2> topBooks;

   /**
    * Neither argument is null-checked, so bookId and topBooks may be null, and equals and hashCode
    * tolerate that. topBooks is stored as the reference passed in, so later changes to the
    * caller's list show through this object.
    */
   public BookDetailViewPagerInfo(String bookId, List topBooks) {
      // Two distinct lists are created so that rankBook and recommendBook never share one
      // instance; both start empty.
      List list = new ArrayList();
      ArrayList rankBook = new ArrayList();
      this.bookId = bookId;
      this.rankType = "";
      this.rankBook = list;
      this.recommendBook = rankBook;
      this.topBooks = topBooks;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof BookDetailViewPagerInfo)) {
         return false;
      } else {
         BookDetailViewPagerInfo that = (BookDetailViewPagerInfo)other;
         if(!Intrinsics.areEqual(this.bookId, that.bookId)) {
            return false;
         } else if(!Intrinsics.areEqual(this.rankType, that.rankType)) {
            return false;
         } else if(!Intrinsics.areEqual(this.rankBook, that.rankBook)) {
            return false;
         } else if(!Intrinsics.areEqual(this.recommendBook, that.recommendBook)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.topBooks, that.topBooks);
         }
      }
   }

   @Override
   public int hashCode() {
      // A null bookId hashes as 0. Each later field is folded in with a multiply-by-31 step, so
      // the order of the fields changes the result.
      String bookId = this.bookId;
      int result;
      if(bookId != null) {
         result = bookId.hashCode();
      } else {
         result = 0;
      }

      result = ObjectUtils.hashStringSeeded(this.rankType, result * 31, 31);
      List rankBook = this.rankBook;
      result = (result + (rankBook != null ? rankBook.hashCode() : 0)) * 31;
      List recommendBook = this.recommendBook;
      result = (result + (recommendBook != null ? recommendBook.hashCode() : 0)) * 31;
      List topBooks = this.topBooks;
      return result + (topBooks != null ? topBooks.hashCode() : 0);
   }

   @Override
   public String toString() {
      return ObjectUtils.appendListAndGet(new StringBuilder("BookDetailViewPagerInfo(bookId=").append(this.bookId).append(", rankType=").append(this.rankType).append(", rankBook=").append(this.rankBook).append(", recommendBook=").append(this.recommendBook).append(", topBooks="), this.topBooks, ")");
   }
}
