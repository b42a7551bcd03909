/*
 * A zzamv network layer that answers some requests from a zzblf instead of the network. A request
 * qualifies when its method is 0, its URL fully matches the regex read from config flag
 * zzbci.zzeo, and zzcam.zzs(context, 13400000) returns true. A non-null zzblf response is logged
 * and returned. A null one is logged and, like every request that does not qualify, goes on to
 * super.zza and the zzang delegate given at construction.
 */
package app.ads.bridge;

import android.content.Context;

import com.google.android.gms.internal.ads.zzamc;
import com.google.android.gms.internal.ads.zzamg;
import com.google.android.gms.internal.ads.zzamp;
import com.google.android.gms.internal.ads.zzamv;
import com.google.android.gms.internal.ads.zzang;
import com.google.android.gms.internal.ads.zzbca;
import com.google.android.gms.internal.ads.zzbci;
import com.google.android.gms.internal.ads.zzblf;
import com.google.android.gms.internal.ads.zzcam;

import java.util.regex.Pattern;

import adsconfig.AdsConfigHolder;
import adsconfig.AdsModuleHolder;

public final class GmsAssetInterceptor extends zzamv {
    public final Context context;

    public GmsAssetInterceptor(Context context, zzang delegate) {
        super(delegate);
        this.context = context;
    }

    @Override
    public final zzamc zza(zzamg request) throws zzamp {
        if (request.zza() == 0) {
            String url = request.zzk();
            zzbca pattern = zzbci.zzeo;
            String configUrl = (String)AdsConfigHolder.instance.flags.zzb(pattern);
            // Pattern.matches requires the whole URL to match, not a substring. The pattern string
            // is read from the config and compiled again on each request.
            if (Pattern.matches(configUrl, url)) {
                zzcam module = AdsModuleHolder.instance.clientUtil;
                Context context = this.context;
                boolean zVar = zzcam.zzs(context, 13400000);
                if (zVar) {
                    zzblf asset = new zzblf(context);
                    zzamc response = asset.zza(request);
                    if (response != null) {
                        StringBuilder sb = new StringBuilder("Got gmscore asset response: ");
                        sb.append(request.zzk());
                        AnalyticsJsonBuilder.log(sb.toString());
                        return response;
                    } else {
                        StringBuilder sb = new StringBuilder("Failed to get gmscore asset response: ");
                        sb.append(request.zzk());
                        AnalyticsJsonBuilder.log(sb.toString());
                    }
                }
            }
        }

        // Reached for any non-0 method, a URL that does not match, a false zzs check, or a null
        // zzblf response.
        zzamc response = super.zza(request);
        return response;
    }
}
