/*
 * Serves the action-dialog data source from the two stores held in a UserActionStore. Dialog
 * configuration and per-page actions come from an HTTP service built from the store's ApiClient on
 * each call. Each dialog's last show time and float-close flag are read from, and written through,
 * the user-action database. The dialog mappers turn server replies and database rows into app
 * types, and mapAction and mapBook convert one action together with its books.
 */
package com.elritix.data.useraction;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.elritix.common.network.ApiClient;
import com.elritix.data.useraction.network.model.BookModel;
import com.elritix.data.useraction.network.model.UserActionPopActionDetailModel;

import java.util.ArrayList;
import java.util.Map;

import app.model.Book;
import app.repository.UserActionDataSource;
import app.userdialog.UserActionDialogData;
import app.userdialog.UserActionDialogTime;
import app.userdialog.UserActionPopActionDetail;
import app.util.ImageMapper;
import io.reactivex.Single;
import useraction.UserActionService;
import useraction.db.UserActionTransactionHelper;
import useraction.entity.UserActionShowTime;
import userdb.UserActionDatabaseProvider;

/**
 * Action dialogs: their configuration and page actions from the server, their show times from the
 * user-action database.
 */
public final class UserActionRepository implements UserActionDataSource {
    public final UserActionStore taggedHolder;

    public UserActionRepository(UserActionStore taggedHolder) {
        this.taggedHolder = taggedHolder;
    }

    private UserActionService service() {
        // A new service is created on every call. The cast throws ClassCastException if
        // remote.target is not an ApiClient.
        return (UserActionService) ((ApiClient) taggedHolder.remote.target).createService(UserActionService.class);
    }

    @Override
    public Single<UserActionDialogData> loadDialogData() {
        // Mapping runs inside the Single, so an exception thrown by the mapper reaches the
        // subscriber as onError.
        return service().fetchPopupDialog().map(UserActionDialogDataMapper.INSTANCE::invoke);
    }

    @Override
    public Single<Map<String, UserActionPopActionDetail>> requestPageData(String page) {
        return service().fetchPopupReport(page).map(UserActionDialogPageDataMapper.INSTANCE::invoke);
    }

    @Override
    public Single<UserActionDialogTime> getActionShowTime(int id) {
        // fromCallable defers the query until subscription and runs it on whatever scheduler the
        // subscriber uses. Anything thrown inside becomes onError.
        return Single.fromCallable(() -> {
            // The database comes from the tagged delegate's payload. The cast requires that
            // payload to be a UserActionDatabaseProvider.
            UserActionTransactionHelper dao = ((UserActionDatabaseProvider) taggedHolder.tagged.payload).database.userActionDao();
            RoomDatabase database = (RoomDatabase) dao.database;
            // The second argument of acquire is the number of bound arguments, here one. The
            // pooled query must be released after use.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from user_action_show_time where id=?", 1);
            query.bindLong(1, id);
            database.assertNotSuspendingTransaction();
            // The false asks Room not to copy the cursor, and no cancellation signal is passed.
            Cursor cursor = androidx.room.util.DBUtil.query(database, query, false, null);
            // An action with no row was never shown: showTime stays 0.
            UserActionShowTime row = new UserActionShowTime(id, 0, false);
            try {
                // Only the first matching row is read. The result carries the id that was passed
                // in, not the stored one.
                if (cursor.moveToFirst()) {
                    // getColumnIndexOrThrow fails if either column is missing. The stored flag is
                    // true for any non-zero int, so 1 gives true and 0 gives false.
                    row = new UserActionShowTime(id, cursor.getInt(androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "showTime")),
                            cursor.getInt(androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "floatDialogClose")) != 0);
                }
            } finally {
                // The cursor is closed and the query returned to its pool even when reading
                // throws.
                cursor.close();
                query.release();
            }
            return UserActionDialogPageShowTimeMapper.INSTANCE.invoke(row);
        });
    }

    @Override
    public void saveActionShowTime(int id) {
        // The current time is stored in whole seconds as an int, so 1700000000123 ms becomes
        // 1700000000. The write itself is done by the tagged store's updateShowTime.
        taggedHolder.tagged.updateShowTime(id, (int) (System.currentTimeMillis() / 1000));
    }

    /** One action of a dialog, with its books. */
    static UserActionPopActionDetail mapAction(UserActionPopActionDetailModel m) {
        // The books keep the order of the model's book list, and an empty list gives an action
        // with no books.
        ArrayList<Book> books = new ArrayList<>();
        for (BookModel book : m.getBooks()) {
            books.add(mapBook(book));
        }
        return new UserActionPopActionDetail(m.getId(), m.getTitle(), m.getDesc(), m.getAction(), m.getActionName(),
                m.getStartTime(), m.getEndTime(), m.getUpdateTime(), m.getImage(), m.getPopupWeight(), m.isLoop(), m.getLoopTime(),
                m.getShowType(), m.getCancelRectF(), m.getConfirmRectF(), books, m.getPopPosition(), m.getActionCondition(),
                m.getActionConditionNum(), m.getEventId(), m.getGroupId());
    }

    /** The books a dialog shows; like ModelMappersKt.mapBook, stamped with the time of mapping in seconds. */
    static Book mapBook(BookModel b) {
        // The arguments follow Book's constructor order. Positions not taken from the model get
        // constants: false after the mapping time, "" after ageClass, null after isVipPreempt, and
        // 0 last. The cover is mapped only when present and is otherwise null.
        return new Book(b.getId(), b.getSectionId(), b.getUserId(), b.getName(), b.getAuthorName(), b.getLabel(), b.getIntro(),
                b.getShortIntro(), b.getTags(), b.getUpdateTime(), b.getChapterCount(), b.getLastChapterId(), b.getLastChapterTitle(),
                b.getWordCount(), b.getStatus(), b.getClassName(), b.getSubclassName(), b.getWholeSubscribe(), b.getVoteNumber(),
                b.getReadNumber(), b.getBadgeText(), b.getEvaluation(), b.getCover() != null ? ImageMapper.mapImage(b.getCover()) : null,
                System.currentTimeMillis() / 1000, false, b.getScore(), b.getBookTag(), b.getCreateTime(), b.getCopyright(),
                b.isOriginal(), b.getAgeClass(), "", b.getTotalPv(), b.getVipBookLabel(), b.getBookVip(), b.isVipPreempt(), null,
                b.getRankType(), b.getDataId(), 0);
    }
}
