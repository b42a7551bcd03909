package app.book.db;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.b4_2;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;

import com.google.android.gms.tasks.Tasks;
import com.elritix.data.database.AppDatabase;

import entity.User;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicMarkableReference;

import kotlin.Pair;

import s8.a2_2;
import s8.l0_2;
import s8.SharedSQLiteStatement;
import s8.u0_2;
import s8.v0_2;
import s8.x0_2;
import s8.y0_2;

/** Holds the state of several unrelated roles; {@code kind} tells which one is in use. */
public final class DataHelper {
    /**
     * kind is fixed by the constructor: 0 for the database roles, 1 for drawable assets, 3 for
     * crash reporting and 5 for a request. The int constructor takes any value and leaves every
     * other field null.
     */
    public final int kind;
    public Object dataSource;
    public Object cache;
    public Object payload;
    public Object metadata;
    public Object tags;
    public Object dao;
    /** The user table's database (LocalProvider's name for dataSource). */
    public Object __db;

    /**
     * All roles share one database: clearTable runs the statement in tags, insertUser writes
     * through cache and saveUser through dao.
     */
    public DataHelper(AppDatabase database) {
        kind = 0;
        dataSource = database;
        __db = database;
        this.cache = new EntityAdapter(
                this, database, 19);

        this.payload = new UserAdapter(database, 0);

        this.dao = new UserAdapter(database, 1);

        this.tags = new UserStatement(database, 0);

        this.metadata = new UserStatement(database, 1);
    }

    /**
     * Starts with every field null, as a builder for buildDeviceState or buildEvent, which throw
     * until their required fields are set.
     */
    public DataHelper(int kind) {
        this.kind = kind;
    }

    public DataHelper(Drawable.Callback callback) {
        kind = 1;
        dataSource = new androidx.work.impl.model.l_2(3);
        cache = new HashMap<>();
        payload = new HashMap<>();
        metadata = ".ttf";
        tags = null;
        // Without a View there is no context to reach assets, so dao stays null in that case.
        if (!(callback instanceof View)) {
            w2.b_2.b(
                    "LottieDrawable must be inside of a view for images to work.");
            dao = null;
        } else {
            dao = ((View) callback).getContext().getAssets();
        }
    }

    public DataHelper(
            com.google.firebase.crashlytics.internal.common.q_2 dataCollectionArbiter,
            u8.a reportFileStore,
            v8.a reportQueue,
            r8.e_2 experimentController,
            b4_2 experimentControllerFirelog,
            com.google.firebase.crashlytics.internal.common.v_2 sessionData) {
        // Field names do not match these roles: sendReports reads the file store from cache, the
        // queue from payload and the session data from metadata.
        kind = 3;
        dataSource = dataCollectionArbiter;
        cache = reportFileStore;
        payload = reportQueue;
        dao = experimentController;
        tags = experimentControllerFirelog;
        metadata = sessionData;
    }

    public static DataHelper create(
            Context context,
            com.google.firebase.crashlytics.internal.common.v_2 appData,
            u8.b_2 reportsSender,
            BookDetailViewModel reportManagerAndTrigger,
            r8.e_2 experimentLogName,
            b4_2 experimentLogNameFirelog,
            c0.d_2 db,
            com.google.firebase.crashlytics.internal.settings.c_2 settingsProvider,
            androidx.work.impl.model.c_2 workPreferences,
            com.google.firebase.crashlytics.internal.common.i_2 myCardDatastoreManager) {
        final com.google.firebase.crashlytics.internal.common.q_2 dataCollectionArbiter =
                new com.google.firebase.crashlytics.internal.common.q_2(
                        context,
                        appData,
                        reportManagerAndTrigger,
                        db,
                        settingsProvider);
        final u8.a reportFileStore =
                new u8.a(
                        reportsSender, settingsProvider, myCardDatastoreManager);
        final t8.c_2 reportJsonCodec =
                v8.a.b;

        // b(context) is called before a() starts the transport chain; keep that order.
        y4.s_2.b(context);
        final y4.q_2 transportFactory =
                y4.s_2.a()
                        .c(
                                new w4.a(
                                        v8.a.c, v8.a.d))
                        .a(
                                "FIREBASE_CRASHLYTICS_REPORT",
                                new v4.c_2("json"),
                                v8.a.e);
        final v8.c_2 reportQueueWorker =
                new v8.c_2(
                        transportFactory,
                        settingsProvider.b(),
                        workPreferences);
        final v8.a reportQueue =
                new v8.a(reportQueueWorker);

        return new DataHelper (
                dataCollectionArbiter,
                reportFileStore,
                reportQueue,
                experimentLogName,
                experimentLogNameFirelog,
                appData);
    }

