package app.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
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

import collection.ClassKeyMap;

import com.bumptech.glide.load.engine.bitmap_recycle.b_2;
import com.bumptech.glide.load.engine.bitmap_recycle.k_2;
import com.google.android.gms.common.api.internal.v_2;
import com.google.android.gms.internal.measurement.zzdj;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.b1_2;
import com.google.firebase.crashlytics.internal.common.m_2;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.tencent.mmkv.MMKV;
import com.elritix.common.network.ApiClient;
import com.elritix.data.cache.CacheClient;
import com.elritix.data.comment.database.AppDatabase;
import com.elritix.data.network.model.ActOperationListModel;
import com.elritix.data.network.model.ActOperationListModelJsonAdapter;
import com.elritix.data.network.model.ChapterDetailModel;
import com.elritix.data.network.model.ChapterDetailModelJsonAdapter;
import com.elritix.data.network.model.ReminderBookListModel;
import com.elritix.data.network.model.ReminderBookListModelJsonAdapter;
import com.elritix.data.network.model.SimpleBookCatalogModel;
import com.elritix.data.network.model.SimpleBookCatalogModelJsonAdapter;
import com.elritix.data.network.model.UserVipOwnerModel;
import com.elritix.data.network.model.UserVipOwnerModelJsonAdapter;

import app.tagged.TaggedDelegate;

import header.DelayedLibraryAction;
import header.HeaderParser;

import io.reactivex.internal.functions.c_2;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicReference;

import json.JsonLists;

import kotlin.collections.EmptyList;

import loader.AppDataHolder;

import okio.ByteString;
import okio.u_2;

import org.json.JSONObject;

import pager.DiscoverPagerAdapter;

import app.book.db.TaggedHolder;

import com.google.android.gms.tasks.SuccessContinuation;

import storage.ContextStore;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import com.google.android.gms.tasks.Task;

