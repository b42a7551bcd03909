/*
 * Immutable holder for a recommendation list and four section titles. The constructor checks the
 * four titles for null but not the list. The list is stored by reference without copying, so later
 * changes to the passed ArrayList show through this object. equals and hashCode compare all five
 * fields.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.List;

/**
 * 相关书籍推荐
 */
public final class BookRecommend {
  /**
   * Raw List, so elements come out as Object and nothing here fixes their type.
   */
  public final List list;
  public final String dedicatedBookTitle;
  public final String freelimitBookTitle;
  public final String adsFreelimitBookTitle;
  public final String ordinaryBookTitle;

  public BookRecommend(
      ArrayList list,
      String dedicatedBookTitle,
      String freelimitBookTitle,
      String adsFreelimitBookTitle,
      String ordinaryBookTitle
  ) {
    Intrinsics.checkNotNullParameter(dedicatedBookTitle, "dedicatedBookTitle");
    Intrinsics.checkNotNullParameter(freelimitBookTitle, "freelimitBookTitle");
    Intrinsics.checkNotNullParameter(adsFreelimitBookTitle, "adsFreelimitBookTitle");
    Intrinsics.checkNotNullParameter(ordinaryBookTitle, "ordinaryBookTitle");
    this.list = list;
    this.dedicatedBookTitle = dedicatedBookTitle;
    this.freelimitBookTitle = freelimitBookTitle;
    this.adsFreelimitBookTitle = adsFreelimitBookTitle;
    this.ordinaryBookTitle = ordinaryBookTitle;
  }

  @Override
  public final String toString() {
    return "BookRecommend(list=" + list + ", dedicatedBookTitle=" + dedicatedBookTitle
        + ", freelimitBookTitle=" + freelimitBookTitle
        + ", adsFreelimitBookTitle=" + adsFreelimitBookTitle
        + ", ordinaryBookTitle=" + ordinaryBookTitle + ")";
  }

  @Override
  public final int hashCode() {
    // Needs a non-null list: list.hashCode() is called directly here, whereas equals compares
    // through the null-safe Intrinsics.areEqual.
    int result = list.hashCode();
    result = 31 * result + dedicatedBookTitle.hashCode();
    result = 31 * result + freelimitBookTitle.hashCode();
    result = 31 * result + adsFreelimitBookTitle.hashCode();
    result = 31 * result + ordinaryBookTitle.hashCode();
    return result;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof BookRecommend)) return false;
    BookRecommend o = (BookRecommend) other;
    // Intrinsics.areEqual delegates to List.equals, so two lists match when they hold equal
    // elements in the same order.
    if (!Intrinsics.areEqual(this.list, o.list)) return false;
    if (!Intrinsics.areEqual(this.dedicatedBookTitle, o.dedicatedBookTitle)) return false;
    if (!Intrinsics.areEqual(this.freelimitBookTitle, o.freelimitBookTitle)) return false;
    if (!Intrinsics.areEqual(this.adsFreelimitBookTitle, o.adsFreelimitBookTitle)) return false;
    if (!Intrinsics.areEqual(this.ordinaryBookTitle, o.ordinaryBookTitle)) return false;
    return true;
  }
}
