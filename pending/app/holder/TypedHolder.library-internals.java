// Library-internal members the obfuscator merged into TypedHolder (src/main/java/app/holder/TypedHolder.java):
// Glide's size/attribute bitmap strategies, image header parser step and model-to-resource class
// cache, Moshi's JsonReader options, Room's RxRoom flowable subscriber, Crashlytics' success
// continuation, GMS API settings and the measurement event interceptor, with the toString cases
// of Gson's factory and Glide's AttributeStrategy. They are kept here because they can't compile
// against the public library API, and nothing in the app calls them; the built toString falls
// through to its default for kinds 19 and 6. The implements line below is the built class's
// former supertype list.
package app.holder;

import com.bumptech.glide.load.engine.bitmap_recycle.b_2;

import android.graphics.Rect;
import collection.ClassKeyMap;
import io.reactivex.internal.functions.c_2;
import java.util.concurrent.atomic.AtomicReference;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;
import androidx.lifecycle.r0_2;
import androidx.room.RoomDatabase;
import androidx.room.j0_2;
import androidx.room.RxRoom;
import androidx.room.p_2;
import app.framework.common.ui.reader_group.dialog.StatusHandler;
import bitmaps.BookReaderViewModel;
import com.elritix.data.CategoryItemAdapter;
import com.bumptech.glide.load.engine.bitmap_recycle.k_2;
import com.google.android.gms.common.api.internal.v_2;
import com.google.android.gms.internal.measurement.zzdj;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.b1_2;
import com.google.firebase.crashlytics.internal.common.m_2;
import header.DelayedLibraryAction;
import header.HeaderParser;
import java.io.IOException;
import java.io.InputStream;
import java.util.Queue;
import loader.AppDataHolder;
import okio.ByteString;
import okio.u_2;
import app.book.db.TaggedHolder;
import com.google.android.gms.tasks.SuccessContinuation;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import com.google.android.gms.tasks.Task;

