package app.holder;

import android.content.Context;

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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import json.JsonLists;

import kotlin.collections.EmptyList;

import org.json.JSONObject;

import store.RemoteSource;

import storage.ContextStore;

public final class TypedHolder
{
  // Selects the role of this instance; constructors and toString branch on it.
  public int kind;
  public Object primary;
  public Object secondary;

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
    this.secondary = new RemoteSource(apiClient);
  }

  public TypedHolder(AppDatabase database)
  {
    this.kind = 0;
    this.primary = database;
    this.secondary = new app.book.db.EntityAdapter(this, database, 7);
  }

  public TypedHolder(CacheClient cacheClient)
  {
    this.kind = 20;
    this.primary = cacheClient;
    this.secondary = "catch_logs";
  }

  /** The attribution repository's holder (kind 30): value is its remote.ResponseHandler. */
  public Object value;

  public TypedHolder(remote.ResponseHandler handler)
  {
    this.kind = 30;
    this.value = handler;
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

  // The cache client of a holder built on one (kind 20); Kotlin callers read it as "client".
  public final CacheClient getClient()
  {
    return (CacheClient)this.primary;
  }

  // The reader's section (getSection), under the name the purchase, ranking, check-in and
  // preference requests read it by; the server takes it as their "section" parameter.
  public final int getUserId()
  {
    return getSection();
  }

  // The same section, under the name the benefits repository's check-in reads it by.
  public final int getCurrentId()
  {
    return getSection();
  }

  // The database of the comment DAO (the AppDatabase kind), as the comment like lookup reads it.
  public final Object getDatabase()
  {
    return primary;
  }

  // The same cache client, under the name the store's recommend callbacks read ("cache").
  public final CacheClient getCache()
  {
    return getClient();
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
    String json = new ActOperationListModelJsonAdapter(((CacheClient)this.primary).moshi()).toJson(model);
    putLong(time, language + ":" + section + "-" + type + ":act_operation_time");
    putString(language + ":" + section + "-" + type + ":act_operation", json);
  }

  /**
   * saveActOperations under the name the act-operation consumers call: the user id is the section
   * part of the key and the pop position the type part, the keys ActOperationLoader reads back.
   */
  public final void saveActOperationList(long time, int userId, int popPosition, ActOperationListModel model)
  {
    saveActOperations(time, userId, popPosition, model);
  }

  /** The cache client, under the name ActOperationLoader reads its Moshi from. */
  public final CacheClient getSerializer()
  {
    return getClient();
  }

  public final void saveChapterDetail(int bookId, ChapterDetailModel model)
  {
    JsonAdapter<ChapterDetailModel> adapter = new ChapterDetailModelJsonAdapter(((CacheClient)this.primary).moshi());
    MMKV store = CacheClient.chapterStore(bookId);
    String json = adapter.toJson(model);
    store.encode(String.valueOf(model.getId()), json);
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
    String json = new ReminderBookListModelJsonAdapter(((CacheClient)this.primary).moshi()).toJson(model);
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
    SimpleBookCatalogModel model = (SimpleBookCatalogModel)fromJson(new SimpleBookCatalogModelJsonAdapter(((CacheClient)this.primary).moshi()), json);
    return model != null ? model.getData() : list;
  }

  public final ChapterDetailModel getChapterDetail(int bookId, int chapterId)
  {
    String json = CacheClient.chapterStore(bookId).decodeString(String.valueOf(chapterId));
    if (json == null)
    {
      return null;
    }
    return (ChapterDetailModel)fromJson(new ChapterDetailModelJsonAdapter(((CacheClient)this.primary).moshi()), json);
  }

  public final String getLanguage()
  {
    return getString("system:lang", "");
  }

  /** The cached language, under the name the ranking cache writers read it by. */
  public final String getCacheLanguage()
  {
    return getLanguage();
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

  /** getSection under the name the book repository reads. */
  public final int getSectionId()
  {
    return getSection();
  }

  /** saveParagraphComments under the name the chapter download task calls (the counts stamped per user). */
  public final void saveData(int bookId, int chapterId, Map map, long time, int userId)
  {
    saveParagraphComments(bookId, chapterId, map, time, userId);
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
    }
  }

  /** JsonAdapter.fromJson as the Kotlin callers use it: an unreadable entry's IOException goes up unchecked. */
  private static Object fromJson(JsonAdapter adapter, String json)
  {
    try
    {
      return adapter.fromJson(json);
    }
    catch (java.io.IOException e)
    {
      throw new java.io.UncheckedIOException(e);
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
    return !kotlin.text.StringsKt.isBlank(json) ? (UserVipOwnerModel)fromJson(adapter, json) : null;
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

  /** The cache client, under the name the chapter cache callbacks read it by. */
  public final CacheClient getCacheClient()
  {
    return getClient();
  }
}
