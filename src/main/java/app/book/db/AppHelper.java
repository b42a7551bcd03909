package app.book.db;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.view.q2_2;

import com.facebook.ads.AdView;
import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;
import com.facebook.ads.internal.api.AdViewParentApi;
import com.facebook.internal.y0_2;
import com.facebook.share.model.SharePhoto;
import com.google.android.gms.internal.ads.zzcat;
import com.google.android.gms.internal.ads.zzfnt;
import com.google.android.gms.internal.ads.zzfzp;
import com.google.android.gms.internal.play_billing.zzai;
import com.google.android.material.appbar.AppBarLayout;
import com.welvano.app.view.GestureDetectorImpl;
import com.welvano.app.view.ReaderGestureListener;
import com.tencent.mmkv.MMKV;
import com.elritix.common.network.ApiClient;
import com.elritix.data.searchcache.SearchCacheDatabase;

import group.deny.ad.core.database.AppDatabase;

import ads.AdsRuntime;
import ads.AnalyticsHolder;
import app.util.ModelMappersKt;
import billing.BillingProduct;
import buffers.ReusableBuffer;
import common.AppCore;
import app.update.MiscUtils;
import fontcallback.FontApplier;
import fontprovider.FontFileInfo;
import fontresources.FontFamily;
import fontresources.FontFile;
import io.reactivex.functions.Function;
import inject.ContextProvider;
import matching.FontMatchComparator;
import mediation.VideoHost;
import providers.ValueProvider;
import app.context.ViewFinder;
import sources.ValueSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import text.StringHelper;
import typeface.FontStyleExtractor;
import typeface.TypefaceHelper;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Queue;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;
import kotlin.collections.EmptyList;

import okhttp3.Route;

/**
 * Shared implementation of several callbacks; {@code kind} selects the behaviour and
 * {@code delegate} holds the object the selected behaviour works on.
 */
public class AppHelper implements Function, AdViewParentApi, MediaViewListener, com.google.android.datatransport.runtime.dagger.internal.Factory, FontApplier, ValueProvider, Continuation {
    /**
     * Only apply switches on kind. The other methods cast delegate directly, so using an instance
     * built for another purpose throws ClassCastException.
     */
    public Object delegate;
    public int kind;

    /**
     * Leaves delegate null.
     */
    public AppHelper() {
        this.kind = 6;
    }

