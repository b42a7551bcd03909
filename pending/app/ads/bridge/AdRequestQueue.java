/*
 * Builds one request queue for the whole process, lazily and under a static lock, and sends
 * requests through it. The constructor reads a boolean config flag from AdsConfigHolder to choose
 * between two queue setups. With the flag on, it builds a zzamj over a zzanc disk cache in the app
 * cache directory and a GmsAssetInterceptor network. With it off, it uses the queue returned by
 * zzanm.zza. sendRequest wraps each call in a CallbackRequest and returns its ResponseFuture to
 * the caller. It reads requestQueue directly, so an AdRequestQueue must have been constructed at
 * least once before the first send.
 */
package app.ads.bridge;

import android.content.Context;

import com.google.android.gms.internal.ads.zzalo;
import com.google.android.gms.internal.ads.zzamj;
import com.google.android.gms.internal.ads.zzanc;
import com.google.android.gms.internal.ads.zzang;
import com.google.android.gms.internal.ads.zzanm;
import com.google.android.gms.internal.ads.zzbca;
import com.google.android.gms.internal.ads.zzbcg;
import com.google.android.gms.internal.ads.zzbci;
import com.google.android.gms.internal.ads.zzcas;
import com.google.android.gms.internal.ads.zzcat;

import response.ResponseHandler;

import java.io.File;
import java.util.HashMap;

import adsconfig.AdsConfigHolder;

public final class AdRequestQueue {
    public static final Object queueLock = new Object();
    public static zzamj requestQueue;

    public AdRequestQueue(Context context) {
        // Prefers the application context, so the static queue and its network layer keep a
        // process-wide context rather than the caller's.
        if (context.getApplicationContext() != null) {
            context = context.getApplicationContext();
        }

        synchronized (queueLock) {
            // The null check sits inside the lock, so only the first construction builds the
            // queue. Later constructions leave it untouched, whatever context they pass.
            if (requestQueue == null) {
                zzbci.zza(context);
                zzbca zzen = zzbci.zzen;
                zzbcg flags = AdsConfigHolder.instance.flags;
                if ((Boolean)flags.zzb(zzen)) {
                    GmsAssetInterceptor network = new GmsAssetInterceptor(context, new zzang());
                    File cacheDir = new File(context.getCacheDir(), "admob_volley");
                    // 0x1400000 bytes is 20 MiB for the cache under "admob_volley".
                    requestQueue = new zzamj(new zzanc(cacheDir, 0x1400000), network, 4);
                    requestQueue.zzd();
                } else {
                    requestQueue = zzanm.zza(context, null);
                }
            }

        }
    }

    public static ResponseFuture sendRequest(int method, String url, HashMap header, byte[] params) {
        ResponseFuture listener = new ResponseFuture();
        ResponseHandler errorListener = new ResponseHandler(url, listener);
        zzcas logger = new zzcas(null);
        CallbackRequest request = new CallbackRequest(method, url, listener, errorListener, params, header, logger);

        // The request is logged only when zzcas.zzk() returns true. A zzalo thrown while zzl()
        // reads the headers is reported through zzcat, and the request is still queued.
        if(zzcas.zzk()) {
            try {
                logger.zzd(url, "GET", request.zzl(), params == null?null:params);
            } catch (zzalo ze) {
                zzcat.zzj(ze.getMessage());
            }
        }

        requestQueue.zza(request);
        return listener;

    }

}