public final class TypedHolder
  implements FlowableOnSubscribe, DelayedLibraryAction, LruPoolStrategy, SuccessContinuation
{
  // Selects the role of this instance; constructors and toString branch on it.
  public int kind;
  public Object primary;
  public Object secondary;

  public TypedHolder(int kind)
  {
    this.kind = kind;
    switch (kind)
    {
    // Kinds without a case get a key pool and a map, the pair the bitmap methods a, b and
    // removeLast cast to.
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
    // Kinds 10 and 18 leave both fields null.
    case 10:
    }
  }

  /**
   * Two colors spread over the stops 0 and 1.
   */
  public TypedHolder(int first, int second)
  {
    kind = 1;
    int[] values = new int[2];
    values[0] = first;
    values[1] = second;
    this.primary = values;
    this.secondary = new float[] { 0.0F, 1.0F };
  }

  public TypedHolder(int kind, Object extra)
  {
    this.kind = kind;
  }

  public TypedHolder(int kind, Object secondary, Object primary)
  {
    this.kind = kind;
    this.secondary = secondary;
    this.primary = primary;
  }

  public TypedHolder(Object primary, Object secondary, int kind)
  {
    this.kind = kind;
    this.primary = primary;
    this.secondary = secondary;
  }

  /**
   * Three colors on evenly spaced stops 0, 0.5 and 1.
   */
  public TypedHolder(int first, int second, int third)
  {
    this.kind = 1;
    this.primary = new int[] { first, second, third };
    this.secondary = new float[] { 0.0F, 0.5F, 1.0F };
  }

  public TypedHolder(Context context, ApiClient apiClient)
  {
    this.kind = 21;
    this.primary = new TaggedDelegate(new ContextStore(context, 1));
    this.secondary = new DiscoverPagerAdapter(apiClient);
  }

  public TypedHolder(TaggedHolder pool)
  {
    this(new AppDataHolder(pool));
    this.kind = 7;
  }

  public TypedHolder(AppDataHolder dataHolder)
  {
    this.kind = 7;
    this.secondary = new r0_2();
    this.primary = dataHolder;
  }

  public TypedHolder(AppDatabase database)
  {
    this.kind = 0;
    this.primary = database;
    this.secondary = new androidx.work.impl.model.b_2(this, database, 7);
  }

  public TypedHolder(CacheClient cacheClient)
  {
    this.kind = 20;
    this.primary = cacheClient;
    this.secondary = "catch_logs";
  }

  /**
   * The lists are read in step, so positions needs at least as many entries as colors; a shorter
   * list or a null element throws during the copy.
   */
  public TypedHolder(ArrayList colors, ArrayList positions)
  {
    this.kind = 1;
    int size = colors.size();
    this.primary = new int[size];
    this.secondary = new float[size];
    for (int i = 0; i < size; i++)
    {
      ((int[])this.primary)[i] = (Integer)colors.get(i);
      ((float[])this.secondary)[i] = (Float)positions.get(i);
    }
  }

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
        for (int j = 0; j < length; j++)
        {
          char ch = string.charAt(j);
          String replacement;
          // An ASCII character with a null table entry needs no escaping and stays in the pending
          // run; "last" marks where that run starts, so unchanged text is copied in one piece
          // rather than per character.
          if (ch < '\u0080')
          {
            replacement = replacements[ch];
            if (replacement == null)
            {
              continue;
            }
          }
          else if (ch == '\u2028')
          {
            replacement = "\\u2028";
          }
          else
          {
            if (ch != '\u2029')
            {
              continue;
            }
            replacement = "\\u2029";
          }
          // Flush the unescaped text before the replacement, e.g. for a"b with the quote at j=1,
          // index 0 is copied, then the quote's escape, then last becomes 2.
          if (last < j)
          {
            buffer.U0(last, j, string);
          }
          buffer.V0(replacement);
          last = j + 1;
        }
        // Copy the tail after the final escape, or the whole string when nothing needed escaping.
        if (last < length)
        {
          buffer.U0(last, length, string);
        }
        buffer.P0(34);
        buffer.readByte();
        encoded[i] = buffer.g(buffer.b);
      }
      // The array is cloned so later writes to the caller's array do not change the holder's
      // strings.
      String[] copy = (String[])strings.clone();
      int ignored = u_2.c;
      return new TypedHolder(copy, c_2.h(encoded), 3);
    }
    catch (IOException e)
    {
      throw new AssertionError(e);
    }
  }

  // The cache client of a holder built on one (kind 20); Kotlin callers read it as "client".
  public final CacheClient getClient()
  {
    return (CacheClient)this.primary;
  }

  public final void putString(String key, String value)
  {
    MMKV.defaultMMKV().encode(key, value);
  }

  public final void putBoolean(String key, boolean value)
  {
    MMKV.defaultMMKV().encode(key, value);
  }

  /**
   * Keys are built from language, section and type, e.g. "en", 2, 1 gives "en:2-1:act_operation"
   * and "en:2-1:act_operation_time"; the time is written before the JSON.
   */
  public final void saveActOperations(long time, int section, int type, ActOperationListModel model)
  {
    String language = getLanguage();
    String json = new ActOperationListModelJsonAdapter(((CacheClient)this.primary).moshi()).e(model);
    putLong(time, language + ":" + section + "-" + type + ":act_operation_time");
    putString(language + ":" + section + "-" + type + ":act_operation", json);
  }

  public final void saveChapterDetail(int bookId, ChapterDetailModel model)
  {
    JsonAdapter<ChapterDetailModel> adapter = new ChapterDetailModelJsonAdapter(((CacheClient)this.primary).moshi());
    MMKV store = CacheClient.chapterStore(bookId);
    String json = adapter.e(model);
    store.encode(String.valueOf(model.id), json);
  }

  /**
   * Each book has its own store keyed by chapter id, while the time is kept per page, e.g. book 5,
   * chapter 12, page 0 gives "book:5:chapter:12:comments_time:0".
   */
  public final void saveParagraphComments(int bookId, int chapterId, Map data, long time, int page)
  {
    MMKV.mmkvWithID("book:" + bookId + ":chapter:paragraph").encode(String.valueOf(chapterId), new JSONObject(data).toString());
    putLong(time, "book:" + bookId + ":chapter:" + chapterId + ":comments_time:" + page);
  }

  /** saveReminderBooks under the name the reminder list action calls. */
  public final void saveReminderBookList(ReminderBookListModel model, int type)
  {
    saveReminderBooks(model, type);
  }

  public final void saveReminderBooks(ReminderBookListModel model, int type)
  {
    String json = new ReminderBookListModelJsonAdapter(((CacheClient)this.primary).moshi()).e(model);
    putString("reminder_book_list_" + type, json);
  }

  /**
   * Any Number is accepted and stored by intValue, so 3.7 is saved as 3.
   */
  public final void saveShieldChapters(int bookId, List chapterIds)
  {
    Moshi moshi = ((CacheClient)this.primary).moshi();
    ArrayList ids = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(chapterIds, 10));
    for (Object chapterId : chapterIds)
    {
      int intValue = ((Number)chapterId).intValue();
      ids.add(new Integer(intValue));
    }
    String json = JsonLists.toJson(moshi, Integer.class, ids);
    putString("shield_chapters:" + bookId, json);
  }

  @Override
  public final void a(Bitmap bitmap)
  {
    com.bumptech.glide.load.engine.bitmap_recycle.c_2 keyPool = (com.bumptech.glide.load.engine.bitmap_recycle.c_2)this.primary;
    int width = bitmap.getWidth();
    int height = bitmap.getHeight();
    Bitmap.Config config = bitmap.getConfig();
    // A key is taken from the pool queue when one is free, else a new one is made; its width,
    // height and config then form the lookup, so only a bitmap with all three equal matches.
    k_2 pooled = (k_2)((Queue)keyPool.b).poll();
    b_2 key = (b_2)(pooled == null ? keyPool.u() : pooled);
    key.b = width;
    key.c = height;
    key.d = config;
    ((DiscoverPagerAdapter)this.secondary).put(key, bitmap);
  }

  @Override
  public final Bitmap b(int width, int height, Bitmap.Config config)
  {
    com.bumptech.glide.load.engine.bitmap_recycle.c_2 keyPool = (com.bumptech.glide.load.engine.bitmap_recycle.c_2)this.primary;
    k_2 pooled = (k_2)((Queue)keyPool.b).poll();
    b_2 key = (b_2)(pooled == null ? keyPool.u() : pooled);
    key.b = width;
    key.c = height;
    key.d = config;
    return (Bitmap)((DiscoverPagerAdapter)this.secondary).get(key);
  }

  @Override
  public final String c(int width, int height, Bitmap.Config config)
  {
    return describeBitmap(width, height, config);
  }

  /**
   * The observer is registered only while the emitter is still live, and before the first value is
   * sent.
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
    if (!emitter.isCancelled())
    {
      emitter.onNext(RxRoom.NOTHING);
    }
  }

  /**
   * The value must be a Boolean or the cast throws.
   */
  @Override
  public final Task then(Object value)
  {
    Boolean flag = (Boolean)value;
    return ((m_2)this.secondary).e.c(new com.facebook.internal.k0_2(this, flag, 8));
  }

  @Override
  public final int f(Bitmap bitmap)
  {
    return CategoryItemAdapter.getByteSize(bitmap);
  }

  /**
   * The stream is reset in finally, so each parser starts from the same marked position whether
   * parsing succeeds or throws; the stream must support mark and have been marked, or reset
   * throws.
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
  public final String h(Bitmap bitmap)
  {
    return describeBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
  }

  /**
   * Missing fields are filled on first call and kept, so later calls reuse the same handler and
   * looper.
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

  /** getBookCatalog under the name the book loader calls. */
  public final List getCatalog(int bookId)
  {
    return getBookCatalog(bookId);
  }

  /**
   * Returns null both when nothing is cached and when the JSON parses to null.
   */
  public final List getBookCatalog(int bookId)
  {
    String json = CacheClient.catalogStore(bookId).decodeString(String.valueOf(bookId));
    List list = null;
    if (json == null)
    {
      return null;
    }
    SimpleBookCatalogModel model = (SimpleBookCatalogModel)new SimpleBookCatalogModelJsonAdapter(((CacheClient)this.primary).moshi()).b(json);
    return model != null ? model.getData() : list;
  }

  public final ChapterDetailModel getChapterDetail(int bookId, int chapterId)
  {
    String json = CacheClient.chapterStore(bookId).decodeString(String.valueOf(chapterId));
    if (json == null)
    {
      return null;
    }
    return (ChapterDetailModel)new ChapterDetailModelJsonAdapter(((CacheClient)this.primary).moshi()).b(json);
  }

  public final synchronized ArrayList getDataClasses(Class modelClass)
  {
    return ((AppDataHolder)this.primary).getDataClasses(modelClass);
  }

  public final String getLanguage()
  {
    return getString("system:lang", "");
  }

  public final int getInt(int defaultValue, String key)
  {
    return MMKV.defaultMMKV().decodeInt(key, defaultValue);
  }

  public final long getLong(String key)
  {
    return MMKV.defaultMMKV().decodeLong(key);
  }

  /**
   * A null from the store is replaced by the default, so the result is null only when the default
   * is.
   */
  public final String getString(String key, String defaultValue)
  {
    String value = MMKV.defaultMMKV().decodeString(key, defaultValue);
    return value != null ? value : defaultValue;
  }

  public final boolean getBoolean(String key, boolean defaultValue)
  {
    return MMKV.defaultMMKV().decodeBool(key, defaultValue);
  }

  @Override
  public final Bitmap removeLast()
  {
    return (Bitmap)((DiscoverPagerAdapter)this.secondary).removeLast();
  }

  /** getSection under the name the book repository reads. */
  public final int getSectionId()
  {
    return getSection();
  }

  /** The counts saved now for userId (saveParagraphComments with the current time as page time). */
  public final void saveParagraphComments(int bookId, int chapterId, int userId, Map counts)
  {
    saveParagraphComments(bookId, chapterId, counts, System.currentTimeMillis(), userId);
  }

  /**
   * Gives -1 when no section has been saved.
   */
  public final int getSection()
  {
    return getInt(-1, "section");
  }

  /**
   * Never returns null: a missing or unreadable entry gives an empty list.
   */
  public final List getShieldChapters(int bookId)
  {
    String json = getString("shield_chapters:" + bookId, "");
    List list;
    if (kotlin.text.StringsKt.isBlank(json))
    {
      list = EmptyList.INSTANCE;
    }
    else
    {
      List ids = JsonLists.fromJson(((CacheClient)this.primary).moshi(), Integer.class, json);
      if (ids != null)
      {
        ArrayList copy = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(ids, 10));
        for (Object id : ids)
        {
          copy.add(Integer.valueOf(((Integer)id).intValue()));
        }
        list = copy;
      }
      else
      {
        list = EmptyList.INSTANCE;
      }
    }
    return list;
  }

  /**
   * Kinds 19 and 6 expect primary to be a Class and secondary printable; every other kind uses the
   * default form.
   */
  @Override
  public final String toString()
  {
    switch (this.kind)
    {
    default:
      return super.toString();
    case 19:
      return "Factory[type=" + ((Class)this.primary).getName() + ",adapter=" + this.secondary + "]";
    case 6:
      return "AttributeStrategy:\n  " + this.secondary;
    }
  }

  public final UserVipOwnerModel getUserVipOwner(String key)
  {
    return getVipOwner(key);
  }

  public final UserVipOwnerModel getVipOwner(String key)
  {
    String json = getString(key, "");
    JsonAdapter<UserVipOwnerModel> adapter = new UserVipOwnerModelJsonAdapter(((CacheClient)this.primary).moshi());
    return !kotlin.text.StringsKt.isBlank(json) ? (UserVipOwnerModel)adapter.b(json) : null;
  }

  /**
   * A RemoteException is only logged, never rethrown, and only when the service is set.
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
    synchronized ((ClassKeyMap)this.secondary)
    {
      ((ClassKeyMap)this.secondary).put(new BookReaderViewModel(firstClass, secondClass, thirdClass), list);
    }
  }

  /**
   * Unlike putString and putBoolean, the value comes before the key here and in putLong and
   * getInt.
   */
  public final void putInt(int value, String key)
  {
    MMKV.defaultMMKV().encode(key, value);
  }

  public final void putLong(long value, String key)
  {
    MMKV.defaultMMKV().encode(key, value);
  }
}
