/*
 * Immutable record of three strings, each checked for null in the constructor, then compared and
 * hashed field by field. toString labels it FirstBuy rather than with the class name.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class FirstBuyInfo {

  public final String title;
  public final String icon;
  public final String subscript;

  public FirstBuyInfo(String title, String icon, String subscript) {
    Intrinsics.checkNotNullParameter(title, "title");
    Intrinsics.checkNotNullParameter(icon, "icon");
    Intrinsics.checkNotNullParameter(subscript, "subscript");
    this.title = title;
    this.icon = icon;
    this.subscript = subscript;
  }

  @Override
  public final String toString() {
    return "FirstBuy(title=" + title + ", icon=" + icon + ", subscript=" + subscript + ")";
  }

  @Override
  public final int hashCode() {
    // Example: with string hashes t, i and s, the result is 31*(31*t + i) + s, wrapping on int
    // overflow.
    int result = title.hashCode();
    result = 31 * result + icon.hashCode();
    result = 31 * result + subscript.hashCode();
    return result;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof FirstBuyInfo)) return false;
    FirstBuyInfo o = (FirstBuyInfo) other;
    if (!Intrinsics.areEqual(this.title, o.title)) return false;
    if (!Intrinsics.areEqual(this.icon, o.icon)) return false;
    if (!Intrinsics.areEqual(this.subscript, o.subscript)) return false;
    return true;
  }
}
