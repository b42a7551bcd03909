// Library-internal members the obfuscator merged into TaggedDelegate (src/main/java/app/tagged/TaggedDelegate.java):
// emoji2's TextView helper, Lottie's trim paths and network cache, GMS telemetry RemoteCall and ads
// query-info/network-extras internals, Facebook share's photo function, WindowInsets dispatch of
// the collapsing toolbar, Crashlytics' exception handler and Dagger component builders. They are
// kept here because they can't compile against the public library API, and nothing in the app
// calls them. The original class line (with the RemoteCall and Function supertypes) is below.
package app.tagged;

import android.graphics.Path;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.b4_2;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.c0_2;
import androidx.core.view.o2_2;
import androidx.core.view.q2_2;
import androidx.core.view.x1_2;
import androidx.work.impl.model.a0_2;
import androidx.work.impl.model.l_2;
import androidx.work.impl.model.q_2;
import b7.h_2;
import b7.i_2;
import com.facebook.internal.y0_2;
import com.facebook.share.internal.p_2;
import com.facebook.share.model.SharePhoto;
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
import q5.y_2;
import w2.g_2;
import y.e_2;
import j5.f_2;
import app.book.db.r_2;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;
import java.util.UUID;
import java.util.WeakHashMap;
import n2.v_2;
/**
 * Holds a kind code and one payload object, and methods such as accept, getCacheDirectory, build
 * and f cast payload to the type their role needs. An instance therefore works only for the method
 * matching the kind it was built with; any other cast fails with ClassCastException.
 */
public final class TaggedDelegate implements com.google.android.gms.common.api.internal.RemoteCall, androidx.arch.core.util.Function {
    /**
     * Kind 5 wraps the TextView in x0.i_2. A null TextView throws NullPointerException before
     * payload is assigned.
     */
    public TaggedDelegate(TextView textView) {
        this.kind = 5;
        if (textView == null) {
            throw new NullPointerException("textView cannot be null");
        }
        this.payload = new x0.i_2(textView);
    }

    /**
     * The kind 10 payload is a g3.f_2 that receives this instance, so both objects refer to each
     * other from construction on.
     */
    public TaggedDelegate() {
        this.kind = 10;
        this.payload = new g3.f_2(this);
    }

    public TaggedDelegate(final b4_2 payload) {
        this.kind = 23;
        this.payload = payload;
    }

    /**
     * After zzbci.zza(context), the request goes to one of two paths. If both the zzbdz.zzk flag
     * and the zzkm configuration value are true, an x1_2 task (kind 3) is posted to zzcai.zzb's
     * executor and the method returns at once. Otherwise a zzbtm built from request.a is called
     * directly with the callback.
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

    @Override
    public final void accept(Object o, final Object o2) {
        // Writes the TelemetryData payload into a parcel obtained from the service and sends it
        // with code 1 through zad, then completes the task source with null. Any throwable,
        // checked or not, leaves through sneakyThrow unchanged and not wrapped.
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
     * Kind 7 turns a list into the a() of its first q_2, and returns null when the list is null or
     * empty; for example, an empty list gives null. Every other kind treats the argument as a
     * SharePhoto and passes it with the UUID payload to p_2.a.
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
     * Puts the bundle into the builder's b bundle under AdMobAdapter's class name. The class
     * comparison in the next condition is always true, so only the bundle's "_emulatorLiveAds"
     * boolean decides whether the identifier is removed from d.
     */
    public final void addNetworkExtrasBundle(final Bundle bundle) {
        final j2_2 builder = (j2_2)payload;
        builder.b.putBundle(AdMobAdapter.class.getName(), bundle);
        if (AdMobAdapter.class.equals(AdMobAdapter.class) && bundle.getBoolean("_emulatorLiveAds")) {
            ((j2_2)payload).d.remove("B3EEABB8EE11C2BE770B684D95219ECB");
        }
    }

