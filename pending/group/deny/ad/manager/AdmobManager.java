/*
 * Sets up ad support for the app and tells other code when ad configuration and ad loading are
 * ready. State is kept in static fields shared by every caller: adsRepository, the lazily built ad
 * manager, and two PublishSubject signals. registerContext starts the Mobile Ads SDK setup at most
 * once, runs the ad manager's own initialize, and then subscribes a handler to readySignal.
 * checkAdsConfig reads the repository and emits on initSignal, whose handler is attached when the
 * class loads. adsRepository must be assigned before checkAdsConfig runs.
 */
package group.deny.ad.manager;

import android.content.Context;
import android.os.RemoteException;
import android.text.format.DateUtils;

import com.google.android.gms.ads.internal.client.zzff;
import com.google.android.gms.internal.ads.zzbci;
import com.google.android.gms.internal.ads.zzbdz;
import com.google.android.gms.internal.ads.zzbou;
import com.google.android.gms.internal.ads.zzcai;
import com.google.android.gms.internal.ads.zzcat;
import com.velnolor.app.ui.comment.dialog.CommentFunctionAdapter;
import com.velnolor.app.ui.wallet.FunctionConsumer;

import group.deny.ad.core.AdsDataRepository;
import group.deny.ad.core.AdsRepository;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import j5.r_2;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

import q5.i1_2;
import q5.n2_2;
import q5.o2_2;
import q5.p2_2;
import q5.y_2;

public final class AdmobManager {
    public static boolean initialized;
    /**
     * Must be assigned before checkAdsConfig is called; while it is null that method throws an
     * UninitializedPropertyAccessException.
     */
    public static AdsRepository adsRepository;
    public static final AdmobManager INSTANCE = new AdmobManager();
    /**
     * Built on the first getValue, which registerContext makes after the SDK setup block.
     */
    public static final Lazy adManager = LazyKt.lazy(AdmobManager$adManager$2.INSTANCE);
    public static final PublishSubject initSignal = io.reactivex.subjects.PublishSubject.create();
    public static final PublishSubject readySignal;

    static {
        // AdmobManager$1 is wrapped in a CommentFunctionAdapter and passed to initSignal's b,
        // followed by d. This happens during class initialisation, before anything can emit, so
        // the handler sees every checkAdsConfig emission.
        AdmobManager$1 admobManager$1 = AdmobManager$1.INSTANCE;
        initSignal.b(new CommentFunctionAdapter(11, admobManager$1)).d();
        readySignal = io.reactivex.subjects.PublishSubject.create();
    }

    /**
     * The date check does not stop the call: initSignal gets TRUE whether or not the stored update
     * time falls on today.
     */
    public static final void checkAdsConfig() {
        AdsRepository repository = adsRepository;
        if (repository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adsRepository");
            throw null;
        }
        if (DateUtils.isToday(((AdsDataRepository) repository).getConfigUpdateTime())) {
            System.currentTimeMillis();
        }
        initSignal.onNext(Boolean.TRUE);
    }

    public final void registerContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        p2_2 settingManager = p2_2.c();
        // Mobile Ads SDK setup, skipped when it is already running or done.
        sdkInitialization:
        {
            // The check and the update share one lock, so only one of two concurrent callers can
            // get past it; the other sees c already true and jumps past the whole setup block.
            synchronized (settingManager.b) {
                if (settingManager.c) {
                    break sdkInitialization;
                }
                if (settingManager.d) {
                    break sdkInitialization;
                }
                settingManager.c = true;
            }
            // Everything from here to the end of the block is skipped on a repeat call. The ad
            // manager initialize below still runs on every call.
            synchronized (settingManager.e) {
                try {
                    settingManager.b(context);
                    ((i1_2) settingManager.g).zzs(new o2_2(settingManager));
                    ((i1_2) settingManager.g).zzo(new zzbou());
                    r_2 configuration = (r_2) settingManager.i;
                    // If both values are -1, no request configuration is sent. Any other value in
                    // either one sends it.
                    if (configuration.a != -1 || configuration.b != -1) {
                        try {
                            ((i1_2) settingManager.g).zzu(new zzff(configuration));
                        } catch (RemoteException exception) {
                            zzcat.zzh("Unable to set request configuration parcel.", exception);
                        }
                    }
                } catch (RemoteException exception) {
                    // A RemoteException here is only logged. Execution then continues to the
                    // thread choice below.
                    zzcat.zzk("MobileAdsSettingManager initialization failed", exception);
                }
                zzbci.zza(context);
                threadChoice:
                {
                    // There are three paths. If the zzbdz.zza flag and the zzkl setting are both
                    // true, n2_2 variant 0 runs on the zzcai.zza executor. If instead the
                    // zzbdz.zzb flag and zzkl are both true, variant 1 runs on zzcai.zzb. In every
                    // other case, e(context) runs on the calling thread.
                    if (((Boolean) zzbdz.zza.zze()).booleanValue()) {
                        if (((Boolean) y_2.d.c.zzb(zzbci.zzkl)).booleanValue()) {
                            zzcat.zze("Initializing on bg thread");
                            zzcai.zza.execute(new n2_2(settingManager, context, 0));
                            break threadChoice;
                        }
                    }
                    if (((Boolean) zzbdz.zzb.zze()).booleanValue()) {
                        if (((Boolean) y_2.d.c.zzb(zzbci.zzkl)).booleanValue()) {
                            zzcai.zzb.execute(new n2_2(settingManager, context, 1));
                        } else {
                            zzcat.zze("Initializing on calling thread");
                            settingManager.e(context);
                        }
                    } else {
                        zzcat.zze("Initializing on calling thread");
                        settingManager.e(context);
                    }
                }
            }
        }
        ((group.deny.ad.admob.AdManager) adManager.getValue()).initialize(context);
        // Each call adds one more subscription to readySignal. Two calls to registerContext mean
        // the handler runs twice for every later emission.
        PublishSubject signal = readySignal;
        AdmobManager$registerContext$1 admobManager$registerContext$1 = AdmobManager$registerContext$1.INSTANCE;
        signal.getClass();
        signal.doOnNext(new FunctionConsumer(29, admobManager$registerContext$1)).subscribe();
    }
}
