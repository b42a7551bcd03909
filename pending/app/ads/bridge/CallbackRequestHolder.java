/*
 * A method-0 zzamg request that logs itself as a GET with no headers or body as soon as it is
 * built. When the raw zzamc result arrives, it logs the status and headers, and logs the body when
 * zzcas.zzk() is true and the body is non-null. It then completes the zzcbl callback with the
 * whole result. The same callback is also wrapped in a BookShelfItemDao and passed to the
 * superclass.
 */
package app.ads.bridge;

import com.google.android.gms.internal.ads.zzamc;
import com.google.android.gms.internal.ads.zzamg;
import com.google.android.gms.internal.ads.zzamm;
import com.google.android.gms.internal.ads.zzand;
import com.google.android.gms.internal.ads.zzcas;
import com.google.android.gms.internal.ads.zzcbl;

import java.util.Map;

import app.book.db.BookShelfItemDao;

public final class CallbackRequestHolder extends zzamg {
   public final zzcbl callback;
   public final zzcas logger;

   public CallbackRequestHolder(String url, zzcbl callback) {
      super(0, url, new BookShelfItemDao(callback));

      this.callback = callback;
      this.logger = new zzcas(null);
      this.logger.zzd(url, "GET", (Map)null, (byte[])null);
   }

   @Override
   public final zzamm zzh(zzamc response) {
      // Passes the raw zzamc itself to zzamm.zzb, along with zzand.zzb(response), which is why zzo
      // can cast its argument back to zzamc.
      return zzamm.zzb(response, zzand.zzb(response));
   }

   @Override
   public final void zzo(Object response) {
      zzamc result = (zzamc)response;
      Map headers = result.zzc;
      int status = result.zza;
      this.logger.zzf(headers, status);
      byte[] body = result.zzb;
      if(zzcas.zzk() && body != null) {
         this.logger.zzh(body);
      }

      zzcbl target = this.callback;
      target.zzc(result);
   }
}
