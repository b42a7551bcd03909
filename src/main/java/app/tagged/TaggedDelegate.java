package app.tagged;

import android.content.ContentProviderClient;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Path;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.b4_2;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.c0_2;
import androidx.core.view.o2_2;
import androidx.core.view.q2_2;
import androidx.core.view.x1_2;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.work.impl.model.a0_2;
import androidx.work.impl.model.l_2;
import androidx.work.impl.model.q_2;

import b7.h_2;
import b7.i_2;

import com.airbnb.lottie.network.FileExtension;
import com.bumptech.glide.integration.okhttp3.OkHttpGlideModule;
import com.facebook.appevents.AccessTokenAppIdPair;
import com.facebook.appevents.AppEvent;
import com.facebook.appevents.PersistedEvents;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.appevents.SessionEventsState;
import com.facebook.internal.AttributionIdentifiers;
import com.facebook.internal.y0_2;
import com.facebook.share.internal.p_2;
import com.facebook.share.model.SharePhoto;
import com.facebook.FacebookSdk;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.common.api.internal.t_2;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.internal.ads.zzbci;
import com.google.android.gms.internal.ads.zzbdz;
import com.google.android.gms.internal.ads.zzbtm;
import com.google.android.gms.internal.ads.zzcai;
import com.google.android.gms.internal.base.zaa;
import com.google.android.gms.internal.base.zac;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.firebase.crashlytics.internal.common.j_2;
import com.elritix.data.commentcache.CommentCacheSource;

import source.PayloadSource;
import userdb.UserActionDatabaseProvider;
import useraction.db.UserActionTransactionHelper;
import useraction.entity.UserActionShowTime;
import q5.j2_2;
import q5.y_2;
import w2.g_2;
import y.e_2;
import j5.f_2;
import app.book.db.r_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;

import n2.v_2;

/**
 * One class serving many unrelated roles; kind is fixed by the constructor and decides what
 * payload holds, and each method casts payload to the type its kind expects, so calling a method
 * meant for another kind fails with ClassCastException.
 */
public final class TaggedDelegate implements com.google.android.gms.common.api.internal.RemoteCall, androidx.arch.core.util.Function {
    // Selects which of the behaviours below this instance provides.
    public final int kind;

    public Object payload;

    public TaggedDelegate(TextView textView) {
        this.kind = 5;
        if (textView == null) {
            throw new NullPointerException("textView cannot be null");
        }
        this.payload = new x0.i_2(textView);
    }

    /**
     * The payload is built around this delegate, so it holds a reference back to it.
     */
    public TaggedDelegate() {
        this.kind = 10;
        this.payload = new g3.f_2(this);
    }

    public TaggedDelegate(final Object ignored) {
        this.kind = 21;
    }

    /**
     * Kind 8 gets an empty ArrayList, 12 an empty HashMap, 15 a j2_2 holding one identifier in d,
     * 25 and 26 a null payload, and every other kind d.c_2.a.
     */
    public TaggedDelegate(final int kind) {
        this.kind = kind;
        if (kind != 8) {
            if (kind != 12) {
                if (kind != 15) {
                    if (kind != 25) {
                        if (kind != 26) {
                            this.payload = d.c_2.a;
                        }
                    } else {
                        this.payload = null;
                    }
                } else {
                    final j2_2 payload = new j2_2();
                    this.payload = payload;
                    payload.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
                }
            } else {
                this.payload = new HashMap<Object, Object>();
            }
        } else {
            this.payload = new ArrayList<Object>();
        }
    }

    public TaggedDelegate(final CommentCacheSource payload) {
        this.kind = 27;
        this.payload = payload;
    }

    public TaggedDelegate(final PayloadSource payload) {
        this.kind = 29;
        this.payload = payload;
    }

    public TaggedDelegate(final b4_2 payload) {
        this.kind = 23;
        this.payload = payload;
    }

