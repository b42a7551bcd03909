/*
 * An AsyncTask that resolves the sdk id through AppCore's utils into a zzcay at construction. When
 * the task runs, doWork calls zza on it with the stored tag.
 */
package app.ads.bridge;

import android.content.Context;

import com.google.android.gms.internal.ads.zzcay;

import core.AppCore;

public final class SdkTaskRunner extends AsyncTask {
   public final zzcay sdk;
   public final String tag;

   public SdkTaskRunner(Context context, String sdkId, String tag) {
      String resolvedId = AppCore.instance.utils.resolveSdkId(context, sdkId);
      this.sdk = new zzcay(resolvedId);
      this.tag = tag;
   }

   @Override
   public final void doWork() {
      this.sdk.zza(this.tag);
   }
}
