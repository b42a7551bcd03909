/*
 * A zzank request that carries its own body, headers and zzcas logger alongside the listeners
 * handed to the superclass. Null headers are reported as an empty map and a null body as null.
 */
package app.ads.bridge;

import com.google.android.gms.internal.ads.zzank;
import com.google.android.gms.internal.ads.zzcas;

import response.ResponseHandler;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class CallbackRequest extends zzank {
   public final byte[] body;
   public final Map headers;
   public final zzcas logger;

   public CallbackRequest(int method, String url, ResponseFuture listener, ResponseHandler errorListener, byte[] body, HashMap headers, zzcas logger) {
      super(method, url, listener, errorListener);
      this.body = body;
      this.headers = headers;
      this.logger = logger;
   }

   @Override
   public final Map zzl() {
      return (Map)(this.headers == null?Collections.emptyMap():this.headers);
   }

   @Override
   public final void zzo(Object response) {
      // Each response is cast to String, so a non-String response throws ClassCastException here.
      this.zzz((String)response);
   }

   @Override
   public final byte[] zzx() {
      return (byte[])(this.body == null?null:this.body);
   }

   @Override
   public final void zzz(String response) {
      // The logger sees the response before the superclass handles it.
      this.logger.zzg(response);
      super.zzz(response);
   }
}