    /**
     * The client may be null when no provider matches the uri; a() and close() check for that.
     */
    public TaggedDelegate(final Context context, final Uri uri) {
        this.kind = 3;
        this.payload = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    /**
     * The caller picks both; payload must match the type that the methods used for that kind cast
     * it to.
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
     * When both flags are on, the query runs on the zzcai.zzb executor and this returns at once.
     * Otherwise zzbtm is started directly from this call.
     */
    public static void generateQueryInfo(final Context context, final AdFormat adFormat, final f_2 request, final x5.a callback) {
        zzbci.zza(context);
        if ((Boolean)zzbdz.zzk.zze()) {
            if ((Boolean)y_2.d.c.zzb(zzbci.zzkm)) {
                zzcai.zzb.execute(new x1_2(context, adFormat, request, null, callback, 3));
                return;
            }
        }
        new zzbtm(context, adFormat, request.a, null).zzb(callback);
    }

    /**
     * The named class needs a no-argument constructor. Each reflective failure is rethrown as a
     * RuntimeException naming the class, and the throw null after each call is never reached.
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
        // Any other type is rejected here, after the instance was already constructed.
        if (instance instanceof OkHttpGlideModule) {
            return (OkHttpGlideModule)instance;
        }
        throw new RuntimeException("Expected instanceof GlideModule, but found: " + instance);
    }

    public static void throwInstantiationFailure(final Class clazz, final ReflectiveOperationException ex) {
        throw new RuntimeException("Unable to instantiate GlideModule implementation for " + clazz, ex);
    }

    public final Cursor a(Uri uri, String[] array, String[] array2) {
        // Both a missing provider client and a RemoteException yield null, so callers must handle
        // a null cursor. The selection has one placeholder, bound from array2.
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
     * Sends the telemetry data as binder transaction 1 and completes the task with null only after
     * the call returns. Any failure, checked or not, is rethrown unwrapped and leaves the task
     * uncompleted.
     */
    @Override
    public final void accept(Object o, final Object o2) {
        try {
            final l6.c_2 client = (l6.c_2)o;
            final i_2 taskSource = (i_2)o2;
            final zaa service = (l6.a)client.getService();
            final TelemetryData telemetryData = (TelemetryData)payload;
            final Parcel parcel = service.zaa();
            zac.zac(parcel, telemetryData);
            service.zad(1, parcel);
            taskSource.b(null);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Kind 7 returns a() of the first list element, or null for a null or empty list. Every other
     * kind reads payload as a UUID and the input as a SharePhoto.
     */
    @Override
    public final Object apply(final Object o) {
        switch (this.kind) {
            default: {
                final SharePhoto sharePhoto = (SharePhoto)o;
                return p_2.a((UUID)payload, sharePhoto);
            }
            case 7: {
                final List list = (List)o;
                if (list == null || list.size() <= 0) {
                    return null;
                }
                return ((q_2)list.get(0)).a();
            }
        }
    }

    /**
     * Kind 15 only. A null bundle throws at getBoolean. A true "_emulatorLiveAds" removes the
     * identifier added by the kind 15 constructor.
     */
    public final void addNetworkExtrasBundle(final Bundle bundle) {
        final j2_2 builder = (j2_2)payload;
        builder.b.putBundle(AdMobAdapter.class.getName(), bundle);
        if (AdMobAdapter.class.equals(AdMobAdapter.class) && bundle.getBoolean("_emulatorLiveAds")) {
            ((j2_2)payload).d.remove("B3EEABB8EE11C2BE770B684D95219ECB");
        }
    }

    /**
     * Keys for which no session state can be created are skipped and their events dropped. A key
     * without a list throws instead.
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

    public final void close() {
        if (((ContentProviderClient)payload) != null) {
            ((ContentProviderClient)payload).release();
        }
    }

    /**
     * Walks the list from last to first and skips null entries and those whose a is true. The
     * first two values are divided by 100 and the third by 360, so 25, 75 and 90 become 0.25, 0.75
     * and 0.25.
     */
    public final void applyTrimPaths(final Path path) {
        for (int i = ((List)payload).size() - 1; i >= 0; --i) {
            final v_2 trimPath = (v_2)((List)payload).get(i);
            final w2.f_2 cachedValue = g_2.a_3;
            if (trimPath != null && !trimPath.a) {
                g_2.a(path, trimPath.d.l() / 100.0f, trimPath.e.l() / 100.0f, trimPath.f.l() / 360.0f);
            }
        }
    }

    /**
     * Kind 2 is the CoordinatorLayout path and every other kind the CollapsingToolbarLayout path.
     * In both, layout is requested only when the stored insets change.
     */
    public final q2_2 f(View viewGroup, q2_2 insets) {
        final int kind = this.kind;
        final o2_2 insetsImpl = insets.a;
        switch (kind) {
            default: {
                viewGroup = (CollapsingToolbarLayout)payload;
                ((CollapsingToolbarLayout)viewGroup).getClass();
                if (!((CollapsingToolbarLayout)viewGroup).getFitsSystemWindows()) {
                    // A toolbar that does not fit system windows stores null, which clears earlier
                    // insets.
                    insets = null;
                }
                if (!Objects.equals(((CollapsingToolbarLayout)viewGroup).A, insets)) {
                    ((CollapsingToolbarLayout)viewGroup).A = insets;
                    ((CollapsingToolbarLayout)viewGroup).requestLayout();
                }
                return insetsImpl.c();
            }
            case 2: {
                final CoordinatorLayout coordinatorLayout = (CoordinatorLayout)payload;
                if (!Objects.equals(coordinatorLayout.m, insets)) {
                    coordinatorLayout.m = insets;
                    // Drawing stays enabled while the insets have a positive d() or a background
                    // is set.
                    coordinatorLayout.n = insets.d() > 0;
                    coordinatorLayout.setWillNotDraw(!coordinatorLayout.n && coordinatorLayout.getBackground() == null);
                    if (!insetsImpl.m()) {
                        for (int childCount = coordinatorLayout.getChildCount(), i = 0; i < childCount; ++i) {
                            final View child = coordinatorLayout.getChildAt(i);
                            if (child.getFitsSystemWindows()) {
                                if (((e_2)child.getLayoutParams()).a_3 != null) {
                                    if (insetsImpl.m()) {
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    coordinatorLayout.requestLayout();
                    return insets;
                }
                return insets;
            }
        }
    }

    public final synchronized SessionEventsState getSessionState(AccessTokenAppIdPair accessTokenAppIdPair) {
        return ((HashMap<AccessTokenAppIdPair, SessionEventsState>)payload).get(accessTokenAppIdPair);
    }

    /**
     * A new state is made only when identifiers are available; otherwise null is returned and no
     * map entry is added. An existing state is put back under the same key, which leaves the map
     * unchanged.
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
     * Sums c() over all states; 0 when the map is empty.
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
     * Returns the map's live key view; the lock covers only this call, not later iteration.
     */
    public final synchronized Set getKeys() {
        final Set<AccessTokenAppIdPair> set = ((HashMap)payload).keySet();
        return set;
    }

    /**
     * The handler's monitor is held while the task is created and passed to y_2.a. Any Exception
     * thrown there is discarded.
     */
    public final void recordException(final com.google.firebase.crashlytics.internal.settings.c_2 settings, final Thread thread, final Throwable throwable) {
        final com.google.firebase.crashlytics.internal.common.m_2 handler = (com.google.firebase.crashlytics.internal.common.m_2)payload;
        synchronized (handler) {
            Objects.toString(throwable);
            thread.getName();
            final h_2 task = handler.e.c(new j_2(handler, System.currentTimeMillis(), throwable, thread, settings));
            try {
                com.google.firebase.crashlytics.internal.common.y_2.a(task);
            }
            catch (Exception ex) {}
        }
    }

    /**
     * A plain file at this path is deleted first, because mkdirs cannot create a directory over
     * it.
     */
    public final File getCacheDirectory() {
        final r_2 provider = (r_2)payload;
        final File file = new File(((Context)provider.b).getCacheDir(), "lottie_network_cache");
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * A zero showTime only inserts (id, 0, false) when no row exists and never changes an existing
     * row. Any other value overwrites the row and resets floatDialogClose to false. Example: with
     * row (7, 30, true), updateShowTime(7, 0) keeps it, while updateShowTime(7, 45) stores (7, 45,
     * false).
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
                // Only the first matching row is read; any non-zero floatDialogClose counts as
                // true.
                if (cursor.moveToFirst()) {
                    final int recordId = cursor.getInt(idIndex);
                    final int recordShowTime = cursor.getInt(showTimeIndex);
                    boolean dialogClosed = true;
                    if (cursor.getInt(closeIndex) == 0) {
                        dialogClosed = false;
                    }
                    record = new UserActionShowTime(recordId, recordShowTime, dialogClosed);
                } else {
                    record = null;
                }
            }
            finally {
                // Cursor and query are released even if reading a column throws.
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

    /**
     * The file gets the temporary extension, not fileExtension.extension. Both streams are closed
     * here even when a read or write throws, so the caller must not reuse inputStream.
     */
    public final File writeToCache(final String s, final InputStream inputStream, final FileExtension fileExtension) throws IOException {
        final String fileName = cacheFileName(s, fileExtension, true);
        final File file = new File(this.getCacheDirectory(), fileName);
        try {
            final FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                final byte[] buffer = new byte[1024];
                while (true) {
                    final int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    fileOutputStream.write(buffer, 0, read);
                }
                fileOutputStream.flush();
            }
            finally {
                fileOutputStream.close();
            }
        }
        finally {
            inputStream.close();
        }
        return file;
    }

    /**
     * Requires a w0.p_2 payload. Providers are wired in dependency order: b before c, d and e,
     * then d and e before f, then f before g, because each step reads fields set by the earlier
     * ones.
     */
    public final b4_2 build() {
        if (payload != null) {
            final b4_2 component = new b4_2();
            component.a_3 = component;
            final c8.f_2 contextProvider = (c8.f_2)(component.b = new c8.f_2((w0.p_2)payload));
            // A kind 22 delegate answers zza_4 from this contextProvider.
            final d8.c_2 providerC = (d8.c_2)(component.c = d8.b_2.a(new TaggedDelegate(contextProvider, 22)));
            component.d = d8.b_2.a(new l_2(15, (d8.c_2)component.b, providerC));
            final d8.c_2 providerE = (d8.c_2)(component.e = d8.b_2.a(new n8.c_2((d8.c_2)component.b)));
            final d8.c_2 providerF = (d8.c_2)(component.f = d8.b_2.a(new a0_2((d8.c_2)component.d, providerE, (d8.c_2)component.b, 13)));
            component.g = d8.b_2.a(new r_2(providerF, 17));
            return component;
        }
        throw new IllegalStateException(String.valueOf(w0.p_2.class.getCanonicalName()).concat(" must be set"));
    }

    /**
     * Kind 22 only; a null context throws rather than returning null.
     */
    public final Object zza_4() {
        final Context context = ((c8.f_2)payload).a.a_3;
        if (context != null) {
            return new c8.l_2(context);
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    // Rethrows checked exceptions from the binder call without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
