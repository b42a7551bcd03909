/*
 * Groups several unrelated behaviours in one class, where the constructor picks an integer kind
 * and stores a payload object that each group of instance methods casts to the type it expects. A
 * ContentProviderClient payload serves a filtered query and its release through close; a HashMap
 * payload keyed by AccessTokenAppIdPair collects app-event session states; a
 * UserActionDatabaseProvider payload backs show-time records. No method checks kind before
 * casting, so callers must use only the methods matching the constructor they chose. Two static
 * helpers stand apart from the payload: one builds Lottie cache file names and one creates a Glide
 * module by reflection.
 */
package app.tagged;

import android.content.ContentProviderClient;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.airbnb.lottie.network.FileExtension;
import com.bumptech.glide.integration.okhttp3.OkHttpGlideModule;
import com.facebook.appevents.AccessTokenAppIdPair;
import com.facebook.appevents.AppEvent;
import com.facebook.appevents.PersistedEvents;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.appevents.SessionEventsState;
import com.facebook.internal.AttributionIdentifiers;
import com.facebook.FacebookSdk;
import com.elritix.data.commentcache.CommentCache;

import storage.ContextStore;
import userdb.UserActionDatabaseProvider;
import useraction.db.UserActionTransactionHelper;
import useraction.entity.UserActionShowTime;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class TaggedDelegate {
    // Selects which of the behaviours below this instance provides.
    public final int kind;

    /**
     * Typed only as Object; its real type depends on the constructor used, and a wrong cast in a
     * method fails with ClassCastException.
     */
    public Object payload;

    /**
     * The argument is dropped, so payload stays null.
     */
    public TaggedDelegate(final Object ignored) {
        this.kind = 21;
    }

    public TaggedDelegate(final CommentCache payload) {
        this.kind = 27;
        this.payload = payload;
    }

    public TaggedDelegate(final ContextStore payload) {
        this.kind = 29;
        this.payload = payload;
    }

    /**
     * Android returns null here when no provider matches the uri, which is why the query and close
     * methods test the client for null.
     */
    public TaggedDelegate(final Context context, final Uri uri) {
        this.kind = 3;
        this.payload = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    /**
     * Any kind and payload pairing is accepted, which is the way to supply a payload such as the
     * session-state HashMap that has no dedicated constructor.
     */
    public TaggedDelegate(final Object payload, final int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    public TaggedDelegate(final UserActionDatabaseProvider payload) {
        this.kind = 28;
        this.payload = payload;
    }

    public static String cacheFileName(final String s, final FileExtension fileExtension, final boolean temporary) {
        final StringBuilder sb = new StringBuilder();
        sb.append("lottie_cache_");
        sb.append(s.replaceAll("\\W+", ""));
        String s2;
        if (temporary) {
            s2 = fileExtension.tempExtension();
        } else {
            s2 = fileExtension.extension;
        }
        sb.append(s2);
        return sb.toString();
    }

    /**
     * Needs a public no-argument constructor, and the loaded class must be an OkHttpGlideModule,
     * or a RuntimeException follows.
     */
    public static OkHttpGlideModule parseGlideModule(String name) {
        Class<?> forName;
        try {
            forName = Class.forName(name);
        } catch (ClassNotFoundException ex) {
            throw new IllegalArgumentException("Unable to find GlideModule implementation", ex);
        }
        Object instance;
        try {
            instance = forName.getDeclaredConstructor().newInstance();
        } catch (InvocationTargetException ex2) {
            throwInstantiationFailure(forName, ex2);
            // The helper always throws; this statement only tells the compiler the branch ends, so
            // instance is definitely assigned below.
            throw null;
        } catch (IllegalAccessException ex3) {
            throwInstantiationFailure(forName, ex3);
            throw null;
        } catch (NoSuchMethodException ex4) {
            throwInstantiationFailure(forName, ex4);
            throw null;
        } catch (InstantiationException ex5) {
            throwInstantiationFailure(forName, ex5);
            throw null;
        }
        if (instance instanceof OkHttpGlideModule) {
            return (OkHttpGlideModule)instance;
        }
        throw new RuntimeException("Expected instanceof GlideModule, but found: " + instance);
    }

    /**
     * Never returns normally, keeping the class and the reflective cause in the thrown exception.
     */
    public static void throwInstantiationFailure(final Class clazz, final ReflectiveOperationException ex) {
        throw new RuntimeException("Unable to instantiate GlideModule implementation for " + clazz, ex);
    }

    /**
     * Binds array2 to the fixed selection "query = ?" with no sort order, and yields null both
     * when no client was acquired and when the binder call fails.
     */
    public final Cursor a(Uri uri, String[] array, String[] array2) {
        if (((ContentProviderClient)payload) == null) {
            return null;
        }
        try {
            return ((ContentProviderClient)payload).query(uri, array, "query = ?", array2, null, null);
        } catch (RemoteException ex) {
            return null;
        }
    }

    /**
     * Keys whose session state cannot be created are skipped, but a key whose event list is null
     * aborts the whole merge partway through.
     */
    public final synchronized void addPersistedEvents(PersistedEvents events) {
        if (events == null) {
            return;
        }
        for (AccessTokenAppIdPair accessTokenAppId : events.keySet()) {
            final SessionEventsState state = getOrCreateSessionState(accessTokenAppId);
            if (state == null) {
                continue;
            }
            final List<AppEvent> list = events.get(accessTokenAppId);
            if (list == null) {
                throw new IllegalStateException("Required value was null.".toString());
            }
            final Iterator<AppEvent> iterator = list.iterator();
            while (iterator.hasNext()) {
                state.addEvent(iterator.next());
            }
        }
    }

    /**
     * Releases the client acquired in the Uri constructor; a null client makes this a no-op.
     */
    public final void close() {
        if (((ContentProviderClient)payload) != null) {
            ((ContentProviderClient)payload).release();
        }
    }

    /**
     * Lookup only, so it returns null for unseen keys instead of creating a state.
     */
    public final synchronized SessionEventsState getSessionState(AccessTokenAppIdPair accessTokenAppIdPair) {
        return ((HashMap<AccessTokenAppIdPair, SessionEventsState>)payload).get(accessTokenAppIdPair);
    }

    /**
     * A new state needs attribution identifiers from the SDK context; without them null is
     * returned and nothing is stored. An existing state is put back under the same key, which
     * leaves the map unchanged.
     */
    public final synchronized SessionEventsState getOrCreateSessionState(AccessTokenAppIdPair key) {
        SessionEventsState state = ((HashMap<AccessTokenAppIdPair, SessionEventsState>)payload).get(key);
        if (state == null) {
            final Context context = FacebookSdk.getApplicationContext();
            final AttributionIdentifiers identifiers = AttributionIdentifiers.getAttributionIdentifiers(context);
            if (identifiers != null) {
                final AppEventsLogger.Companion companion = AppEventsLogger.Companion;
                final String deviceGuid = AppEventsLogger.getAnonymousAppDeviceGUID(context);
                state = new SessionEventsState(identifiers, deviceGuid);
            }
        }
        if (state == null) {
            return null;
        }
        ((HashMap<AccessTokenAppIdPair, SessionEventsState>)payload).put(key, state);
        return state;
    }

    /**
     * Sums the accumulated counts across all stored states, giving 0 for an empty map.
     */
    public final synchronized int getTotalEventCount() {
        final Iterator<SessionEventsState> iterator = ((HashMap)payload).values().iterator();
        int n = 0;
        while (iterator.hasNext()) {
            n += iterator.next().getAccumulatedEventCount();
        }
        return n;
    }

    /**
     * HashMap.keySet is a live view, so later additions to the map show up in the returned set.
     */
    public final synchronized Set getKeys() {
        final Set<AccessTokenAppIdPair> set = ((HashMap)payload).keySet();
        return set;
    }

    /**
     * A showTime of 0 only creates a zero row for id when none exists yet, while any other value
     * inserts a row with that time and the dialog-closed flag cleared.
     */
    public final void updateShowTime(final int id, final int showTime) {
        if (showTime == 0) {
            final UserActionTransactionHelper dao = ((UserActionDatabaseProvider)payload).database.userActionDao();
            final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from user_action_show_time where id=?", 1);
            query.bindLong(1, id);
            ((RoomDatabase)dao.database).assertNotSuspendingTransaction();
            final Cursor cursor = androidx.room.util.DBUtil.query((RoomDatabase)dao.database, query, false, null);
            UserActionShowTime record;
            try {
                final int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
                final int showTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "showTime");
                final int closeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "floatDialogClose");
                if (cursor.moveToFirst()) {
                    final int recordId = cursor.getInt(idIndex);
                    final int recordShowTime = cursor.getInt(showTimeIndex);
                    boolean dialogClosed = true;
                    // Any nonzero stored flag reads as closed.
                    if (cursor.getInt(closeIndex) == 0) {
                        dialogClosed = false;
                    }
                    record = new UserActionShowTime(recordId, recordShowTime, dialogClosed);
                } else {
                    record = null;
                }
            }
            finally {
                // Runs even if a column is missing, so the cursor is closed and the pooled query
                // released on every path.
                cursor.close();
                query.release();
            }
            if (record == null) {
                ((UserActionDatabaseProvider)payload).database.userActionDao().insertInTransaction(new UserActionShowTime(id, 0, false));
            }
        } else {
            ((UserActionDatabaseProvider)payload).database.userActionDao().insertInTransaction(new UserActionShowTime(id, showTime, false));
        }
    }

    // Rethrows checked exceptions from the binder call without wrapping them.
}
