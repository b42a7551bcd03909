/*
 * Immutable record of one book placed in a topic, holding ids, descriptive strings, counts and an
 * optional cover. The constructor rejects null for all seven strings and leaves cover unchecked.
 * For that reason hashCode and equals treat cover as nullable while calling methods on the strings
 * directly. equals tests fields in declaration order and stops at the first difference, and
 * hashCode folds the same eighteen fields in the same order with multiplier 31.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class TopicBook {
  /**
   * id
   */
  public final int id;
  /**
   * 专题id
   */
  public final int topicId;
  /**
   * 作品id
   */
  public final int bookId;
  /**
   * topicBookName and name are separate fields, both required non-null; nothing here ties one to
   * the other.
   */
  public final String topicBookName;
  /**
   * 作品的分类id
   */
  public final int classId;
  /**
   * 作品简介
   */
  public final String intro;
  /**
   * 作品简介(短)
   */
  public final String shortIntro;
  /**
   * 排列顺序
   */
  public final int sequence;
  /**
   * 作品标签
   */
  public final String label;
  public final String name;
  /**
   * 作品分类
   */
  public final String className;
  /**
   * 作品子分类
   */
  public final String bookSubclass;
  /**
   * 作品状态
   */
  public final int status;
  /**
   * 作品字数
   */
  public final int wordCount;
  /**
   * May be null: it is the only reference parameter the constructor does not check.
   */
  public final BookCover2 cover;
  /**
   * 作品总推荐数
   */
  public final int voteNumber;
  /**
   * 阅读量
   */
  public final int readNumber;
  /**
   * 追书数量
   */
  public final int userNum;

  /**
   * Takes eighteen positional arguments, including runs of adjacent ints (id, topicId, bookId;
   * status, wordCount; voteNumber, readNumber, userNum). Swapping two of them still compiles and
   * mixes up the fields without any error.
   */
  public TopicBook(
      int id,
      int topicId,
      int bookId,
      String topicBookName,
      int classId,
      String intro,
      String shortIntro,
      int sequence,
      String label,
      String name,
      String className,
      String bookSubclass,
      int status,
      int wordCount,
      BookCover2 cover,
      int voteNumber,
      int readNumber,
      int userNum
  ) {
    Intrinsics.checkNotNullParameter(topicBookName, "topicBookName");
    Intrinsics.checkNotNullParameter(intro, "intro");
    Intrinsics.checkNotNullParameter(shortIntro, "shortIntro");
    Intrinsics.checkNotNullParameter(label, "label");
    Intrinsics.checkNotNullParameter(name, "name");
    Intrinsics.checkNotNullParameter(className, "className");
    Intrinsics.checkNotNullParameter(bookSubclass, "bookSubclass");
    this.id = id;
    this.topicId = topicId;
    this.bookId = bookId;
    this.topicBookName = topicBookName;
    this.classId = classId;
    this.intro = intro;
    this.shortIntro = shortIntro;
    this.sequence = sequence;
    this.label = label;
    this.name = name;
    this.className = className;
    this.bookSubclass = bookSubclass;
    this.status = status;
    this.wordCount = wordCount;
    this.cover = cover;
    this.voteNumber = voteNumber;
    this.readNumber = readNumber;
    this.userNum = userNum;
  }

  @Override
  public final String toString() {
    return "TopicBook(id=" + id + ", topicId=" + topicId + ", bookId=" + bookId + ", "
        + "topicBookName=" + topicBookName + ", classId=" + classId + ", intro=" + intro
        + ", shortIntro=" + shortIntro + ", sequence=" + sequence + ", label=" + label
        + ", name=" + name + ", className=" + className + ", bookSubclass=" + bookSubclass
        + ", status=" + status + ", wordCount=" + wordCount + ", cover=" + cover
        + ", voteNumber=" + voteNumber + ", readNumber=" + readNumber
        + ", userNum=" + userNum + ")";
  }

  @Override
  public final int hashCode() {
    // Starts from id and multiplies by 31 before adding each field; for example, id = 1 and
    // topicId = 2 give 31*1 + 2 = 33 after the second step. Overflow wraps silently.
    int result = id;
    result = 31 * result + topicId;
    result = 31 * result + bookId;
    result = 31 * result + topicBookName.hashCode();
    result = 31 * result + classId;
    result = 31 * result + intro.hashCode();
    result = 31 * result + shortIntro.hashCode();
    result = 31 * result + sequence;
    result = 31 * result + label.hashCode();
    result = 31 * result + name.hashCode();
    result = 31 * result + className.hashCode();
    result = 31 * result + bookSubclass.hashCode();
    result = 31 * result + status;
    result = 31 * result + wordCount;
    // A null cover contributes 0, the same as a cover whose hashCode is 0.
    result = 31 * result + (cover == null ? 0 : cover.hashCode());
    result = 31 * result + voteNumber;
    result = 31 * result + readNumber;
    result = 31 * result + userNum;
    return result;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof TopicBook)) return false;
    TopicBook o = (TopicBook) other;
    if (this.id != o.id) return false;
    if (this.topicId != o.topicId) return false;
    if (this.bookId != o.bookId) return false;
    // Strings are compared with areEqual, which calls String.equals for content equality rather
    // than reference identity.
    if (!Intrinsics.areEqual(this.topicBookName, o.topicBookName)) return false;
    if (this.classId != o.classId) return false;
    if (!Intrinsics.areEqual(this.intro, o.intro)) return false;
    if (!Intrinsics.areEqual(this.shortIntro, o.shortIntro)) return false;
    if (this.sequence != o.sequence) return false;
    if (!Intrinsics.areEqual(this.label, o.label)) return false;
    if (!Intrinsics.areEqual(this.name, o.name)) return false;
    if (!Intrinsics.areEqual(this.className, o.className)) return false;
    if (!Intrinsics.areEqual(this.bookSubclass, o.bookSubclass)) return false;
    if (this.status != o.status) return false;
    if (this.wordCount != o.wordCount) return false;
    // areEqual treats two null covers as equal and a null cover against a non-null one as unequal,
    // without calling equals on null.
    if (!Intrinsics.areEqual(this.cover, o.cover)) return false;
    if (this.voteNumber != o.voteNumber) return false;
    if (this.readNumber != o.readNumber) return false;
    return this.userNum == o.userNum;
  }
}
