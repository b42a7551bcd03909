/*
 * Bundles unrelated helpers in one class: each constructor sets kind and stores a different
 * delegate, and each instance method casts delegate to the one type it needs. The search-cache
 * methods keep string lists as JSON in the default MMKV store, under keys prefixed by the value
 * stored at "system:lang". Each list has a companion ":time" entry, so a read returns the list
 * together with the time it was saved. Calling a method on an instance built for another kind
 * fails with ClassCastException.
 */
package app.book.db;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.welvano.app.view.GestureDetectorImpl;
import com.welvano.app.view.ReaderGestureListener;
import com.tencent.mmkv.MMKV;
import com.elritix.common.network.ApiClient;
import com.elritix.data.searchcache.SearchCacheDatabase;

import group.deny.ad.core.database.AppDatabase;

import app.util.ModelMappersKt;
import app.update.MiscUtils;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import text.StringHelper;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;
import kotlin.collections.EmptyList;

import okhttp3.Route;

/**
 * Shared implementation of several callbacks; {@code kind} selects the behaviour and
 * {@code delegate} holds the object the selected behaviour works on.
 */
public class AppHelper implements Continuation {
    /**
     * Its runtime class is fixed by the constructor used; methods that use it cast it without
     * checking kind.
     */
    public Object delegate;
    public int kind;

    public AppHelper() {
        // Kind 6 leaves delegate null, so any method that dereferences it throws
        // NullPointerException on this instance.
        this.kind = 6;
    }

    public AppHelper(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Accepts only data:image/<type>;base64,<payload>. For example, for data:image/png;base64,...
     * the comma is at index 21, so start is 22 and the header is the first 21 characters, which
     * end in ;base64. Invalid base64 after the comma makes Base64.decode throw
     * IllegalArgumentException.
     */
    public static ByteArrayInputStream dataUrlToStream(String picStr) {
        if (!picStr.startsWith("data:image")) {
            throw new IllegalArgumentException("Not a valid image data URL.");
        }
        // indexOf gives -1 when there is no comma, which makes start 0, the case tested next.
        int start = picStr.indexOf(',') + 1;
        if (start == 0) {
            throw new IllegalArgumentException("Missing comma in data URL.");
        }
        String header = picStr.substring(0, start - 1);
        if (!header.endsWith(";base64")) {
            throw new IllegalArgumentException("Not a base64 image data URL.");
        }
        String dataBase64 = picStr.substring(start);
        byte[] bytes = Base64.decode(dataBase64, Base64.DEFAULT);
        return new ByteArrayInputStream(bytes);
    }

    /**
     * Acts only while the marker file is absent: it creates the marker and, if that succeeds,
     * clears any entries in the preferences held in delegate, so the clearing happens once per
     * marker.
     */
    public final void migrateLegacyPrefs(Context context) {
        File noBackupFilesDir = ContextCompat.getNoBackupFilesDir(context);
        File prefsFile = new File(noBackupFilesDir, "com.google.android.gms.appid-no-backup");
        if (prefsFile.exists()) {
            return;
        }
        try {
            // createNewFile returns false if the file appeared meanwhile, and then the preferences
            // are left alone.
            if (prefsFile.createNewFile()) {
                boolean empty;
                // Uses the same lock as clearPrefs, so the emptiness check cannot interleave with
                // a clear.
                synchronized (this) {
                    empty = ((SharedPreferences) delegate).getAll().isEmpty();
                }
                if (!empty) {
                    clearPrefs();
                }
            }
        } catch (IOException ex) {
            // The IOException is swallowed and the marker stays absent, so the next call tries
            // again.
            if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                ex.getMessage();
            }
        }
    }

    /**
     * Needs delegate to be a Set, as built by the int constructor with kind 26; removing a route
     * that is not present changes nothing.
     */
    public final synchronized void removeRoute(Route route) {
        ModelMappersKt.requireParameterNotNull(route, "route");
        ((Set) delegate).remove(route);
    }

    public final synchronized void clearPrefs() {
        ((SharedPreferences) delegate).edit().clear().commit();
    }