    public AppHelper(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Accepts only strings that start with "data:image", contain a comma and have a header ending
     * in ";base64". For "data:image/png;base64,<data>" the header is "data:image/png;base64" and
     * only the text after the first comma is decoded. Each failed check throws
     * IllegalArgumentException, and so does Base64.decode on malformed data.
     */
    public static ByteArrayInputStream dataUrlToStream(String picStr) {
        if (!picStr.startsWith("data:image")) {
            throw new IllegalArgumentException("Not a valid image data URL.");
        }
        // indexOf gives -1 when there is no comma, so start becomes 0.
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
     * Bit 0 of targetStyle asks for bold (weight 700, otherwise 400) and bit 1 asks for italic.
     * The score is twice the weight distance plus 1 for an italic mismatch, so any weight
     * difference outweighs italics. With target 3 (bold italic), a non-italic 700 scores 1 and an
     * italic 600 scores 200. An empty array returns null.
     */
    public static Object selectBestMatch(Object[] array, int targetStyle, FontStyleExtractor callback) {
        boolean isTarget;
        int targetWeight = (targetStyle & 1) == 0 ? 400 : 700;
        isTarget = (targetStyle & 2) != 0;
        Object bestMatch = null;
        int bestScore = Integer.MAX_VALUE;
        for (Object element : array) {
            int score = Math.abs(callback.getWeight(element) - targetWeight) * 2
                    + (callback.isItalic(element) == isTarget ? 0 : 1);
            // The strict comparison keeps the earliest of equally scored elements.
            if (bestMatch == null || bestScore > score) {
                bestMatch = element;
                bestScore = score;
            }
        }
        return bestMatch;
    }

    /**
     * The marker file lives in the no-backup directory, which is excluded from backups. When the
     * marker has to be created here and the preferences already hold entries, they are cleared
     * once. When the marker already exists, nothing is done. An IOException leaves the preferences
     * untouched.
     */
    public final void migrateLegacyPrefs(Context context) {
        File noBackupFilesDir = ContextCompat.getNoBackupFilesDir(context);
        File prefsFile = new File(noBackupFilesDir, "com.google.android.gms.appid-no-backup");
        if (prefsFile.exists()) {
            return;
        }
        try {
            if (prefsFile.createNewFile()) {
                boolean empty;
                // Locks on this, the same lock that clearPrefs holds.
                synchronized (this) {
                    empty = ((SharedPreferences) delegate).getAll().isEmpty();
                }
                if (!empty) {
                    clearPrefs();
                }
            }
        } catch (IOException ex) {
            if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                ex.getMessage();
            }
        }
    }

    /**
     * Kind 4 returns the delegate and ignores item.
     */
    @Override
    public final Object apply(Object item) {
        switch (this.kind) {
            case 10:
                UUID callId = (UUID) this.delegate;
                SharePhoto photo = (SharePhoto) item;
                return com.facebook.share.internal.p_2.a(callId, photo);
            case 4:
                ValueSource source = (ValueSource) this.delegate;
                return source;
            default:
                io.reactivex.Single zip = (io.reactivex.Single) this.delegate;
                Object zipped = ((Function) zip.c).apply(new Object[]{item});
                io.reactivex.internal.functions.f_2.b(zipped, "The zipper returned a null value");
                return zipped;
        }
    }

    public final synchronized void removeRoute(Route route) {
        ModelMappersKt.requireParameterNotNull(route, "route");
        ((Set) delegate).remove(route);
    }

    /**
     * Picks the closest entry of the family, caches the created typeface under its resource uid
     * and then maps the typeface's native handle to the family. A family with no entries returns
     * null before anything is cached.
     */
    public Typeface createFromFontFamily(Context context, FontFamily family, Resources resources,
            int style) {
        Object bestFont;
        BookReportDataRepository comparator = new BookReportDataRepository(this);
        bestFont = selectBestMatch(family.entries, style, comparator);
        if (bestFont == null) {
            return null;
        }
        FontFile target = (FontFile) bestFont;
        int id = target.resourceId;
        String path = target.fileName;
        Typeface typeface = TypefaceHelper.impl.createFromResources(context, resources, id, path, style);
        if (typeface != null) {
            String key = TypefaceHelper.createResourceUid(resources, id, path, 0, style);
            TypefaceHelper.cache.put(key, typeface);
        }

        // Typeface keeps its native handle in a hidden field, read it by reflection.
        long nativeAddr;
        if (typeface != null) {
            try {
                Field getNativeAddr = Typeface.class.getDeclaredField("native_instance");
                getNativeAddr.setAccessible(true);
                nativeAddr = ((Number) getNativeAddr.get(typeface)).longValue();
            } catch (NoSuchFieldException | IllegalAccessException ex) {
                nativeAddr = 0;
            }
        } else {
            nativeAddr = 0;
        }

        // A handle of 0 means the typeface or the hidden field was unavailable, so no mapping is
        // stored.
        if (nativeAddr != 0) {
            ((ConcurrentHashMap) delegate).put(nativeAddr, family);
        }
        return typeface;
    }

    /**
     * An empty array returns null. A read failure returns null instead of propagating.
     */
    public Typeface createFromFontFiles(Context context, FontFileInfo[] info, int style) {
        int length = info.length;
        if (length < 1) {
            return null;
        }
        FontFileInfo file = selectFontFile(style, info);
        ContentResolver resolver = context.getContentResolver();
        InputStream is = null;
        try {
            is = resolver.openInputStream(file.uri);
            return createFromStream(context, is);
        } catch (IOException e) {
            return null;
        } finally {
            androidx.work.impl.model.f_2.o(is);
        }
    }

    @Override
    public final void applyFont(Typeface typeface) {
        com.google.android.material.internal.b_2 topLevelDrawerArrowDrawable = (com.google.android.material.internal.b_2) this.delegate;
        if (topLevelDrawerArrowDrawable.o(typeface)) {
            topLevelDrawerArrowDrawable.i(false);
        }
    }

    /**
     * Insets are kept only when the bar fits system windows, otherwise the stored value becomes
     * null. Layout is requested only when that stored value changes, and drawing stays enabled
     * only while v is set and the top inset is positive. The incoming insets are returned
     * unchanged.
     */
    public final q2_2 f(View v, q2_2 insets) {
        AppBarLayout view = (AppBarLayout) this.delegate;
        view.getClass();
        q2_2 lastInsets;
        if (view.getFitsSystemWindows()) {
            lastInsets = insets;
        } else {
            lastInsets = null;
        }
        if (!Objects.equals(view.g, lastInsets)) {
            view.g = lastInsets;
            boolean z = true;
            if (!(view.v != null && view.getTopInset() > 0)) {
                z = false;
            }
            view.setWillNotDraw(!z);
            view.requestLayout();
        }
        return insets;
    }

    /**
     * The temporary file is deleted in every case, including after a successful load. A missing
     * temp file or a RuntimeException yields null.
     */
    public Typeface createFromStream(Context context, InputStream stream) {
        File tempFile = androidx.work.impl.model.f_2.y(context);
        if (tempFile == null) {
            return null;
        }
        try {
            if (androidx.work.impl.model.f_2.r(tempFile, stream)) {
                return Typeface.createFromFile(tempFile.getPath());
            }
            return null;
        } catch (RuntimeException e) {
            return null;
        } finally {
            tempFile.delete();
        }
    }

    @Override
    public final Object get() {
        String str = ((Context) ((ContextProvider) delegate).get()).getPackageName();
        if (str == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return str;
    }

    /**
     * Same temp-file handling as createFromStream, but the bytes are copied from the resource id.
     */
    public Typeface createFromResources(Context context, Resources resources, int id, String path,
            int style) {
        File tempFile = androidx.work.impl.model.f_2.y(context);
        if (tempFile == null) {
            return null;
        }
        try {
            if (androidx.work.impl.model.f_2.q(tempFile, resources, id)) {
                return Typeface.createFromFile(tempFile.getPath());
            }
            return null;
        } catch (RuntimeException e) {
            return null;
        } finally {
            tempFile.delete();
        }
    }

    public final synchronized void clearPrefs() {
        ((SharedPreferences) delegate).edit().clear().commit();
    }

    public FontFileInfo selectFontFile(int style, FontFileInfo[] info) {
        return (FontFileInfo) selectBestMatch(info, style, new FontMatchComparator(this));
    }

    /**
     * Entries are keyed by the stored language, e.g. language "en" and key "abc" give "en:abc" for
     * the list and "en:abc:time" for its timestamp. Without a stored list the result is (0, empty
     * list). A list that fails to parse still returns the timestamp with an empty list.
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
            if (cacheWords == null) {
                cacheWords = EmptyList.INSTANCE;
            }
            cache = new Pair(timestamp, cacheWords);
        }
        return cache;
    }

    /**
     * Absent or null values come back as "".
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

    @Override
    public final void onComplete(MediaView mediaView) {
        Object obj = delegate;
        if (((VideoHost) obj).videoListener != null) {
            ((VideoHost) obj).videoListener.onVideoComplete();
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        AdView.access$001((AdView) delegate, configuration);
    }

    @Override
    public final void onEnterFullscreen(MediaView mediaView) {

    }

    @Override
    public final void onExitFullscreen(MediaView mediaView) {

    }

    @Override
    public final void onFullscreenBackground(MediaView mediaView) {

    }

    @Override
    public final void onFullscreenForeground(MediaView mediaView) {

    }

    @Override
    public final void onPause(MediaView mediaView) {

    }

    @Override
    public final void onPlay(MediaView mediaView) {

    }

    @Override
    public final void onVolumeChange(MediaView mediaView, float volume) {

    }

    /**
     * ArrayDeque is not thread-safe, so every access to the pool locks on the queue itself. An
     * empty pool yields a fresh buffer.
     */
    public final ReusableBuffer acquireObject() {
        ReusableBuffer byteBuf;
        synchronized (delegate) {
            byteBuf = (ReusableBuffer) ((Queue) delegate).poll();
        }
        return byteBuf != null ? byteBuf : new ReusableBuffer();
    }

    /**
     * The pool holds at most 10 buffers, and any released beyond that are dropped. ArrayDeque
     * rejects null, so releasing null throws.
     */
    public final void releaseObject(ReusableBuffer byteBuf) {
        synchronized (delegate) {
            if (((Queue) delegate).size() < 10) {
                ((Queue) delegate).offer(byteBuf);
            }
        }
    }

    /**
     * Writes the same two keys that getSearchCache reads, with the current epoch milliseconds as
     * the timestamp.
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

    /**
     * Products of type "play_pass_subs" are exempt from the same-type rule. [inapp,
     * play_pass_subs] is accepted, but [inapp, subs] throws. An empty list throws before delegate
     * is replaced.
     */
    public final void setProductList(List productList) {
        if (productList.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
        HashSet productTypes = new HashSet<>();
        for (BillingProduct product : (List<BillingProduct>) productList) {
            if (!"play_pass_subs".equals(product.productType)) {
                productTypes.add(product.productType);
            }
        }
        if (productTypes.size() > 1) {
            throw new IllegalArgumentException("All products should be of the same product type.");
        }
        delegate = zzai.zzj(productList);
    }

    @Override
    public final Object provide() {
        AppCore appCore = (AppCore) ((ValueProvider) delegate).provide();
        if (appCore == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return appCore;
    }

    /**
     * time is an earlier epoch-millisecond start, and the elapsed value logged is now minus time.
     */
    public final void zza(int error, long time) {
        long now = System.currentTimeMillis();
        ((AnalyticsHolder) delegate).latencyLogger.zzd(error, now - time);
    }

    public final void zzb(int error, long time, String details) {
        long now = System.currentTimeMillis();
        ((AnalyticsHolder) delegate).latencyLogger.zze(error, now - time, details);
    }

    @Override
    public final Object then(Task task) {
        return null;
    }

    public final void zzb(Object initializationResult) {
        com.google.android.gms.ads.nonagon.signalgeneration.h_2 result = (com.google.android.gms.ads.nonagon.signalgeneration.h_2) initializationResult;
        zzcat.zze("Initialized webview successfully for SDKCore.");
    }

    /**
     * The failure is reported, then recorded as event "sgf" with the throwable's message as the
     * reason, which may be null.
     */
    public final void zza(Throwable t) {
        AdsRuntime.instance.errorReporter.zzu(t, "SignalGeneratorImpl.initializeWebViewForSignalCollection");
        final com.google.android.gms.ads.nonagon.signalgeneration.b_2 signalGenerator = (com.google.android.gms.ads.nonagon.signalgeneration.b_2) this.delegate;
        ViewFinder.reportEvent(signalGenerator.m, signalGenerator.e, "sgf", new android.util.Pair("sgf_reason", t.getMessage()));
        zzcat.zzh("Failed to initialize webview for loading SDKCore. ", t);
    }

    /**
     * Kind 7 gets an ArrayDeque for the buffer pool and kind 26 a LinkedHashSet for removeRoute.
     * Every other kind gets a ConcurrentHashMap for createFromFontFamily.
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

    /**
     * The delegate must be assigned before migrateLegacyPrefs runs, because migrateLegacyPrefs
     * reads it as SharedPreferences.
     */
    public AppHelper(Context context) {
        this.kind = 20;
        this.delegate = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
        this.migrateLegacyPrefs(context);
    }

    /**
     * Passes a null handler.
     */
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

    public AppHelper(SearchCacheDatabase database) {
        this.kind = 23;
        delegate = database;
    }

    /**
     * The Room database file is named "<package name>.ad.db".
     */
    public AppHelper(Context context, int mode) {
        this.kind = 24;
        ModelMappersKt.requireParameterNotNull(context, "context");
        String packageName = context.getPackageName();
        androidx.room.RoomDatabase.Builder builder = androidx.room.Room.databaseBuilder(context, AppDatabase.class, packageName + ".ad.db");
        builder.fallbackToDestructiveMigration();
        this.delegate = builder.build();
    }
}