    /**
     * Walks the trim paths from last to first and skips null entries and those whose a is true.
     * For each other entry, it passes the values from d, e and f to g_2.a, divided by 100, 100 and
     * 360. For example, 25, 75 and 90 become 0.25, 0.75 and 0.25.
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

    public final q2_2 f(View viewGroup, q2_2 insets) {
        final int kind = this.kind;
        final o2_2 insetsImpl = insets.a;
        switch (kind) {
            // The default kind stores the insets on the CollapsingToolbarLayout and requests
            // layout only when the stored value actually changes.
            default: {
                viewGroup = (CollapsingToolbarLayout)payload;
                ((CollapsingToolbarLayout)viewGroup).getClass();
                if (!((CollapsingToolbarLayout)viewGroup).getFitsSystemWindows()) {
                    // When the layout does not fit system windows, null is stored. A later change
                    // of insets then compares equal to the stored null and triggers no new layout.
                    insets = null;
                }
                if (!Objects.equals(((CollapsingToolbarLayout)viewGroup).A, insets)) {
                    ((CollapsingToolbarLayout)viewGroup).A = insets;
                    ((CollapsingToolbarLayout)viewGroup).requestLayout();
                }
                return insetsImpl.c();
            }
            // Kind 2 stores changed insets on the CoordinatorLayout and sets n when d() is
            // positive. The layout is marked willNotDraw only when n is false and there is no
            // background, so it still draws whenever either of those exists.
            case 2: {
                final CoordinatorLayout coordinatorLayout = (CoordinatorLayout)payload;
                if (!Objects.equals(coordinatorLayout.m, insets)) {
                    coordinatorLayout.m = insets;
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
                    // Layout is requested only after a change. In both branches the incoming
                    // insets are returned as given.
                    coordinatorLayout.requestLayout();
                    return insets;
                }
                return insets;
            }
        }
    }

    /**
     * Locks the handler and submits a j_2 task through handler.e that carries the current time,
     * the throwable, the thread and the settings. The resulting task is passed to y_2.a inside a
     * try that discards any Exception, so a failure there does not reach the thread that crashed.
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
     * Uses "lottie_network_cache" under the context's cache directory. A plain file with that name
     * is deleted first so that mkdirs can create a directory in its place. The File is returned
     * even if creation fails.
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
     * Copies the stream into the cache file named by cacheFileName(s, fileExtension, true) in
     * 1024-byte chunks until read returns -1. For example, 2500 bytes are written as 1024, 1024
     * and 452. The output is flushed and closed in the inner finally and the input closed in the
     * outer one, so both close even if a read, a write or opening the file throws.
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
     * Needs a w0.p_2 payload, otherwise it throws IllegalStateException naming that class followed
     * by "must be set". Each provider is built from fields assigned before it: b first, then c
     * over b, d from b and c, e from b, f from d, e and b, and finally g from f. Reordering these
     * steps would pass unset fields.
     */
    public final b4_2 build() {
        if (payload != null) {
            final b4_2 component = new b4_2();
            component.a_3 = component;
            final c8.f_2 contextProvider = (c8.f_2)(component.b = new c8.f_2((w0.p_2)payload));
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
     * Returns a c8.l_2 over the context reached through the c8.f_2 payload. A null context throws
     * NullPointerException instead of returning null.
     */
    public final Object zza_4() {
        final Context context = ((c8.f_2)payload).a.a_3;
        if (context != null) {
            return new c8.l_2(context);
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The cast to T is erased at runtime, so the original throwable is thrown unchanged even when
     * it is a checked exception. The declared RuntimeException return type lets callers write
     * "throw sneakyThrow(t)".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

// The int constructor (kinds 8, 12, 15, 25, 26 and the rest): the ads SDK request-configuration
// builder (q5.j2_2, its test-device list d) and d.c_2.a are SDK internals; no app code calls it.
// import q5.j2_2;
//     /**
//      * Kind 8 gets an empty ArrayList, 12 an empty HashMap, 15 a j2_2 holding one identifier in d,
//      * 25 and 26 a null payload, and every other kind d.c_2.a.
//      */
//     public TaggedDelegate(final int kind) {
//         this.kind = kind;
//         if (kind != 8) {
//             if (kind != 12) {
//                 if (kind != 15) {
//                     if (kind != 25) {
//                         if (kind != 26) {
//                             this.payload = d.c_2.a;
//                         }
//                     } else {
//                         this.payload = null;
//                     }
//                 } else {
//                     final j2_2 payload = new j2_2();
//                     this.payload = payload;
//                     payload.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
//                 }
//             } else {
//                 this.payload = new HashMap<Object, Object>();
//             }
//         } else {
//             this.payload = new ArrayList<Object>();
//         }
//     }
