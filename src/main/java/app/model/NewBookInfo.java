/*
 * Immutable record of new-book state with exact and fuzzy vote and reward counts. The three
 * strings are checked for null in the constructor, so hashCode can call their hashCode without a
 * null check. equals compares primitives with != and strings with Intrinsics.areEqual, returning
 * false at the first differing field.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class NewBookInfo {
  public final boolean isNewBook;
  public final long newBookLimitTime;
  public final int voteNumber;
  /**
   * voteNumber and fuzzyVoteNumber are set independently; nothing here derives one from the other.
   */
  public final String fuzzyVoteNumber;
  public final int rewardNum;
  public final String fuzzyRewardNum;
  public final String bookMonthTicket;

  public NewBookInfo(
      boolean isNewBook,
      long newBookLimitTime,
      int voteNumber,
      String fuzzyVoteNumber,
      int rewardNum,
      String fuzzyRewardNum,
      String bookMonthTicket
  ) {
    Intrinsics.checkNotNullParameter(fuzzyVoteNumber, "fuzzyVoteNumber");
    Intrinsics.checkNotNullParameter(fuzzyRewardNum, "fuzzyRewardNum");
    Intrinsics.checkNotNullParameter(bookMonthTicket, "bookMonthTicket");
    this.isNewBook = isNewBook;
    this.newBookLimitTime = newBookLimitTime;
    this.voteNumber = voteNumber;
    this.fuzzyVoteNumber = fuzzyVoteNumber;
    this.rewardNum = rewardNum;
    this.fuzzyRewardNum = fuzzyRewardNum;
    this.bookMonthTicket = bookMonthTicket;
  }

  @Override
  public final String toString() {
    return "NewBook(isNewBook=" + isNewBook + ", newBookLimitTime=" + newBookLimitTime + ", "
        + "voteNumber=" + voteNumber + ", fuzzyVoteNumber=" + fuzzyVoteNumber
        + ", rewardNum=" + rewardNum + ", fuzzyRewardNum=" + fuzzyRewardNum
        + ", bookMonthTicket=" + bookMonthTicket + ")";
  }

  @Override
  public final int hashCode() {
    // Starts from the Boolean.hashCode values, 1231 for true and 1237 for false.
    int result = (isNewBook ? 1231 : 1237);
    // Folds the long into an int as Long.hashCode does: for 2^32 + 5 the shifted value is 1, the
    // XOR gives 2^32 + 4, and the cast keeps the low 32 bits, 4.
    result = 31 * result + (int) (newBookLimitTime ^ (newBookLimitTime >>> 32));
    result = 31 * result + voteNumber;
    result = 31 * result + fuzzyVoteNumber.hashCode();
    result = 31 * result + rewardNum;
    result = 31 * result + fuzzyRewardNum.hashCode();
    result = 31 * result + bookMonthTicket.hashCode();
    return result;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof NewBookInfo)) return false;
    NewBookInfo o = (NewBookInfo) other;
    if (this.isNewBook != o.isNewBook) return false;
    if (this.newBookLimitTime != o.newBookLimitTime) return false;
    if (this.voteNumber != o.voteNumber) return false;
    if (!Intrinsics.areEqual(this.fuzzyVoteNumber, o.fuzzyVoteNumber)) return false;
    if (this.rewardNum != o.rewardNum) return false;
    if (!Intrinsics.areEqual(this.fuzzyRewardNum, o.fuzzyRewardNum)) return false;
    if (!Intrinsics.areEqual(this.bookMonthTicket, o.bookMonthTicket)) return false;
    return true;
  }
}
