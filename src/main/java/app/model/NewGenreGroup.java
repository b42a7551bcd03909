/*
 * Immutable group of a title and a list of items. The title is null-checked, but the list is
 * stored by reference without a check.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.List;

public final class NewGenreGroup {
  /**
   * 新分类分组
   */
  public final List<NewGenreItem> item;
  /**
   * 新分类分组名称
   */
  public final String title;

  /**
   * Takes a raw ArrayList and assigns it to the List<NewGenreItem> field unchecked, so an element
   * of the wrong type fails only when it is read.
   */
  public NewGenreGroup(
      ArrayList item,
      String title
  ) {
    Intrinsics.checkNotNullParameter(title, "title");
    this.item = item;
    this.title = title;
  }

  @Override
  public final String toString() {
    return "NewGenreGroup(item=" + item + ", title=" + title + ")";
  }

  @Override
  public final int hashCode() {
    int result = item.hashCode();
    result = 31 * result + title.hashCode();
    return result;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof NewGenreGroup)) return false;
    NewGenreGroup o = (NewGenreGroup) other;
    if (!Intrinsics.areEqual(this.item, o.item)) return false;
    if (!Intrinsics.areEqual(this.title, o.title)) return false;
    return true;
  }
}