    public static l0_2 applyCustomKeys(
            l0_2 data,
            r8.e_2 experimentLogName,
            b4_2 experimentLogNameFirelog) {

        final u8.b_2 builder = data.a();

        final String customRolloutsVersion = experimentLogName.b.b();
        // A null version leaves whatever the builder already held.
        if (customRolloutsVersion != null) {
            builder.e_3 = new v0_2 (customRolloutsVersion);
        }

        final List<s8.e0_2> customRollouts =
                toSortedPairs(((r8.d_2) ((AtomicMarkableReference) ((com.bumptech.glide.i_2) experimentLogNameFirelog.d).c)
                        .getReference()).a());

        final List<s8.e0_2> customRolloutsFirelog =
                toSortedPairs(((r8.d_2) ((AtomicMarkableReference) ((com.bumptech.glide.i_2) experimentLogNameFirelog.e).c)
                        .getReference()).a());

        // The app section is rebuilt only when either list has entries; otherwise data.c passes
        // through as it was.
        if (!customRollouts.isEmpty() || !customRolloutsFirelog.isEmpty()) {
            final SharedSQLiteStatement current = (SharedSQLiteStatement) data.c;
            final b4_2 updated = new b4_2();
            // Every field is copied first so that only b and c, overwritten just below, differ
            // from the current section.
            updated.a_3 = current.a_3;
            updated.b = current.b;
            updated.c = current.c;
            updated.d = current.d;
            updated.e = current.e;
            updated.f = current.f;
            updated.g = current.g;
            updated.b = customRollouts;
            updated.c = customRolloutsFirelog;
            builder.c = updated.i();
        }

        return builder.b();
    }

    /**
     * Returns the event with the rollout assignments attached, or the event unchanged when
     * there are none.
     */
    public static a2_2 withExperiments(
            l0_2 data,
            b4_2 experimentLogNameFirelog) {

        final List experiments =
                ((i5.c_2) experimentLogNameFirelog.f)
                        .b();

        final List updatedExperiments = new ArrayList<>();
        // One assignment with a null field throws NullPointerException and aborts the whole event,
        // not just that entry.
        for (int i = 0; i < experiments.size(); i++) {
            final r8.b_2 experiment = (r8.b_2) (r8.n_2) experiments.get(i);
            final ValueBuilder assignment = new ValueBuilder(2);
            final String variantId = experiment.e;
            if (variantId == null) {
                throw new NullPointerException("Null variantId");
            }
            final String rolloutId = experiment.b;
            if (rolloutId == null) {
                throw new NullPointerException("Null rolloutId");
            }
            assignment.rolloutVariant = new x0_2(rolloutId, variantId);
            final String parameterKey = experiment.c;
            if (parameterKey == null) {
                throw new NullPointerException("Null parameterKey");
            }
            assignment.parameterKey = parameterKey;
            final String parameterValue = experiment.d;
            if (parameterValue == null) {
                throw new NullPointerException("Null parameterValue");
            }
            assignment.parameterValue = parameterValue;
            assignment.extra = experiment.f;
            updatedExperiments.add(assignment.build());
        }

        // With no assignments the same data object comes back rather than a rebuilt one.
        if (updatedExperiments.isEmpty()) {
            return data;
        } else {
            final u8.b_2 builder = data.a();
            builder.f = new y0_2 (updatedExperiments);
            return builder.b();
        }
    }

