/*
 * Serves profile, issue-report and bookmark calls from one CoreStore. Each network call goes to
 * remoteProvider.api; its response Single is mapped through a mapper object and then passed
 * through SingleTransforms.apply. Bookmark reads go to the Room bookmark table: one is a blocking
 * list read on the caller's thread, the other a live Flowable that reruns on each change to that
 * table. coreStore and store hold the same instance.
 */
package com.elritix.data;

import io.reactivex.Flowable;
import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;

import com.elritix.common.network.model.MessageModel;
import com.elritix.data.network.model.ShareInfoModel;


import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Pattern;

import kotlin.Pair;

public final class ProfileDataRepository implements repository.ProfileRepository, repository.IssueReportRepository, repository.BookmarkRepository {
    public final CoreStore coreStore;
    // The same store, under the name the report action reads it by.
    public final CoreStore store;

    public ProfileDataRepository(CoreStore coreStore) {
        this.coreStore = coreStore;
        this.store = coreStore;
    }

    /**
     * Sends the follow request for authorId and userId, maps the MessageModel reply, then applies
     * the shared Single transforms.
     */
    public io.reactivex.Single followAuthor(int authorId, int userId) {
        io.reactivex.Single<MessageModel> response = this.coreStore.remoteProvider.api.followAuthor(authorId, userId);
        FollowAuthorMapper mapFunction = FollowAuthorMapper.INSTANCE;
        IndexedFunction mapper = new IndexedFunction(10, mapFunction);
        io.reactivex.Single mapped = response.map(mapper);
        kotlin.Lazy handler = com.elritix.common.transform.ExceptionTransform.lazyHandler;
        return app.framework.common.ui.reader_group.SingleTransforms.apply(mapped);
    }

