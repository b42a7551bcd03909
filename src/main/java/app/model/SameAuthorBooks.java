/*
 * Immutable record of an author, that author's books, a total count and a link. Only appLink is
 * null-checked; author and books are stored by reference as given.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.List;

public final class SameAuthorBooks {
  /**
   * 作者信息
   */
  public final Author author;
  /**
   * 作品列表
   */
  public final List books;
  public final int booksTotal;
  /**
   * 作者的全部作品的链接地址
   */
  public final String appLink;

  public SameAuthorBooks(
      Author author,
      ArrayList books,
      int booksTotal,
      String appLink
  ) {
    Intrinsics.checkNotNullParameter(appLink, "appLink");
    this.author = author;
    this.books = books;
    // booksTotal is taken as passed and not derived from books, so it can differ from
    // books.size().
    this.booksTotal = booksTotal;
    this.appLink = appLink;
  }

  @Override
  public final String toString() {
    return "SameAuthorBooks(author=" + author + ", books=" + books + ", booksTotal=" + booksTotal
        + ", appLink=" + appLink + ")";
  }

  @Override
  public final int hashCode() {
    // Calls hashCode on author and books directly, so both must be non-null before hashing; equals
    // goes through the null-safe areEqual.
    int result = author.hashCode();
    result = 31 * result + books.hashCode();
    result = 31 * result + booksTotal;
    result = 31 * result + appLink.hashCode();
    return result;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof SameAuthorBooks)) return false;
    SameAuthorBooks o = (SameAuthorBooks) other;
    if (!Intrinsics.areEqual(this.author, o.author)) return false;
    if (!Intrinsics.areEqual(this.books, o.books)) return false;
    if (this.booksTotal != o.booksTotal) return false;
    if (!Intrinsics.areEqual(this.appLink, o.appLink)) return false;
    return true;
  }
}
