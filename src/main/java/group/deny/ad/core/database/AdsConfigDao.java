/*
 * Holds four untyped slots that three constructors fill with unrelated objects. The Room
 * constructor stores the database, an insert adapter and two statements, which deleteByUserId,
 * insertAll and getAdsConfigsByUserId use. The no-argument constructor stores configured paints
 * for the paint getters and the two height methods. The Provider constructor backs get(), which
 * builds a JobInfoScheduler. Each method casts its slots, so calling it on an instance from a
 * different constructor throws ClassCastException.
 */
package group.deny.ad.core.database;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Paint;
import android.text.TextPaint;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import app.framework.common.ui.reader_group.WelvaNoUtil;

import com.google.android.datatransport.runtime.dagger.internal.Factory;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import javax.inject.Provider;

import java.util.ArrayList;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoScheduler;

import androidx.sqlite.db.SupportSQLiteStatement;



import com.google.android.datatransport.runtime.time.TimeModule_EventClockFactory;
import com.google.android.datatransport.runtime.time.Clock;

/**
 * Shared holder whose four slots mean different things per constructor: the ads config
 * table access, a set of text paints, or a provider-backed scheduler factory.
 */
public final class AdsConfigDao implements Factory {

    /**
     * Room: the RoomDatabase. Paints: the main TextPaint. Providers: the Context provider.
     */
    public final Object first;

    /**
     * Room: the AdsConfigInsertAdapter. Paints: the plain Paint that getTextHeight measures.
     * Providers: the EventStore provider.
     */
    public final Object second;

    /**
     * Room: the kind-0 AdsConfigStatement that deleteByUserId acquires. Paints: the fake-bold
     * TextPaint. Providers: the SchedulerConfig provider.
     */
    public final Object third;

    /**
     * Room: the kind-1 AdsConfigStatement. Paints: a TextPaint left at defaults. Providers: the
     * clock provider.
     */
    public final Object fourth;

    /**
     * Pulls a value from each provider on every call, so each call returns a new JobInfoScheduler.
     */
    @Override
    public final Object get() {
        Context context = (Context) ((Provider) this.first).get();
        EventStore eventStore = (EventStore) ((Provider) this.second).get();
        SchedulerConfig settings = (SchedulerConfig) ((Provider) this.third).get();
        Clock timeSource = (Clock) ((Provider) this.fourth).get();
        return new JobInfoScheduler(context, eventStore, settings);
    }

