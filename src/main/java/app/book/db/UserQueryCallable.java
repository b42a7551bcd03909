/*
 * Runs a prepared RoomSQLiteQuery against the database held by DataHelper and turns the cursor
 * into users or ids. As a Callable, it can be handed to whatever runs queries off the calling
 * thread. The kind chosen at construction picks the mapping: call returns a list of User for kind
 * 0, a single User or null for kind 1, and a list of Integer read from column 0 for any other
 * kind. This object holds the query, and finalize releases it.
 */
package app.book.db;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import entity.User;

public final class UserQueryCallable implements Callable {

    /**
     * Its dataSource is cast to RoomDatabase at each query, so any other type throws
     * ClassCastException there.
     */
    public final DataHelper dao;

    /**
     * Must already have its parameters bound; it is reused by each call and released only in
     * finalize.
     */
    public final androidx.room.RoomSQLiteQuery query;

    // 0: all users, 1: first user, otherwise: list of ints from the first column
    public final int kind;

    /**
     * The kind fixes the result shape of call for the life of this object.
     */
    public UserQueryCallable(DataHelper dataHelper, androidx.room.RoomSQLiteQuery query, int i) {
        this.kind = i;
        this.dao = dataHelper;
        this.query = query;
    }

    /**
     * call uses this for kind 0 and for every kind other than 1. Kind 0 maps full User rows; any
     * other kind, including 1 if this is called directly, takes the default branch and returns
     * column-0 integers.
     */
    public final ArrayList queryUsers() {
        int i = this.kind;

        androidx.room.RoomSQLiteQuery query = this.query;
        DataHelper dataHelper = this.dao;
        switch (i) {
            case 0:
                Cursor cursor = androidx.room.util.DBUtil.query((androidx.room.RoomDatabase) dataHelper.dataSource, query, false, null);
                try {
                    int uidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "uid");
                    int nickIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "nick");
                    int avatarIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "avatar");
                    int mobileIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "mobile");
                    int emailIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "email");
                    int emailVerifyIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "email_verify");
                    int regTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "regTime");
                    int vipLevelIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "vipLevel");
                    int vipTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "vipTime");
                    int vipExpiredTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "vipExpiredTime");
                    int coinIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "coin");
                    int premiumIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "premium");
                    int dedicatedPremiumIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "dedicated_premium");
                    int checkedInIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "checkedIn");
                    int vipStateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "vipState");
                    int lastLoginTypeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lastLoginType");
                    int tokenIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "token");
                    int lastLoginTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lastLoginTime");
                    int followAuthorNumberIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "followAuthorNumber");
                    int userIdentityIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "user_identity");
                    // The list is pre-sized to the row count; an empty result gives an empty list,
                    // not null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // token and lastLoginTime are read as null when their column is NULL. The
                        // two booleans are true for any nonzero stored integer. Arguments follow
                        // the column lookups above in order.
                        arrayList.add(new User(cursor.getInt(uidIndex), cursor.getString(nickIndex), cursor.getString(avatarIndex), cursor.getString(mobileIndex), cursor.getString(emailIndex), cursor.getInt(emailVerifyIndex), cursor.getLong(regTimeIndex), cursor.getInt(vipLevelIndex), cursor.getLong(vipTimeIndex), cursor.getLong(vipExpiredTimeIndex), cursor.getInt(coinIndex), cursor.getInt(premiumIndex), cursor.getInt(dedicatedPremiumIndex), cursor.getInt(checkedInIndex) != 0, cursor.getInt(vipStateIndex) != 0, cursor.getInt(lastLoginTypeIndex), cursor.isNull(tokenIndex) ? null : cursor.getString(tokenIndex), cursor.isNull(lastLoginTimeIndex) ? null : Long.valueOf(cursor.getLong(lastLoginTimeIndex)), cursor.getInt(followAuthorNumberIndex), cursor.getInt(userIdentityIndex)));
                    }
                    return arrayList;
                } finally {
                    // Only the cursor is closed here; the query is left for finalize to release.
                    cursor.close();
                }
            default:
                Cursor idCursor = androidx.room.util.DBUtil.query((androidx.room.RoomDatabase) dataHelper.dataSource, query, false, null);
                try {
                    ArrayList arrayList2 = new ArrayList(idCursor.getCount());
                    while (idCursor.moveToNext()) {
                        // Only column 0 is read, whatever its name, so the query must put the
                        // wanted integer first; each value is boxed to Integer.
                        arrayList2.add(Integer.valueOf(idCursor.getInt(0)));
                    }
                    return arrayList2;
                } finally {
                    idCursor.close();
                }
        }
    }


    @Override
    public final Object call() {
        // Kind 1 returns a User or null; kind 0 and all other kinds go through queryUsers, which
        // picks its own mapping from the same kind.
        switch (this.kind) {
            case 0:
                return queryUsers();
            case 1:
                Cursor cursor = androidx.room.util.DBUtil.query((androidx.room.RoomDatabase) this.dao.dataSource, this.query, false);
                try {
                    int uidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "uid");
                    int nickIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "nick");
                    int avatarIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "avatar");
                    int mobileIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "mobile");
                    int emailIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "email");
                    int emailVerifyIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "email_verify");
                    int regTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "regTime");
                    int vipLevelIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "vipLevel");
                    int vipTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "vipTime");
                    int vipExpiredTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "vipExpiredTime");
                    int coinIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "coin");
                    int premiumIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "premium");
                    int dedicatedPremiumIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "dedicated_premium");
                    int checkedInIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "checkedIn");
                    int vipStateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "vipState");
                    int lastLoginTypeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lastLoginType");
                    int tokenIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "token");
                    int lastLoginTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lastLoginTime");
                    int followAuthorNumberIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "followAuthorNumber");
                    int userIdentityIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "user_identity");
                    User user = null;
                    // Only the first row is mapped; with no rows the method returns null.
                    if (cursor.moveToFirst()) {
                        User user2 = new User(cursor.getInt(uidIndex), cursor.getString(nickIndex), cursor.getString(avatarIndex), cursor.getString(mobileIndex), cursor.getString(emailIndex), cursor.getInt(emailVerifyIndex), cursor.getLong(regTimeIndex), cursor.getInt(vipLevelIndex), cursor.getLong(vipTimeIndex), cursor.getLong(vipExpiredTimeIndex), cursor.getInt(coinIndex), cursor.getInt(premiumIndex), cursor.getInt(dedicatedPremiumIndex), cursor.getInt(checkedInIndex) != 0, cursor.getInt(vipStateIndex) != 0, cursor.getInt(lastLoginTypeIndex), cursor.isNull(tokenIndex) ? null : cursor.getString(tokenIndex), cursor.isNull(lastLoginTimeIndex) ? null : Long.valueOf(cursor.getLong(lastLoginTimeIndex)), cursor.getInt(followAuthorNumberIndex), cursor.getInt(userIdentityIndex));
                        user = user2;
                    }
                    return user;
                } finally {
                    // The cursor is closed even if mapping throws; the query is not released here,
                    // only in finalize.
                    cursor.close();
                }
            default:
                return queryUsers();
        }
    }


    @Override
    public final void finalize() {
        int i = this.kind;

        androidx.room.RoomSQLiteQuery query = this.query;
        switch (i) {
            case 0:
                query.release();
                return;
            case 1:
                query.release();
                return;
            default:
                query.release();
                return;
        }
    }
}