    /**
     * Null keys or values throw. The result is sorted with g0.b_2(2) and unmodifiable; an empty
     * map gives an empty list.
     */
    public static List<s8.e0_2> toSortedPairs(Map map) {
        final ArrayList<s8.e0_2> pairs = new ArrayList<>();
        pairs.ensureCapacity(map.size());
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            final String key = (String) entry.getKey();
            if (key == null) {
                throw new NullPointerException("Null key");
            }
            final String value = (String) entry.getValue();
            if (value == null) {
                throw new NullPointerException("Null value");
            }
            pairs.add(new s8.e0_2(key, value));
        }
        Collections.sort(
                pairs,
                new g0.b_2(2)
        );
        return Collections.unmodifiableList(pairs);
    }

    public void putMetadata(String name, String value) {
        // metadata has to hold a Map before this is called; the int constructor leaves it null.
        if (metadata == null) {
            throw new IllegalStateException("Property \"autoMetadata\" has not been set");
        }
        ((Map<String, String>) metadata).put(name, value);
    }

    public u0_2 buildDeviceState() {
        String str = "";
        // Every missing property is listed, not just the first: with cache and metadata null the
        // message reads "Missing required properties: batteryVelocity diskUsed".
        if (cache == null) {
            str = " batteryVelocity";
        }
        if (payload == null) {
            str = str + " proximityOn";
        }
        if (dao == null) {
            str = str + " orientation";
        }
        if (tags == null) {
            str = str + " ramUsed";
        }
        if (metadata == null) {
            str = str + " diskUsed";
        }
        if (str.isEmpty()) {
            // dataSource is never checked, so the first value may be null; a field holding the
            // wrong type fails here with ClassCastException.
            return new u0_2((Double) dataSource,
                    (Integer) cache,
                    (Boolean) payload,
                    (Integer) dao,
                    (Long) tags,
                    (Long) metadata);
        }
        throw new IllegalStateException("Missing required properties:" + str);
    }

    public DataHelper (
            okhttp3.u_2 url,
            String method,
            okhttp3.s_2 headers,
            okhttp3.g0_2 body,
            Map tags
    ) {
        kind = 5;

        p6.g_2.l(method, "method");

        dataSource = url;
        cache = method;
        payload = headers;
        dao = body;
        this.tags = tags;
    }

    public void setEncodedPayload(y4.l_2 encodedPayload) {
        if (encodedPayload == null) {
            throw new NullPointerException("Null encodedPayload");
        }
        this.payload = encodedPayload;
    }

    public y4.h_2 buildEvent() {
        String str = "";
        if (dataSource == null) {
            str = " transportName";
        }
        if (payload == null) {
            str = str + " encodedPayload";
        }
        if (dao == null) {
            str = str + " eventMillis";
        }
        if (tags == null) {
            str = str + " uptimeMillis";
        }
        if (metadata == null) {
            str = str + " autoMetadata";
        }
        if (str.isEmpty()) {
            // cache is not checked, so the Integer may be null, unlike the five fields listed
            // above.
            return new y4.h_2((String) dataSource,
                    (Integer) cache,
                    (y4.l_2) payload,
                    (Long) dao,
                    (Long) tags,
                    (Map) metadata);
        }
        throw new IllegalStateException("Missing required properties:" + str);
    }

    // CoreStore's logout reads this DAO as the account DAO and clears it.
    public void clear() {
        clearTable();
    }

    public void clearTable() {
        ((RoomDatabase) dataSource).assertNotSuspendingTransaction();
        // The statement goes back in the outer finally, even when the transaction cannot start.
        androidx.sqlite.db.SupportSQLiteStatement statement = ((androidx.room.SharedSQLiteStatement) tags)
                .acquire();
        try {
            ((RoomDatabase) dataSource).beginTransaction();
            try {
                // q() runs only if N() returns, while f() runs either way, so a failing statement
                // ends the transaction without reaching q().
                statement.executeUpdateDelete();
                ((RoomDatabase) dataSource).setTransactionSuccessful();
            } finally {
                ((RoomDatabase) dataSource).endTransaction();
            }
        } finally {
            ((androidx.room.SharedSQLiteStatement) tags).release(statement);
        }
    }

    public static void insertUser(DataHelper helper, User user) {
        // clearTable finishes its own transaction before this one starts, so a failing insert
        // still leaves the table cleared.
        helper.clearTable();
        ((RoomDatabase) helper.dataSource).assertNotSuspendingTransaction();
        ((RoomDatabase) helper.dataSource)
                .beginTransaction();
        try {
            ((EntityInsertionAdapter) helper.cache)
                    .insert(user);
            ((RoomDatabase) helper.dataSource).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) helper.dataSource).endTransaction();
        }
    }

    public void saveUser(User user) {
        ((RoomDatabase) dataSource).assertNotSuspendingTransaction();
        ((RoomDatabase) dataSource)
                .beginTransaction();
        try {
            ((EntityDeletionOrUpdateAdapter) dao).handle(user);
            ((RoomDatabase) dataSource).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) dataSource).endTransaction();
        }
    }
    public User loadUser() {
        // Picks the row with the latest lastLoginTime among those with a token; null comes back
        // when none has one, and later rows are never read.
        final RoomSQLiteQuery query = RoomSQLiteQuery
                .acquire("select * from user where token is not NULL order by lastLoginTime desc", 0);

        ((RoomDatabase) dataSource).assertNotSuspendingTransaction();
        Cursor cursor = androidx.room.util.DBUtil.query((RoomDatabase) dataSource, query, false, null);
        try {
            int columnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int columnIndex2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "nick");
            int columnIndex3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "avatar");
            int columnIndex4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "mobile");
            int columnIndex5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "email");
            int columnIndex6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "email_verify");
            int columnIndex7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "regTime");
            int columnIndex8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "vipLevel");
            int columnIndex9 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "vipTime");
            int columnIndex10 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "vipExpiredTime");
            int columnIndex11 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "coin");
            int columnIndex12 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "premium");
            int columnIndex13 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "dedicated_premium");
            int columnIndex14 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "checkedIn");
            int columnIndex15 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "vipState");
            int columnIndex16 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lastLoginType");
            int columnIndex17 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "token");
            int columnIndex18 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lastLoginTime");
            int columnIndex19 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "followAuthorNumber");
            int columnIndex20 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "user_identity");
            User user = null;
            Long valueOf;
            if (cursor.moveToFirst()) {
                int i = cursor.getInt(columnIndex);
                String string = cursor.getString(columnIndex2);
                String string2 = cursor.getString(columnIndex3);
                String string3 = cursor.getString(columnIndex4);
                String string4 = cursor.getString(columnIndex5);
                int i2 = cursor.getInt(columnIndex6);
                long j = cursor.getLong(columnIndex7);
                int i3 = cursor.getInt(columnIndex8);
                long j2 = cursor.getLong(columnIndex9);
                long j3 = cursor.getLong(columnIndex10);
                int i4 = cursor.getInt(columnIndex11);
                int i5 = cursor.getInt(columnIndex12);
                int i6 = cursor.getInt(columnIndex13);
                boolean z = cursor.getInt(columnIndex14) != 0;
                boolean z2 = cursor.getInt(columnIndex15) != 0;
                int i7 = cursor.getInt(columnIndex16);
                // token and lastLoginTime are the only columns checked for NULL; the rest go
                // through the primitive getters.
                String string5 = cursor.isNull(columnIndex17) ? null : cursor.getString(columnIndex17);
                valueOf = !cursor.isNull(columnIndex18) ? Long.valueOf(cursor.getLong(columnIndex18)) : null;
                user = new User(i, string, string2, string3, string4, i2, j, i3, j2, j3, i4, i5, i6,z, z2, i7, string5, valueOf, cursor.getInt(columnIndex19), cursor.getInt(columnIndex20));
            }
            return user;
        } finally {
            // The cursor and the query are both released whether or not building the User
            // succeeds.
            cursor.close();
            query.release();
        }
    }

    public okhttp3.d0_2 newBuilder() {
        okhttp3.d0_2 builder = new okhttp3.d0_2(0);
        builder.e = new LinkedHashMap<>();
        builder.a_3 = (okhttp3.u_2) dataSource;
        builder.b = (String) cache;
        builder.d = (okhttp3.g0_2) dao;
        // An empty tags map gives the builder a fresh LinkedHashMap instead of this instance's own
        // map.
        builder.e = ((Map) tags).isEmpty() ? new LinkedHashMap<>() : kotlin.collections.MapsKt.toMutableMap((Map) tags);
        builder.c = ((okhttp3.s_2) payload).f();
        return builder;
    }

    /** Sends the stored reports; when a session id is given, only that session's reports. */
    public b7.p_2 sendReports(String sessionId, Executor executor) {
        ArrayList reportFiles = ((u8.a) cache).b();
        ArrayList parsedReports = new ArrayList<>();
        for (File file : (ArrayList<File>) reportFiles) {
            try {
                String json = u8.a.d(file);
                s8.b0_2 report = t8.c_2.i(json);
                String name = file.getName();
                parsedReports.add(new com.google.firebase.crashlytics.internal.common.a(report, name, file));
            } catch (IOException e) {
                Objects.toString(file);
                file.delete();
            }
        }
        ArrayList tasks = new ArrayList<>();
        for (com.google.firebase.crashlytics.internal.common.a report
                : (ArrayList<com.google.firebase.crashlytics.internal.common.a>) parsedReports) {
            // A non-null sessionId keeps only reports whose file name equals it, and also makes
            // each send below an on-demand one.
            if (sessionId != null && !sessionId.equals(report.b)) {
                continue;
            }
            v8.a reportQueue = (v8.a) payload;
            s8.b0_2 reportData = (s8.b0_2) report.a;
            // A report lacking either id gets both filled in from the current ids held in metadata
            // before it is sent.
            if (reportData.f == null || reportData.g == null) {
                com.google.firebase.crashlytics.internal.common.u_2 ids =
                        ((com.google.firebase.crashlytics.internal.common.v_2) metadata).b();
                x4.i_2 reportBuilder = report.a.a();
                reportBuilder.e = ids.a;
                x4.i_2 updatedBuilder = reportBuilder.a().a();
                updatedBuilder.f = ids.b;
                s8.b0_2 updatedReport = updatedBuilder.a();
                report = new com.google.firebase.crashlytics.internal.common.a(updatedReport, report.b, report.c);
            }
            boolean onDemand = sessionId != null;
            v8.c_2 worker = reportQueue.a;
            ArrayBlockingQueue pending = worker.f;
            b7.i_2 completion;
            // Holding the queue's lock keeps the size check and the hand-off together against
            // other senders on the same worker.
            synchronized (pending) {
                completion = new b7.i_2();
                if (onDemand) {
                    ((AtomicInteger) worker.i.b).getAndIncrement();
                    // On demand, a report runs on worker.g only while the queue has room;
                    // otherwise it is not executed and the second counter goes up instead. In both
                    // branches completion gets the report at once, not after sending.
                    if (worker.f.size() < worker.e) {
                        worker.f.size();
                        worker.g.execute(new g0.a(worker, report, completion));
                        completion.d(report);
                    } else {
                        worker.a();
                        ((AtomicInteger) worker.i.c).getAndIncrement();
                        completion.d(report);
                    }
                } else {
                    // Other sends go through worker.b, which decides when completion is finished.
                    worker.b(report, completion);
                }
            }
            tasks.add(completion.a.f(executor, new a0.l_2(this, 14)));
        }
        return Tasks.whenAll(tasks);
    }

    @Override
    public String toString() {
        // Only kind 5 has its own text form; every other kind uses Object.toString.
        switch (kind) {
        case 5:
        StringBuilder builder =
                new StringBuilder();
        builder.append("Request{method=");
        builder.append((String) cache);
        builder.append(", url=");
        builder.append((okhttp3.u_2) dataSource);
        // Headers print as name:value pairs joined by ", ", for example
        // headers=[Accept:text/plain, Host:a]; an empty header set and an empty tags map are left
        // out.
        if (((okhttp3.s_2) payload).size() != 0) {
            builder.append(", headers=[");
            int index = 0;
            for (Object item : (okhttp3.s_2) payload) {
                int nextIndex = index + 1;
                if (index < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                    throw null;
                }

                Pair pair = (Pair) item;
                String name = (String) pair.component1();
                String value = (String) pair.component2();
                if (index > 0) {
                    builder.append(", ");
                }

                builder.append(name);
                builder.append(':');
                builder.append(value);
                index = nextIndex;
            }

            builder.append(']');
        }

        if (!((Map<?, ?>) tags).isEmpty()) {
            builder.append(", tags=");
            builder.append(((Map<?, ?>) tags));
        }

        builder.append('}');
        String result = builder.toString();
        p6.g_2.k(result,
                "StringBuilder().apply(builderAction).toString()");
        return result;
        default:
            return super.toString();
    }
    }
}