    public final void deleteByUserId(int userId) {
        RoomDatabase database = (RoomDatabase) this.first;
        // Room throws here when the call runs inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        SharedSQLiteStatement deleteStatement = (SharedSQLiteStatement) this.third;
        // The statement is shared and reused. The outer finally releases it even when binding or
        // the transaction throws.
        SupportSQLiteStatement statement = deleteStatement.acquire();
        // SQLite parameter indexes start at 1, so the user id fills the statement's first
        // placeholder.
        statement.bindLong(1, userId);
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                // endTransaction rolls the delete back unless setTransactionSuccessful ran first.
                database.endTransaction();
            }
        } finally {
            deleteStatement.release(statement);
        }
    }

    /**
     * Inserts (or replaces) the entities in one transaction. Works only on an instance built from
     * AppDatabase, where second is the insert adapter.
     */
    public final void insertAll(java.util.List entities) {
        RoomDatabase database = (RoomDatabase) this.first;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            ((AdsConfigInsertAdapter) this.second).insert(entities);
            // If the insert throws, this is skipped, and endTransaction rolls back every row of
            // the batch.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Returns an empty list, never null, when the user has no rows.
     */
    public final ArrayList getAdsConfigsByUserId(int userId) {
        // The 1 is the number of bind arguments and matches the single placeholder. The pooled
        // query goes back to the pool in the finally block.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from ads_config where userId=?", 1);
        query.bindLong(1, userId);
        RoomDatabase database = (RoomDatabase) this.first;
        database.assertNotSuspendingTransaction();
        // false asks Room not to copy the cursor, and null passes no cancellation signal.
        Cursor cursor = androidx.room.util.DBUtil.query(database, query, false, null);
        try {
            // Indexes are resolved by name once, before the loop. A missing column throws
            // IllegalArgumentException.
            int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int userIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int platformIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "platform");
            int pageIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "page");
            int pageTitleIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "pageTitle");
            int descIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "desc");
            int rewardIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "reward");
            int showNumIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "showNum");
            int intervalIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "interval");
            int lastShowTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lastShowTime");
            int totalNumIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "totalNum");
            int versionIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "versionId");
            int pageIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "pageId");
            int advertisTypeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "advertisType");
            int nextAdIntervalTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "nextAdIntervalTime");
            int loopUnitIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "loopUnit");
            int loopNumIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "loopNum");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // The arguments must follow AdsConfigEntity's constructor order. lastShowTime is
                // the only column read as a long.
                arrayList.add(new AdsConfigEntity(cursor.getString(idIndex), cursor.getInt(userIdIndex), cursor.getString(platformIndex), cursor.getString(pageIndex), cursor.getString(pageTitleIndex), cursor.getString(descIndex), cursor.getInt(rewardIndex), cursor.getInt(showNumIndex), cursor.getInt(intervalIndex), cursor.getLong(lastShowTimeIndex), cursor.getInt(totalNumIndex), cursor.getInt(versionIdIndex), cursor.getInt(pageIdIndex), cursor.getInt(advertisTypeIndex), cursor.getInt(nextAdIntervalTimeIndex), cursor.getString(loopUnitIndex), cursor.getInt(loopNumIndex)));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * ascent is negative and descent positive, so the result is their total extent. With ascent
     * -28 and descent 7, |-28 - 7| = 35.
     */
    public final float getPaintHeight() {
        Paint.FontMetrics fontMetrics = ((TextPaint) this.first).getFontMetrics();
        return Math.abs(fontMetrics.ascent - fontMetrics.descent);
    }

    /** The text paint (no-argument instance only). */
    public final Paint getPaint() {
        return (TextPaint) this.first;
    }

    /** The fake-bold paint (no-argument instance only). */
    public final Paint getBoldPaint() {
        return (Paint) this.third;
    }

    public final float getTextHeight() {
        Paint.FontMetrics fontMetrics = ((Paint) this.second).getFontMetrics();
        return Math.abs(fontMetrics.ascent - fontMetrics.descent);
    }

    public AdsConfigDao(AppDatabase database) {
        this.first = database;
        // The adapter takes this DAO and the database. insertAll later calls it through the second
        // slot.
        this.second = new AdsConfigInsertAdapter(this, database);
        this.third = new AdsConfigStatement(database, 0);
        this.fourth = new AdsConfigStatement(database, 1);
    }

    /**
     * All three paints get anti-aliasing, dithering and subpixel text with linear text off. Only
     * the third gets fake bold, and the fourth keeps TextPaint defaults.
     */
    public AdsConfigDao() {
        this.first = new TextPaint();
        this.second = new Paint();
        this.third = new TextPaint();
        ((Paint) this.first).setLinearText(false);
        ((Paint) this.first).setAntiAlias(true);
        ((Paint) this.first).setDither(true);
        ((Paint) this.first).setSubpixelText(true);
        ((Paint) this.second).setLinearText(false);
        ((Paint) this.second).setAntiAlias(true);
        ((Paint) this.second).setDither(true);
        ((Paint) this.second).setSubpixelText(true);
        ((Paint) this.third).setLinearText(false);
        ((Paint) this.third).setAntiAlias(true);
        ((Paint) this.third).setDither(true);
        ((Paint) this.third).setFakeBoldText(true);
        ((Paint) this.third).setSubpixelText(true);
        this.fourth = new TextPaint();
    }

    public AdsConfigDao(Provider contextProvider, Provider eventStoreProvider, Provider settingsProvider) {
        // The clock provider comes from the time module, not from the caller.
        Provider clock = TimeModule_EventClockFactory.create();
        this.first = contextProvider;
        this.second = eventStoreProvider;
        this.third = settingsProvider;
        this.fourth = clock;
    }
}