    /**
     * With "en" stored under system:lang and key "dune", the list comes from "en:dune" and the
     * time from "en:dune:time". A blank entry yields (0, empty list); an unparsable one yields an
     * empty list with the saved time.
     */
    public final Pair getSearchCache(String originalKey) {
        ModelMappersKt.requireParameterNotNull(originalKey, "key");
        String searchWords = getMmkvString("system:lang", "");
        String key = getMmkvString(searchWords + ":" + originalKey, "");
        Pair cache;
        if (kotlin.text.StringsKt.isBlank(key)) {
            cache = new Pair(0L, EmptyList.INSTANCE);
        } else {
            List cacheWords;
            try {
                cacheWords = MiscUtils.fromJsonList(((SearchCacheDatabase) delegate).getSerializer(), String.class, key);
            } catch (java.io.IOException e) {
                // Malformed JSON is handled like a missing list.
                cacheWords = null;
            }
            String keyTime = searchWords + ":" + originalKey + ":time";
            ModelMappersKt.requireParameterNotNull(keyTime, "key");
            ((SearchCacheDatabase) delegate).getClass();
            MMKV defaultMMKV = MMKV.defaultMMKV();
            Long timestamp = defaultMMKV.decodeLong(keyTime);
            // A null list, from parsing or from the catch above, becomes an empty list, so the
            // pair never holds null.
            if (cacheWords == null) {
                cacheWords = EmptyList.INSTANCE;
            }
            cache = new Pair(timestamp, cacheWords);
        }
        return cache;
    }

    /**
     * The getClass call throws if delegate is null and the cast throws if it is another type; the
     * result is never null.
     */
    public final String getMmkvString(String key, String defaultValue) {
        ModelMappersKt.requireParameterNotNull(key, "key");
        ((SearchCacheDatabase) delegate).getClass();
        MMKV defaultMMKV = MMKV.defaultMMKV();
        String value = defaultMMKV.decodeString(key, "");
        if (value == null) {
            value = "";
        }
        return value;
    }

    public final int getSection() {
        ((SearchCacheDatabase) delegate).getClass();
        MMKV defaultMMKV = MMKV.defaultMMKV();
        return defaultMMKV.decodeInt("section", 1);
    }

    /**
     * Writes the two entries getSearchCache reads, the JSON list first and then the current time
     * in milliseconds. A read between the two writes can see the new list with the old time.
     */
    public final void putSearchCache(String originalKey, List words) {
        ModelMappersKt.requireParameterNotNull(originalKey, "key");
        ModelMappersKt.requireParameterNotNull(words, "words");
        String lang = getMmkvString("system:lang", "");
        String value = MiscUtils.toJsonList(((SearchCacheDatabase) delegate).getSerializer(), String.class, words);
        String cacheKey = lang + ":" + originalKey;
        ModelMappersKt.requireParameterNotNull(cacheKey, "key");
        ((SearchCacheDatabase) delegate).getClass();
        MMKV.defaultMMKV().encode(cacheKey, value);
        String keyTime = StringHelper.concat(new StringBuilder().append(lang).append(":"), originalKey, ":time");
        long now = System.currentTimeMillis();
        ModelMappersKt.requireParameterNotNull(keyTime, "key");
        ((SearchCacheDatabase) delegate).getClass();
        MMKV.defaultMMKV().encode(keyTime, now);
    }

    @Override
    public final Object then(Task task) {
        return null;
    }

    /**
     * Kind 7 gives an ArrayDeque and 26 a LinkedHashSet; any other value, for example 3, gives a
     * ConcurrentHashMap.
     */
    public AppHelper(int kind) {
        this.kind = kind;
        if (kind != 7) {
            if (kind != 26) {
                delegate = new ConcurrentHashMap<>();
            } else {
                this.delegate = new LinkedHashSet<>();
            }
        } else {
            this.delegate = new ArrayDeque<>();
        }
    }

    public AppHelper(Context context) {
        this.kind = 20;
        this.delegate = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
        // Must come after the assignment above, since migrateLegacyPrefs casts delegate to
        // SharedPreferences.
        this.migrateLegacyPrefs(context);
    }

    public AppHelper(Context context, ReaderGestureListener listener) {
        this(context, listener, null);
    }

    public AppHelper(Context context, ReaderGestureListener listener, Handler handler) {
        this.kind = 21;
        delegate = new GestureDetectorImpl(context, listener, handler);
    }

    public AppHelper(ApiClient apiClient) {
        this.kind = 22;
        this.delegate = apiClient;
    }

    /**
     * The only form the MMKV methods work with, since they all cast delegate to
     * SearchCacheDatabase.
     */
    public AppHelper(SearchCacheDatabase database) {
        this.kind = 23;
        delegate = database;
    }

    public AppHelper(Context context, int mode) {
        this.kind = 24;
        ModelMappersKt.requireParameterNotNull(context, "context");
        String packageName = context.getPackageName();
        androidx.room.RoomDatabase.Builder builder = androidx.room.Room.databaseBuilder(context, AppDatabase.class, packageName + ".ad.db");
        // On a schema version change with no registered migration, Room drops and recreates the
        // tables, discarding stored rows.
        builder.fallbackToDestructiveMigration();
        this.delegate = builder.build();
    }

    /** The database this holder wraps (delegate), as LocalProvider's callers read it (store.database). */
    public final Object getDatabase() {
        return delegate;
    }
}
