/*
 * Runs a prepared Room query against the database held by a BookmarkDao and turns each result row
 * into a BookLibraryModel that wraps a Book built from the same row. The mode fixed at
 * construction picks the shape of the result: 0 gives a list of every row, and any other value
 * gives the first row alone, or null when there are no rows. call() never releases the statement,
 * so it can run again and read the same bound query each time. The statement is given back only
 * from finalize(), so it must stay usable until this object is collected. Every column position is
 * resolved by name before any row is read, so a missing column fails before mapping starts.
 */
package app.book.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import entity.Book;
import entity.BookBadge;
import entity.BookLibraryModel;

/**
 * Raw Callable whose call() result the caller must cast: an ArrayList of BookLibraryModel when
 * mode is 0, otherwise a single BookLibraryModel or null.
 */
public final class BookRecordsCallable implements Callable {
    /**
     * Picks the result shape in call() and the branch in finalize(); only 0 is handled specially,
     * and every other value, negative ones included, takes the single-row path.
     */
    public final int mode;
    /**
     * Provides the database through its database field, which call() casts to RoomDatabase before
     * querying.
     */
    public final BookmarkDao dao;
    /**
     * Query with its arguments already bound; every call() reuses it, and only finalize() releases
     * it.
     */
    public final RoomSQLiteQuery statement;

