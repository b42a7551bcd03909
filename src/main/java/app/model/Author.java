/*
 * Immutable author record whose constructor rejects null string arguments and sets followed to
 * true, so every instance built here reports a followed author. Equality and hashing cover all six
 * fields in declaration order, combining them with the usual multiplier 31.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * 作者信息
 */
public final class Author {
  /**
   * 作者头像
   */
  public final String authorAvatar;
  /**
   * 作者姓名
   */
  public final String authorName;
  /**
   * 用户 id
   */
  public final int userId;
  /**
   * 作者的粉丝数
   */
  public final int fansNumber;
  /**
   * 作者主页链接信息
   */
  public final String authorHomeLink;
  /**
   * 用户是否关注了该作者
   */
  public final boolean followed;

  public Author(String authorAvatar, String authorName, int userId, int fansNumber, String authorHomeLink) {
    Intrinsics.checkNotNullParameter(authorAvatar, "authorAvatar");
    Intrinsics.checkNotNullParameter(authorName, "authorName");
    Intrinsics.checkNotNullParameter(authorHomeLink, "authorHomeLink");
    this.authorAvatar = authorAvatar;
    this.authorName = authorName;
    this.userId = userId;
    this.fansNumber = fansNumber;
    this.authorHomeLink = authorHomeLink;
    // followed is not a constructor parameter; it is set to true for every instance built through
    // this constructor.
    this.followed = true;
  }

  @Override
  public final String toString() {
    return "Author(authorAvatar=" + authorAvatar + ", authorName=" + authorName + ", "
        + "userId=" + userId + ", fansNumber=" + fansNumber + ", "
        + "authorHomeLink=" + authorHomeLink + ", followed=" + followed + ")";
  }

  @Override
  public final int hashCode() {
    int result = authorAvatar.hashCode();
    result = 31 * result + authorName.hashCode();
    result = 31 * result + userId;
    result = 31 * result + fansNumber;
    result = 31 * result + authorHomeLink.hashCode();
    // Same values Boolean.hashCode uses: 1231 for true and 1237 for false.
    result = 31 * result + (followed ? 1231 : 1237);
    return result;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof Author)) return false;
    Author o = (Author) other;
    if (!Intrinsics.areEqual(this.authorAvatar, o.authorAvatar)) return false;
    if (!Intrinsics.areEqual(this.authorName, o.authorName)) return false;
    // Counts are compared as well as the user id, so two records for one userId with different
    // fansNumber values are unequal.
    if (this.userId != o.userId) return false;
    if (this.fansNumber != o.fansNumber) return false;
    if (!Intrinsics.areEqual(this.authorHomeLink, o.authorHomeLink)) return false;
    return this.followed == o.followed;
  }
}