// public final class TypedHolder
  implements FlowableOnSubscribe, DelayedLibraryAction, LruPoolStrategy, SuccessContinuation
  public TypedHolder(TaggedHolder pool)
  {
    this(new AppDataHolder(pool));
    this.kind = 7;
  }

  /**
   * Kind 7 keeps the data holder in primary, which getDataClasses later casts back, and a new r0_2
   * in secondary.
   */
  public TypedHolder(AppDataHolder dataHolder)
  {
    this.kind = 7;
    this.secondary = new r0_2();
    this.primary = dataHolder;
  }

  /**
   * Builds the text from "[", width, "x", height and "], ", then appends the config. For example,
   * 100, 50 and ARGB_8888 yield the pieces 100, x, 50 followed by ARGB_8888.
   */
  public static String describeBitmap(int width, int height, Bitmap.Config config)
  {
    return android.support.v4.media.session.a.u("[", width, "x", height, "], ").append(config).toString();
  }

  // Writes each string as a quoted, escaped JSON string and keeps the encoded bytes.
  public static TypedHolder quoteJsonStrings(String... strings)
  {
    try
    {
      // keeps the IOException handler reachable for the compiler
      if (false)
      {
        throw (IOException)null;
      }
      ByteString[] encoded = new ByteString[strings.length];
      okio.f_2 buffer = new okio.f_2();
      for (int i = 0; i < strings.length; i++)
      {
        String string = strings[i];
        String[] replacements = com.airbnb.lottie.parser.moshi.a.e;
        buffer.P0(34);
        int length = string.length();
        int last = 0;
        // last marks where the pending run of unchanged characters starts. A run is written only
        // just before a replacement or after the loop ends. For example, in "abc" with a table
        // entry for 'b', run [0,1) is written, then the escape, then the final run [2,3).
        for (int j = 0; j < length; j++)
        {
          char ch = string.charAt(j);
          String replacement;
          if (ch < '\u0080')
          {
            replacement = replacements[ch];
            if (replacement == null)
            {
              // A null table entry means this ASCII character is kept as is and stays in the
              // current run.
              continue;
            }
          }
          else if (ch == '\u2028')
          {
            replacement = "\\u2028";
          }
          else
          {
            // Non-ASCII characters other than U+2028 and U+2029 stay in the run unchanged.
            if (ch != '\u2029')
            {
              continue;
            }
            replacement = "\\u2029";
          }
          if (last < j)
          {
            buffer.U0(last, j, string);
          }
          buffer.V0(replacement);
          last = j + 1;
        }
        if (last < length)
        {
          buffer.U0(last, length, string);
        }
        buffer.P0(34);
        // readByte consumes the opening quote written at the start of this string. The ByteString
        // taken next therefore begins with the escaped text and ends with the closing quote.
        buffer.readByte();
        encoded[i] = buffer.g(buffer.b);
      }
      // The input array is cloned, so later changes to the caller's array do not reach the stored
      // strings. The clone is stored with the encoded list under kind 3.
      String[] copy = (String[])strings.clone();
      int ignored = u_2.c;
      return new TypedHolder(copy, c_2.h(encoded), 3);
    }
    catch (IOException e)
    {
      // This path is kept only to satisfy the compiler; any IOException it did catch would be
      // rethrown as an AssertionError.
      throw new AssertionError(e);
    }
  }

  @Override
  public final void put(Bitmap bitmap)
  {
    // The key is reused from the key pool's queue when one is waiting, or created by u()
    // otherwise. It is then filled with width, height and config, so put and get build matching
    // keys from the same three values.
    com.bumptech.glide.load.engine.bitmap_recycle.c_2 keyPool = (com.bumptech.glide.load.engine.bitmap_recycle.c_2)this.primary;
    int width = bitmap.getWidth();
    int height = bitmap.getHeight();
    Bitmap.Config config = bitmap.getConfig();
    k_2 pooled = (k_2)((Queue)keyPool.b).poll();
    b_2 key = (b_2)(pooled == null ? keyPool.u() : pooled);
    key.b = width;
    key.c = height;
    key.d = config;
    ((DiscoverPagerAdapter)this.secondary).put(key, bitmap);
  }

  @Override
  public final Bitmap get(int width, int height, Bitmap.Config config)
  {
    // This lookup builds its key exactly as put does. A bitmap stored as 100x50 ARGB_8888 is
    // therefore found only with those same three values.
    com.bumptech.glide.load.engine.bitmap_recycle.c_2 keyPool = (com.bumptech.glide.load.engine.bitmap_recycle.c_2)this.primary;
    k_2 pooled = (k_2)((Queue)keyPool.b).poll();
    b_2 key = (b_2)(pooled == null ? keyPool.u() : pooled);
    key.b = width;
    key.c = height;
    key.d = config;
    return (Bitmap)((DiscoverPagerAdapter)this.secondary).get(key);
  }

  @Override
  public final String logBitmap(int width, int height, Bitmap.Config config)
  {
    return describeBitmap(width, height, config);
  }

  /**
   * Registers a p_2 observer for the table names in secondary on the Room invalidation tracker. It
   * then sets a disposable built from j0_2 on the emitter and emits RxRoom.NOTHING once, so
   * subscribers get a first signal before any change happens.
   */
  @Override
  public final void subscribe(FlowableEmitter emitter)
  {
    p_2 observer = new p_2(this, (String[])this.secondary, emitter);
    if (!emitter.isCancelled())
    {
      ((RoomDatabase)this.primary).getInvalidationTracker().addObserver(observer);
      emitter.setDisposable(io.reactivex.disposables.c_2.a(new j0_2(this, observer)));
    }
    // This cancellation check runs separately from the first, so a cancellation that arrives after
    // registration still suppresses the initial emission.
    if (!emitter.isCancelled())
    {
      emitter.onNext(RxRoom.NOTHING);
    }
  }

  @Override
  public final Task then(Object value)
  {
    // The value must be a Boolean. It is submitted inside a k0_2 (kind 8) together with this
    // instance through the e member of the m_2 held in secondary, and the Task that call returns
    // is passed back.
    Boolean flag = (Boolean)value;
    return ((m_2)this.secondary).e.c(new com.facebook.internal.k0_2(this, flag, 8));
  }

  @Override
  public final int getSize(Bitmap bitmap)
  {
    return CategoryItemAdapter.getByteSize(bitmap);
  }

  /**
   * Runs the parser over the stream in primary using the ArrayPool in secondary. The finally block
   * resets the stream to its mark, so the next parser starts from the same position even if this
   * one throws.
   */
  @Override
  public final int apply(HeaderParser parser) throws IOException
  {
    try
    {
      return parser.parse((InputStream)this.primary, (com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool)this.secondary);
    }
    finally
    {
      ((InputStream)this.primary).reset();
    }
  }

  @Override
  public final String logBitmap(Bitmap bitmap)
  {
    return describeBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
  }

  /**
   * Fills only missing defaults, a StatusHandler(28) and the main looper, so values set before
   * this call are kept. The k_2 settings are then built from both.
   */
  public final com.google.android.gms.common.api.k_2 buildSettings()
  {
    if (this.primary == null)
    {
      this.primary = new StatusHandler(28);
    }
    if (this.secondary == null)
    {
      this.secondary = Looper.getMainLooper();
    }
    return new com.google.android.gms.common.api.k_2((v_2)this.primary, (Looper)this.secondary);
  }

  /**
   * The lock on this instance serializes lookups against the AppDataHolder in primary.
   */
  public final synchronized ArrayList getDataClasses(Class modelClass)
  {
    return ((AppDataHolder)this.primary).getDataClasses(modelClass);
  }

  @Override
  public final Bitmap removeLast()
  {
    return (Bitmap)((DiscoverPagerAdapter)this.secondary).removeLast();
  }

  // toString(), switch (this.kind):
    case 19:
      /**
       * Kind 19 prints the class name in primary and the adapter in secondary, for example
       * "Factory[type=java.lang.String,adapter=...]".
       */
      return "Factory[type=" + ((Class)this.primary).getName() + ",adapter=" + this.secondary + "]";
    case 6:
      return "AttributeStrategy:\n  " + this.secondary;
  /**
   * Forwards the event to the zzdj in primary. A RemoteException is not rethrown; it is logged as
   * "Event interceptor threw exception" through the service's logger, and the logging is skipped
   * when the service is null.
   */
  public final void forwardEvent(String origin, String name, Bundle params, long timestamp)
  {
    try
    {
      ((zzdj)this.primary).zza(origin, name, params, timestamp);
    }
    catch (RemoteException exception)
    {
      b1_2 service = ((AppMeasurementDynamiteService)this.secondary).a;
      if (service != null)
      {
        com.google.android.gms.measurement.internal.e0_2 logger = service.i;
        b1_2.d(logger);
        logger.j.d("Event interceptor threw exception", exception);
      }
    }
  }

  public final void putResourceClasses(Class firstClass, Class secondClass, Class thirdClass, List list)
  {
    // The ClassKeyMap is locked while the list is stored, so concurrent writers do not interleave.
    // The key is a BookReaderViewModel built from the three classes in order.
    synchronized ((ClassKeyMap)this.secondary)
    {
      ((ClassKeyMap)this.secondary).put(new BookReaderViewModel(firstClass, secondClass, thirdClass), list);
    }
  }

// The int constructor: every case builds a library role (Glide key pool and grouped map, the
// model-to-resource class cache, rects); the app never calls it.
  public TypedHolder(int kind)
  {
    this.kind = kind;
    // Kinds 18 and 10 leave primary and secondary unset. Kind 15 gets two empty Rects, and kind 8
    // gets an AtomicReference with a ClassKeyMap. Every other kind gets the c_2(0) key pool with
    // DiscoverPagerAdapter(4), which is the pair that put, get and removeLast cast to.
    switch (kind)
    {
    default:
      this.primary = new com.bumptech.glide.load.engine.bitmap_recycle.c_2(0);
      this.secondary = new DiscoverPagerAdapter(4);
      break;
    case 18:
      break;
    case 15:
      this.primary = new Rect();
      this.secondary = new Rect();
      break;
    case 8:
      this.primary = new AtomicReference();
      this.secondary = new ClassKeyMap();
      break;
    case 10:
    }
  }
