/*
 * A zzcbl that is also a zzaml listener. Each response delivered to zza completes it through zzc.
 */
package app.ads.bridge;

import com.google.android.gms.internal.ads.zzaml;
import com.google.android.gms.internal.ads.zzcbl;

public final class ResponseFuture extends zzcbl implements zzaml {
   @Override
   public final void zza(Object response) {
      super.zzc(response);
   }
}
