/*
 * Wraps one list, stored by reference without copying or a null check; equality and hash delegate
 * to that list.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.List;

/**
 * 关注的作者
 */
public final class FollowedAuthors {
  public final List list;

  /**
   * For an ArrayList argument, overload resolution picks this constructor over the List one
   * because it is more specific; both store the list the same way.
   */
  public FollowedAuthors(ArrayList list) {
    this.list = list;
  }

  @Override
  public final String toString() {
    return "FollowedAuthors(list=" + list + ")";
  }

  @Override
  public final int hashCode() {
    return list.hashCode();
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof FollowedAuthors)) return false;
    FollowedAuthors o = (FollowedAuthors) other;
    if (!Intrinsics.areEqual(this.list, o.list)) return false;
    return true;
  }

  /** The same, from the read-only list the followed-authors mapper builds. */
  public FollowedAuthors(List list) {
    this.list = list;
  }
}