    /**
     * Stores the three values without checking them; a null dao only fails once call() reads its
     * database field.
     */
    public BookRecordsCallable(BookmarkDao dao, RoomSQLiteQuery statement, int mode) {
        this.mode = mode;
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        int mode = this.mode;
        RoomSQLiteQuery statement = this.statement;
        BookmarkDao dao = this.dao;
        switch (mode) {
            case 0: {
                // The cursor belongs to this branch alone, and the finally block below closes it
                // both on success and on any exception thrown while mapping.
                Cursor cursor = androidx.room.util.DBUtil.query((RoomDatabase) dao.database, statement, false, null);
                ArrayList<BookLibraryModel> list;
                try {
                    // Each index is looked up once by name before the loop, and
                    // getColumnIndexOrThrow throws when a name is missing, so a query whose select
                    // list lacks any of these columns fails here while the finally still closes
                    // the cursor.
                    int bookIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bookId");
                    int chapterIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "chapterId");
                    int chapterPositionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "chapterPosition");
                    int indexPositionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "indexPosition");
                    int chapterTitleIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "chapterTitle");
                    int readTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "readTime");
                    int favoriteIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "favorite");
                    int autoSubscribeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "autoSubscribe");
                    int favTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "favTime");
                    int isGiveIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isGive");
                    int uidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "uid");
                    int badgeTextIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "badgeText");
                    int badgeColorIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "badgeColor");
                    int firstChapterIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "firstChapterId");
                    // A second column labelled bookId:1 holds the record's own book id, separate
                    // from bookId; bookId goes into the Book and this one into the
                    // BookLibraryModel, so swapping the two would pair records with the wrong id.
                    int recordBookIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bookId:1");
                    int nameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int chapterCountIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "chapterCount");
                    int authorNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "authorName");
                    int authorIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "authorId");
                    int captionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "caption");
                    int shortCaptionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "shortCaption");
                    int categoryIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "category");
                    int subcategoryIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "subcategory");
                    int lastChapterIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lastChapterId");
                    int lastChapterTitleIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lastChapterTitle");
                    int chapterUpdateTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "chapterUpdateTime");
                    int voteNumberIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "voteNumber");
                    int readNumberIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "readNumber");
                    int statusIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    int labelIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "label");
                    int tagsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "tags");
                    int wordCountIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "wordCount");
                    int sectionIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "sectionId");
                    int entireSubscribeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "entireSubscribe");
                    int bookUpdateTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bookUpdateTime");
                    int chapterLatestUpdateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "chapterLatestUpdate");
                    int evaluationIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "evaluation");
                    int bookUpdateStateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bookUpdateState");
                    int scoreIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "score");
                    int bookTagIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bookTag");
                    int createTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
                    int copyrightIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "copyright");
                    int isOriginalIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isOriginal");
                    int ageClassIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "ageClass");
                    int authorHomeLinkIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "authorHomeLink");
                    int totalPvIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "totalPv");
                    int vipBookLabelIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "vipBookLabel");
                    int bookVipIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bookVip");
                    int isVipPreemptIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isVipPreempt");
                    // vert and horz are the two columns of the embedded BookBadge; they are looked
                    // up like every other column, so the query must supply them even when no row
                    // has a badge.
                    int vertIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "vert");
                    int horzIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "horz");
                    // Presized to the row count; with no rows the loop never runs and the branch
                    // returns an empty list, never null.
                    list = new ArrayList<>(cursor.getCount());
                    // Starting before the first row, each pass maps exactly one row, in the order
                    // the query returns them.
                    while (cursor.moveToNext()) {
                        int chapterId = cursor.getInt(chapterIdIndex);
                        int chapterPosition = cursor.getInt(chapterPositionIndex);
                        int indexPosition = cursor.getInt(indexPositionIndex);
                        String chapterTitle = cursor.getString(chapterTitleIndex);
                        long readTime = cursor.getLong(readTimeIndex);
                        // Flags are stored as integers and any non-zero value counts as true, so 1
                        // and 2 both give true and only 0 gives false; the same rule applies to
                        // autoSubscribe, entireSubscribe and bookUpdateState.
                        boolean favorite = cursor.getInt(favoriteIndex) != 0;
                        boolean autoSubscribe = cursor.getInt(autoSubscribeIndex) != 0;
                        long favTime = cursor.getLong(favTimeIndex);
                        int isGive = cursor.getInt(isGiveIndex);
                        int uid = cursor.getInt(uidIndex);
                        String badgeText = cursor.getString(badgeTextIndex);
                        String badgeColor = cursor.getString(badgeColorIndex);
                        int firstChapterId = cursor.getInt(firstChapterIdIndex);
                        int recordBookId = cursor.getInt(recordBookIdIndex);
                        // Values are fetched through the precomputed indices, so the order of
                        // these reads does not depend on the order of the select list.
                        int bookId = cursor.getInt(bookIdIndex);
                        String name = cursor.getString(nameIndex);
                        int chapterCount = cursor.getInt(chapterCountIndex);
                        String authorName = cursor.getString(authorNameIndex);
                        int authorId = cursor.getInt(authorIdIndex);
                        String caption = cursor.getString(captionIndex);
                        String shortCaption = cursor.getString(shortCaptionIndex);
                        String category = cursor.getString(categoryIndex);
                        String subcategory = cursor.getString(subcategoryIndex);
                        int lastChapterId = cursor.getInt(lastChapterIdIndex);
                        String lastChapterTitle = cursor.getString(lastChapterTitleIndex);
                        long chapterUpdateTime = cursor.getLong(chapterUpdateTimeIndex);
                        int voteNumber = cursor.getInt(voteNumberIndex);
                        int readNumber = cursor.getInt(readNumberIndex);
                        int status = cursor.getInt(statusIndex);
                        String label = cursor.getString(labelIndex);
                        String tags = cursor.getString(tagsIndex);
                        int wordCount = cursor.getInt(wordCountIndex);
                        int sectionId = cursor.getInt(sectionIdIndex);
                        boolean entireSubscribe = cursor.getInt(entireSubscribeIndex) != 0;
                        long bookUpdateTime = cursor.getLong(bookUpdateTimeIndex);
                        long chapterLatestUpdate = cursor.getLong(chapterLatestUpdateIndex);
                        String evaluation = cursor.getString(evaluationIndex);
                        boolean bookUpdateState = cursor.getInt(bookUpdateStateIndex) != 0;
                        // score is the only value read as a float, and it is passed on to the Book
                        // unchanged.
                        float score = cursor.getFloat(scoreIndex);
                        String bookTag = cursor.getString(bookTagIndex);
                        long createTime = cursor.getLong(createTimeIndex);
                        String copyright = cursor.getString(copyrightIndex);
                        int isOriginal = cursor.getInt(isOriginalIndex);
                        String ageClass = cursor.getString(ageClassIndex);
                        String authorHomeLink = cursor.getString(authorHomeLinkIndex);
                        String totalPv = cursor.getString(totalPvIndex);
                        int vipBookLabel = cursor.getInt(vipBookLabelIndex);
                        int bookVip = cursor.getInt(bookVipIndex);
                        int isVipPreempt = cursor.getInt(isVipPreemptIndex);
                        // The embedded badge is absent only when both of its columns are null
                        BookBadge badge;
                        if (cursor.isNull(vertIndex) && cursor.isNull(horzIndex)) {
                            badge = null;
                        } else {
                            // Each half is null-checked on its own, so one present column is
                            // enough to build a badge whose other half is null; for example vert
                            // null with horz "x" gives BookBadge(null, "x").
                            String vert = cursor.isNull(vertIndex) ? null : cursor.getString(vertIndex);
                            String horz = cursor.isNull(horzIndex) ? null : cursor.getString(horzIndex);
                            badge = new BookBadge(vert, horz);
                        }
                        // Arguments go in the Book constructor's positional order, with the badge
                        // sixth; adding a column means extending both the index lookups and this
                        // argument list at the matching position.
                        Book book = new Book(bookId, name, chapterCount, authorName, authorId, badge, caption,
                                shortCaption, category, subcategory, lastChapterId, lastChapterTitle, chapterUpdateTime,
                                voteNumber, readNumber, status, label, tags, wordCount, sectionId, entireSubscribe,
                                bookUpdateTime, chapterLatestUpdate, evaluation, bookUpdateState, score, bookTag,
                                createTime, copyright, isOriginal, ageClass, authorHomeLink, totalPv, vipBookLabel,
                                bookVip, isVipPreempt);
                        // The Book is nested inside the record, recordBookId rather than bookId is
                        // passed next to it, and the remaining record columns follow in
                        // constructor order.
                        list.add(new BookLibraryModel(book, recordBookId, chapterId, chapterPosition, indexPosition,
                                chapterTitle, readTime, favorite, autoSubscribe, favTime, isGive, uid, badgeText,
                                badgeColor, firstChapterId));
                    }
                } finally {
                    // The cursor is closed here, not in finalize, because it lives only for this
                    // call while the statement outlives it.
                    cursor.close();
                }
                // list is assigned before the loop, so reaching this return means every row was
                // mapped without an exception.
                return list;
            }
            // Every mode other than 0 lands here; it reads the same columns as the list branch but
            // keeps at most one row.
            default: {
                Cursor cursor = androidx.room.util.DBUtil.query((RoomDatabase) dao.database, statement, false, null);
                // Stays null when the query yields no rows, and that null is what the caller gets.
                Object result = null;
                try {
                    // Same by-name lookup as the list branch, so a missing column throws before
                    // any row is examined, even when the result is empty.
                    int bookIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bookId");
                    int chapterIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "chapterId");
                    int chapterPositionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "chapterPosition");
                    int indexPositionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "indexPosition");
                    int chapterTitleIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "chapterTitle");
                    int readTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "readTime");
                    int favoriteIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "favorite");
                    int autoSubscribeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "autoSubscribe");
                    int favTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "favTime");
                    int isGiveIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isGive");
                    int uidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "uid");
                    int badgeTextIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "badgeText");
                    int badgeColorIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "badgeColor");
                    int firstChapterIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "firstChapterId");
                    // As in the list branch, bookId:1 feeds the record and bookId feeds the nested
                    // Book.
                    int recordBookIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bookId:1");
                    int nameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int chapterCountIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "chapterCount");
                    int authorNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "authorName");
                    int authorIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "authorId");
                    int captionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "caption");
                    int shortCaptionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "shortCaption");
                    int categoryIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "category");
                    int subcategoryIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "subcategory");
                    int lastChapterIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lastChapterId");
                    int lastChapterTitleIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lastChapterTitle");
                    int chapterUpdateTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "chapterUpdateTime");
                    int voteNumberIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "voteNumber");
                    int readNumberIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "readNumber");
                    int statusIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    int labelIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "label");
                    int tagsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "tags");
                    int wordCountIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "wordCount");
                    int sectionIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "sectionId");
                    int entireSubscribeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "entireSubscribe");
                    int bookUpdateTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bookUpdateTime");
                    int chapterLatestUpdateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "chapterLatestUpdate");
                    int evaluationIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "evaluation");
                    int bookUpdateStateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bookUpdateState");
                    int scoreIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "score");
                    int bookTagIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bookTag");
                    int createTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
                    int copyrightIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "copyright");
                    int isOriginalIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isOriginal");
                    int ageClassIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "ageClass");
                    int authorHomeLinkIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "authorHomeLink");
                    int totalPvIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "totalPv");
                    int vipBookLabelIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "vipBookLabel");
                    int bookVipIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bookVip");
                    int isVipPreemptIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isVipPreempt");
                    int vertIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "vert");
                    int horzIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "horz");
                    // Only the first row is mapped, and any later rows are dropped when the cursor
                    // closes; a query returning three rows yields the model for the first and
                    // nothing from the other two.
                    if (cursor.moveToFirst()) {
                        int chapterId = cursor.getInt(chapterIdIndex);
                        int chapterPosition = cursor.getInt(chapterPositionIndex);
                        int indexPosition = cursor.getInt(indexPositionIndex);
                        String chapterTitle = cursor.getString(chapterTitleIndex);
                        long readTime = cursor.getLong(readTimeIndex);
                        // Non-zero means true here as well, so a stored 0 is the only value that
                        // gives false.
                        boolean favorite = cursor.getInt(favoriteIndex) != 0;
                        boolean autoSubscribe = cursor.getInt(autoSubscribeIndex) != 0;
                        long favTime = cursor.getLong(favTimeIndex);
                        int isGive = cursor.getInt(isGiveIndex);
                        int uid = cursor.getInt(uidIndex);
                        String badgeText = cursor.getString(badgeTextIndex);
                        String badgeColor = cursor.getString(badgeColorIndex);
                        int firstChapterId = cursor.getInt(firstChapterIdIndex);
                        int recordBookId = cursor.getInt(recordBookIdIndex);
                        int bookId = cursor.getInt(bookIdIndex);
                        String name = cursor.getString(nameIndex);
                        int chapterCount = cursor.getInt(chapterCountIndex);
                        String authorName = cursor.getString(authorNameIndex);
                        int authorId = cursor.getInt(authorIdIndex);
                        String caption = cursor.getString(captionIndex);
                        String shortCaption = cursor.getString(shortCaptionIndex);
                        String category = cursor.getString(categoryIndex);
                        String subcategory = cursor.getString(subcategoryIndex);
                        int lastChapterId = cursor.getInt(lastChapterIdIndex);
                        String lastChapterTitle = cursor.getString(lastChapterTitleIndex);
                        long chapterUpdateTime = cursor.getLong(chapterUpdateTimeIndex);
                        int voteNumber = cursor.getInt(voteNumberIndex);
                        int readNumber = cursor.getInt(readNumberIndex);
                        int status = cursor.getInt(statusIndex);
                        String label = cursor.getString(labelIndex);
                        String tags = cursor.getString(tagsIndex);
                        int wordCount = cursor.getInt(wordCountIndex);
                        int sectionId = cursor.getInt(sectionIdIndex);
                        boolean entireSubscribe = cursor.getInt(entireSubscribeIndex) != 0;
                        long bookUpdateTime = cursor.getLong(bookUpdateTimeIndex);
                        long chapterLatestUpdate = cursor.getLong(chapterLatestUpdateIndex);
                        String evaluation = cursor.getString(evaluationIndex);
                        boolean bookUpdateState = cursor.getInt(bookUpdateStateIndex) != 0;
                        float score = cursor.getFloat(scoreIndex);
                        String bookTag = cursor.getString(bookTagIndex);
                        long createTime = cursor.getLong(createTimeIndex);
                        String copyright = cursor.getString(copyrightIndex);
                        int isOriginal = cursor.getInt(isOriginalIndex);
                        String ageClass = cursor.getString(ageClassIndex);
                        String authorHomeLink = cursor.getString(authorHomeLinkIndex);
                        String totalPv = cursor.getString(totalPvIndex);
                        int vipBookLabel = cursor.getInt(vipBookLabelIndex);
                        int bookVip = cursor.getInt(bookVipIndex);
                        int isVipPreempt = cursor.getInt(isVipPreemptIndex);
                        // The embedded badge is absent only when both of its columns are null
                        BookBadge badge;
                        if (cursor.isNull(vertIndex) && cursor.isNull(horzIndex)) {
                            badge = null;
                        } else {
                            // Same per-column null check as the list branch, so a badge is still
                            // built when only one of its halves is present.
                            String vert = cursor.isNull(vertIndex) ? null : cursor.getString(vertIndex);
                            String horz = cursor.isNull(horzIndex) ? null : cursor.getString(horzIndex);
                            badge = new BookBadge(vert, horz);
                        }
                        Book book = new Book(bookId, name, chapterCount, authorName, authorId, badge, caption,
                                shortCaption, category, subcategory, lastChapterId, lastChapterTitle, chapterUpdateTime,
                                voteNumber, readNumber, status, label, tags, wordCount, sectionId, entireSubscribe,
                                bookUpdateTime, chapterLatestUpdate, evaluation, bookUpdateState, score, bookTag,
                                createTime, copyright, isOriginal, ageClass, authorHomeLink, totalPv, vipBookLabel,
                                bookVip, isVipPreempt);
                        // result is assigned only inside this block, so it is non-null exactly
                        // when the cursor had a row.
                        result = new BookLibraryModel(book, recordBookId, chapterId, chapterPosition, indexPosition,
                                chapterTitle, readTime, favorite, autoSubscribe, favTime, isGive, uid, badgeText,
                                badgeColor, firstChapterId);
                    }
                } finally {
                    // Closing in finally keeps the cursor from staying open when a column lookup
                    // or a constructor throws.
                    cursor.close();
                }
                // Gives back a BookLibraryModel or null, so callers of this mode must handle null
                // for an empty result.
                return result;
            }
        }
    }

    @Override
    public final void finalize() {
        // Both branches release the same statement in the same way, so the mode has no effect on
        // cleanup.
        switch (this.mode) {
            case 0:
                this.statement.release();
                return;
            default:
                this.statement.release();
                return;
        }
    }
}
