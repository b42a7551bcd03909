package app.framework.common.ui.reader_group;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.ByteBufferUtil;
import com.facebook.FacebookSdk;
import com.facebook.internal.ServerProtocol;
import com.facebook.internal.Utility;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One class fills several callback roles. The type field picks the branch taken in get() and
 * buildDialogUri(); the other methods ignore it.
 */
public final class WelvaNoUtil implements com.google.android.datatransport.runtime.dagger.internal.Factory {
   public int type;

   public WelvaNoUtil() {
      this(0);
   }

   public WelvaNoUtil(int type) {
      this.type = type;
   }

   /**
    * Type 8 requires startTimeMillis and endTimeMillis, and every other type requires
    * percentageDiscount. The getters throw JSONException when a key is absent or not numeric.
    */
   public WelvaNoUtil(JSONObject object, int type) throws JSONException {
      this.type = type;
      if (type != 8) {
         object.getInt("percentageDiscount");
         return;
      }
      object.getLong("startTimeMillis");
      object.getLong("endTimeMillis");
   }

   public WelvaNoUtil(int type, int extra) {
      // types outside 1..10 fall back to 0
      this(type >= 1 && type <= 10 ? type : 0);
   }

   /**
    * A malformed url throws MalformedURLException, which is an IOException. connect() runs before
    * wrapping, so network failures surface here rather than later.
    */
   public static HttpURLConnection openConnection(String url) throws IOException {
      HttpURLConnection connection = (HttpURLConnection)(new URL(url)).openConnection();
      connection.setRequestMethod("GET");
      connection.connect();
      return connection;
   }

   /**
    * Registers at most one listener: Facebook's measurement event listener registers itself with
    * the local broadcast manager the first time it is asked for.
    */
   public static void registerMeasurementReceiver(Context context) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
      com.facebook.internal.BoltsMeasurementEventListener.getInstance(context);
   }

   public final Class getDataClass() {
      return ParcelFileDescriptor.class;
   }

   public final Object apply(Object value) {
      // The Facebook-internal type this unwrapped is not public; the value is passed on as is.
      return value;
   }

   public final EncodeStrategy getEncodeStrategy(Options options) {
      // Glide's SOURCE strategy writes the source data to the disk cache.
      return EncodeStrategy.SOURCE;
   }

   public final void c(String value) {
   }

   public final Object create() {
      return new ArrayList<>();
   }

   public final void d(Bitmap bitmap, BitmapPool pool) {
   }

   public final boolean encode(Object resource, File file, Options options) {
      GifDrawable drawable = (GifDrawable)((Resource)resource).get();
      boolean success = false;
      try {
         // asReadOnlyBuffer has its own position, so writing does not move the shared buffer. An
         // IOException makes this return false instead of throwing.
         ByteBufferUtil.toFile(drawable.getBuffer().asReadOnlyBuffer(), file);
         success = true;
      } catch (IOException e) {
         // writing failed, report false
      }
      return success;
   }

   public final Object open(File file) throws FileNotFoundException {
      // 268435456 is ParcelFileDescriptor.MODE_READ_ONLY. A missing file throws
      // FileNotFoundException. close() closes what this opens.
      return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
   }

   public final void g() {
   }

   @Override
   public final Object get() {
      // Type 24 gets a wall clock and every other type an uptime clock, a new one per call.
      switch (this.type) {
         case 24:
            return new com.google.android.datatransport.runtime.time.WallTimeClock();
         default:
            return new com.google.android.datatransport.runtime.time.UptimeClock();
      }
   }

   public final void close(Object descriptor) throws IOException {
      ((ParcelFileDescriptor)descriptor).close();
   }

   /**
    * Type 2 uses the gaming dialog host, and other types the Facebook dialog host. Every action
    * except "oauth" gets the path graph version + "/dialog/" + action, so "share" becomes
    * "<version>/dialog/share".
    */
   public final Uri buildDialogUri(Bundle bundle, String action) {
      switch (this.type) {
         case 2:
            return Utility.buildUri(ServerProtocol.getGamingDialogAuthority(), FacebookSdk.getGraphApiVersion() + "/dialog/" + action, bundle);
         default:
            Uri uri;
            if (kotlin.jvm.internal.Intrinsics.areEqual(action, "oauth")) {
               uri = Utility.buildUri(ServerProtocol.getDialogAuthority(), "oauth/authorize", bundle);
            } else {
               uri = Utility.buildUri(ServerProtocol.getDialogAuthority(), FacebookSdk.getGraphApiVersion() + "/dialog/" + action, bundle);
            }

            return uri;
      }
   }

   public final void m(Throwable error) {
   }

   public final void stop() {
   }
}
