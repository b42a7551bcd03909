package app.framework.common.ui.reader_group;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import com.airbnb.epoxy.a1_2;
import com.airbnb.epoxy.k1_2;
import com.bumptech.glide.load.EncodeStrategy;
import com.facebook.internal.b1_2;
import com.facebook.internal.v0_2;
import com.facebook.internal.y0_2;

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
public final class WelvaNoUtil implements a1_2, k1_2, h3.c_2, i3.p_2, com.bumptech.glide.load.resource.bitmap.o_2, e3.l_2, v3.a, y0_2, com.google.android.datatransport.runtime.dagger.internal.Factory {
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
   public static u2.a openConnection(String url) throws IOException {
      HttpURLConnection connection = (HttpURLConnection)(new URL(url)).openConnection();
      connection.setRequestMethod("GET");
      connection.connect();
      return new u2.a(connection);
   }

   /**
    * Registers at most one listener. When f_2.a() is already non-null, nothing new is created or
    * registered.
    */
   public static void registerMeasurementReceiver(Context context) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
      if (com.facebook.internal.f_2.a() != null) {
         com.facebook.internal.f_2.a();
      } else {
         com.facebook.internal.f_2 listener = new com.facebook.internal.f_2(context);
         if (!m4.a.b(com.facebook.internal.f_2.class)) {
            try {
               if (!m4.a.b(listener)) {
                  try {
                     i1.b_2 broadcastManager = i1.b_2.a(listener.a_3);
                     kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(broadcastManager, "LocalBroadcastManager.ge\u2026tance(applicationContext)");
                     // Throwables from registration go to m4.a.a and are not rethrown.
                     broadcastManager.b(listener, new IntentFilter("com.parse.bolts.measurement_event"));
                  } catch (Throwable e) {
                     m4.a.a(listener, e);
                  }
               }
            } catch (Throwable e) {
               m4.a.a(com.facebook.internal.f_2.class, e);
            }
         }

         if (!m4.a.b(com.facebook.internal.f_2.class)) {
            try {
               // Stored even when the registration above threw, because those errors were caught.
               com.facebook.internal.f_2.b = listener;
            } catch (Throwable e) {
               m4.a.a(com.facebook.internal.f_2.class, e);
            }
         }

         com.facebook.internal.f_2.a();
      }
   }

   @Override
   public final Class a() {
      return ParcelFileDescriptor.class;
   }

   @Override
   public final Object apply(Object value) {
      return ((com.facebook.internal.m0_2)value).a_3;
   }

   @Override
   public final EncodeStrategy b(e3.j_2 options) {
      // Glide's SOURCE strategy writes the source data to the disk cache.
      return EncodeStrategy.SOURCE;
   }

   @Override
   public final void c(String value) {
   }

   @Override
   public final Object create() {
      return new ArrayList<>();
   }

   @Override
   public final void d(Bitmap bitmap, com.bumptech.glide.load.engine.bitmap_recycle.d_2 pool) {
   }

   @Override
   public final boolean e(Object resource, File file, e3.j_2 options) {
      m3.c_2 drawable = (m3.c_2)((com.bumptech.glide.load.engine.d0_2)resource).get();
      boolean success = false;
      try {
         // asReadOnlyBuffer has its own position, so writing does not move the shared buffer. An
         // IOException makes this return false instead of throwing.
         u3.b_2.d(((c3.e_2)drawable.a_3.a.a).d.asReadOnlyBuffer(), file);
         success = true;
      } catch (IOException e) {
         // writing failed, report false
      }
      return success;
   }

   @Override
   public final Object f(File file) throws FileNotFoundException {
      // 268435456 is ParcelFileDescriptor.MODE_READ_ONLY. A missing file throws
      // FileNotFoundException. i() closes what this opens.
      return ParcelFileDescriptor.open(file, 268435456);
   }

   @Override
   public final void g() {
   }

   @Override
   public final Object get() {
      // Type 24 returns the same shared d5.o_2.d each time. Every other type gets a new f5.c_2(0)
      // per call.
      switch (this.type) {
         case 24:
            return d5.o_2.d;
         default:
            return new f5.c_2(0);
      }
   }

   @Override
   public final void i(Object descriptor) throws IOException {
      ((ParcelFileDescriptor)descriptor).close();
   }

   /**
    * Type 2 uses host v0_2.a(), and other types use v0_2.b(). Every action except "oauth" gets the
    * path w_2.e() + "/dialog/" + action, so "share" becomes "<prefix>/dialog/share".
    */
   public final Uri buildDialogUri(Bundle bundle, String action) {
      switch (this.type) {
         case 2:
            return b1_2.b(bundle, v0_2.a(), com.facebook.w_2.e() + "/dialog/" + action);
         default:
            Uri uri;
            if (kotlin.jvm.internal.Intrinsics.areEqual(action, "oauth")) {
               uri = b1_2.b(bundle, v0_2.b(), "oauth/authorize");
            } else {
               uri = b1_2.b(bundle, v0_2.b(), com.facebook.w_2.e() + "/dialog/" + action);
            }

            return uri;
      }
   }

   @Override
   public final void m(Throwable error) {
   }

   @Override
   public final void stop() {
   }
}
