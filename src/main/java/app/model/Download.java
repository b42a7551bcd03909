/*
 * Describes one book's download record for a user: the book and category names, the cover, the
 * state and the chapter counters. The badge constructor turns a stored row's badge into a
 * BookCover2 and delegates to the main constructor, which checks the two names and stores every
 * field. equals compares all ten fields, and hashCode folds the same ten in the same order, so
 * equal records hash alike.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import util.ObjectUtils;

/**
 * 下载信息
 */
public final class Download {
    public final int userId;
    public final int bookId;
    public final String bookName;
    public final String subClassName;
    public final BookCover2 cover;
    public final int downloadState;
    public final int downloadedChapterNum;
    public final int chapterId;
    public final long updateTime;
    public final int downloadingChapterNum;

    /**
     * Only bookName and subClassName are checked for null. cover may be null, and both equals and
     * hashCode allow that.
     */
    public Download(int userId, int bookId, String bookName, String subClassName, BookCover2 cover, int downloadState, int downloadedChapterNum, int chapterId, long updateTime, int downloadingChapterNum) {
        Intrinsics.checkNotNullParameter(bookName, "bookName");
        Intrinsics.checkNotNullParameter(subClassName, "subClassName");
        this.userId = userId;
        this.bookId = bookId;
        this.bookName = bookName;
        this.subClassName = subClassName;
        this.cover = cover;
        this.downloadState = downloadState;
        this.downloadedChapterNum = downloadedChapterNum;
        this.chapterId = chapterId;
        this.updateTime = updateTime;
        this.downloadingChapterNum = downloadingChapterNum;
    }

    /** A row of the download table, whose cover columns are read as the book table's badge. */
    public Download(int userId, int bookId, String bookName, String subClassName, entity.BookBadge badge, int downloadState, int downloadedChapterNum, int chapterId, long updateTime, int downloadingChapterNum) {
        // A null badge passes on a null cover. Otherwise the cover is built from badge.getVert()
        // and badge.getHorz(), in that argument order.
        this(userId, bookId, bookName, subClassName, badge == null ? null : new BookCover2(badge.getVert(), badge.getHorz()), downloadState, downloadedChapterNum, chapterId, updateTime, downloadingChapterNum);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Download)) return false;
        Download download = (Download) o;
        // The int ids are compared before the strings, so records for different books return false
        // without any string comparison.
        if (userId != download.userId) return false;
        if (bookId != download.bookId) return false;
        if (!Intrinsics.areEqual(bookName, download.bookName)) return false;
        if (!Intrinsics.areEqual(subClassName, download.subClassName)) return false;
        if (!Intrinsics.areEqual(cover, download.cover)) return false;
        if (downloadState != download.downloadState) return false;
        if (downloadedChapterNum != download.downloadedChapterNum) return false;
        if (chapterId != download.chapterId) return false;
        if (updateTime != download.updateTime) return false;
        if (downloadingChapterNum != download.downloadingChapterNum) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Worked start: userId 1 and bookId 2 give (1*31+2)*31 = 1023, which seeds the bookName
        // fold.
        int i = (userId * 31 + bookId) * 31;
        i = ObjectUtils.hashStringSeeded(bookName, i, 31);
        i = ObjectUtils.hashStringSeeded(subClassName, i, 31);
        // A null cover adds 0 here. This matches equals, which treats two null covers as equal.
        i = (i + (cover == null ? 0 : cover.hashCode())) * 31 + downloadState;
        i = (i * 31 + downloadedChapterNum) * 31 + chapterId;
        // updateTime folds its two 32-bit halves by XOR, as Long.hashCode does. For example,
        // 4294967301 has a high half of 1 and a low half of 5, which gives 4.
        i = (i * 31) + (int) (updateTime ^ (updateTime >>> 32));
        i = i * 31 + downloadingChapterNum;
        return i;
    }

    @Override
    public final String toString() {
        return new StringBuilder("Download(userId=").append(userId).append(", bookId=").append(bookId).append(", bookName=").append(bookName).append(", subClassName=").append(subClassName).append(", cover=").append(cover).append(", downloadState=").append(downloadState).append(", downloadedChapterNum=").append(downloadedChapterNum).append(", chapterId=").append(chapterId).append(", updateTime=").append(updateTime).append(", downloadingChapterNum=").append(downloadingChapterNum).append(")").toString();
    }

    /** The download state under the name the download screen reads (0 = paused). */
    public final int getStatus() {
        return downloadState;
    }
}