    /**
     * A blocking read. It runs the query on the calling thread, builds a BookmarkEntity per row,
     * then converts each one with toBookmark. When no row matches, the result is an empty list.
     */
    public ArrayList getBookmarks(int chapterId, int bookId, int userId) {
        app.book.db.BookmarkDao bookmarkDao = this.coreStore.localStore.holder.database.bookmarkDao();
        androidx.room.RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from bookmark where chapterId=? and bookId=? and userId=?", 3);
        query.bindLong(1, chapterId);
        query.bindLong(2, bookId);
        query.bindLong(3, userId);
        ((androidx.room.RoomDatabase) bookmarkDao.database).assertNotSuspendingTransaction();
        Cursor cursor = androidx.room.util.DBUtil.query((androidx.room.RoomDatabase) bookmarkDao.database, query, false, null);
        ArrayList data;
        // Rows are read column by column into bookmark entities
        try {
            // Column indexes are looked up once before the loop. A missing column throws, and the
            // query and cursor are still released in the finally block.
            int bookIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bookId");
            int chapterIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "chapterId");
            int chapterPositionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "chapterPosition");
            int indexPositionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "indexPosition");
            int chapterTitleIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "chapterTitle");
            int markDescIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "markDesc");
            int createTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
            int userIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
            // The list is presized to the row count, so adding rows never grows it.
            data = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                int rowBookId = cursor.getInt(bookIdIndex);
                int rowChapterId = cursor.getInt(chapterIdIndex);
                int chapterPosition = cursor.getInt(chapterPositionIndex);
                int indexPosition = cursor.getInt(indexPositionIndex);
                String chapterTitle = cursor.getString(chapterTitleIndex);
                String markDesc = cursor.getString(markDescIndex);
                long createTime = cursor.getLong(createTimeIndex);
                int rowUserId = cursor.getInt(userIdIndex);
                entity.BookmarkEntity bookmark = new entity.BookmarkEntity(rowBookId, rowChapterId, chapterPosition, indexPosition,
                        chapterTitle, markDesc, createTime, rowUserId);
                // id is not a constructor argument, so it is set after construction.
                bookmark.id = cursor.getInt(idIndex);
                data.add(bookmark);
            }
        } finally {
            // Closing the cursor and releasing the query run even when a row read throws. After
            // release the pooled query must not be bound or run again.
            cursor.close();
            query.release();
        }
        // collectionSizeOrDefault returns data's own size because data is a Collection; 10 is used
        // only for non-collections.
        ArrayList bookmarks = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(data, 10));
        Iterator iterator = data.iterator();
        while (iterator.hasNext()) {
            entity.BookmarkEntity element = (entity.BookmarkEntity) iterator.next();
            bookmarks.add(element.toBookmark());
        }
        return bookmarks;
    }

    /** getBookmarks with its element type, under the name the reader's chapter handlers call. */
    @SuppressWarnings("unchecked")
    public java.util.List<app.model.BookmarkItem> listBookmarks(int chapterId, int bookId, int userId) {
        return getBookmarks(chapterId, bookId, userId);
    }

    /**
     * Fetches share info for an id and type, maps the ShareInfoModel reply, then applies the
     * shared transforms.
     */
    public io.reactivex.Single getShareInfo(int id, int type) {
        io.reactivex.Single<ShareInfoModel> response = this.coreStore.remoteProvider.api.getShareInfo(id, type);
        ShareInfoMapper mapFunction = ShareInfoMapper.INSTANCE;
        IndexedFunction mapper = new IndexedFunction(11, mapFunction);
        io.reactivex.Single mapped = response.map(mapper);
        kotlin.Lazy handler = com.elritix.common.transform.ExceptionTransform.lazyHandler;
        return app.framework.common.ui.reader_group.SingleTransforms.apply(mapped);
    }

    /**
     * Both strings are checked for null before any request is built. The three ints are sent as
     * decimal strings; for example bookId 12, chapterId 305 and type 2 become "12", "305" and "2"
     * under book_id, chapter_id and feed_type.
     */
    public io.reactivex.Single reportChapterIssues(int bookId,
                                      int chapterId,
                                      int type,
                                      String feedContent,
                                      String chapterErrorContent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(feedContent, "feedContent");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chapterErrorContent, "chapterErrorContent");
        com.elritix.data.network.RemoteProvider remote = this.coreStore.remoteProvider;
        Pair[] pairs = new Pair[5];
        String bookIdValue = String.valueOf(bookId);
        pairs[0] = new Pair<>("book_id", bookIdValue);
        String chapterIdValue = String.valueOf(chapterId);
        pairs[1] = new Pair<>("chapter_id", chapterIdValue);
        String typeValue = String.valueOf(type);
        pairs[2] = new Pair<>("feed_type", typeValue);
        pairs[3] = new Pair<>("feed_content", feedContent);
        pairs[4] = new Pair<>("chapter_error_content", chapterErrorContent);
        // mapOf keeps the pairs in order. All five keys differ, so no value overwrites another.
        Map params = kotlin.collections.MapsKt.mapOf(pairs);
        io.reactivex.Single<MessageModel> response = remote.api.reportChapterIssues(params);
        IssueReportDataRepositoryReportChapterIssues1 mapFunction = IssueReportDataRepositoryReportChapterIssues1.INSTANCE;
        IndexedFunction mapper = new IndexedFunction(8, mapFunction);
        io.reactivex.Single mapped = response.map(mapper);
        kotlin.Lazy handler = com.elritix.common.transform.ExceptionTransform.lazyHandler;
        return app.framework.common.ui.reader_group.SingleTransforms.apply(mapped);
    }

    /**
     * The photo part is optional: when file is null, null goes to the API. chapterErrorContent is
     * not null-checked and is passed through as given.
     */
    public io.reactivex.Single reportWebError(String content,
                                 String chapterErrorContent,
                                 File file) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(content, "content");
        com.elritix.data.network.RemoteProvider remote = this.coreStore.remoteProvider;
        okhttp3.MultipartBody.Part multipart = null;
        if (file != null) {
            okhttp3.RequestBody.Companion partFlag = okhttp3.RequestBody.Companion;
            okhttp3.MediaType.Companion partPattern = okhttp3.MediaType.Companion;
            // The file body is typed multipart/form-data and sent under the form field "photo"
            // with the file's own name.
            okhttp3.MediaType partType = okhttp3.MediaType.parse("multipart/form-data");
            okhttp3.RequestBody requestBody = okhttp3.RequestBody.create(partType, file);
            multipart = okhttp3.MultipartBody.Part.createFormData("photo", file.getName(), requestBody);
        }
        okhttp3.RequestBody.Companion bodyFlag = okhttp3.RequestBody.Companion;
        okhttp3.MediaType.Companion bodyPattern = okhttp3.MediaType.Companion;
        // The content travels as a text/plain request body rather than a plain string field.
        okhttp3.RequestBody contentBody = okhttp3.RequestBody.create(content,
                okhttp3.MediaType.parse("text/plain"));
        io.reactivex.Single<MessageModel> response = remote.api.reportWebError(contentBody, chapterErrorContent, multipart);
        IssueReportDataRepositoryReportWebError1 mapFunction = IssueReportDataRepositoryReportWebError1.INSTANCE;
        IndexedFunction mapper = new IndexedFunction(7, mapFunction);
        io.reactivex.Single mapped = response.map(mapper);
        kotlin.Lazy handler = com.elritix.common.transform.ExceptionTransform.lazyHandler;
        return app.framework.common.ui.reader_group.SingleTransforms.apply(mapped);
    }

    /**
     * A live stream of one book's bookmarks for a user, newest first by createTime. It reruns on
     * each change to the bookmark table and maps each emission.
     */
    public Flowable rxBookmarks(int bookId, int userId) {
        app.book.db.BookmarkDao bookmarkDao = this.coreStore.localStore.holder.database.bookmarkDao();
        androidx.room.RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from bookmark where bookId=? and userId=? order by createTime desc", 2);
        query.bindLong(1, bookId);
        query.bindLong(2, userId);
        io.reactivex.Flowable rows = androidx.room.RxRoom.createFlowable((androidx.room.RoomDatabase) bookmarkDao.database,
                new String[]{"bookmark"}, new app.book.db.BookmarkQueryCallable(bookmarkDao, query));
        BookmarkDataRepositoryRxBookmarks1 mapFunction = BookmarkDataRepositoryRxBookmarks1.INSTANCE;
        IndexedFunction mapper = new IndexedFunction(5, mapFunction);
        return rows.map(mapper);
    }

    /** rxBookmarks under the name the reader's view model calls (its second argument is the user id). */
    public Flowable observeBookmarks(int bookId, int userId) {
        return rxBookmarks(bookId, userId);
    }

    /** Tells the server the reader's app language (user.setUserLang). */
    public io.reactivex.Single syncLanguage(String lang) {
        return setUserLang(lang);
    }

    /**
     * Rejects a null lang before calling the API, then maps the reply and applies the shared
     * transforms.
     */
    public io.reactivex.Single setUserLang(String lang) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lang, "lang");
        com.elritix.data.network.RemoteProvider remote = this.coreStore.remoteProvider;
        io.reactivex.Single<MessageModel> response = remote.api.setUserLang(lang);
        SetUserLangMapper mapFunction = SetUserLangMapper.INSTANCE;
        IndexedFunction mapper = new IndexedFunction(9, mapFunction);
        io.reactivex.Single mapped = response.map(mapper);
        kotlin.Lazy handler = com.elritix.common.transform.ExceptionTransform.lazyHandler;
        return app.framework.common.ui.reader_group.SingleTransforms.apply(mapped);
    }
}
