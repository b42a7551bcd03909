/*
 * Serves the purchase repository from two sources: the remote API reached through the core store,
 * and the local payment-order table and preferences. The remote methods build an RxJava Single
 * from the API call. Some attach a success side effect, then they compose a result transformer,
 * map the response to a domain value and move the subscription onto the io scheduler. Nothing goes
 * over the network until the returned Single is subscribed. getPendingOrders, deleteOrder and the
 * token pair instead work directly and synchronously on the caller's thread.
 */
package com.elritix.data;

import androidx.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.elritix.data.network.RemoteProvider;
import com.elritix.data.network.model.PaymentChannelsPayListModel;

import app.book.db.PaymentOrderDao;

import app.model.PaymentOrder;


import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;

import app.util.ModelMappersKt;

import io.reactivex.Single;

import repository.PurchaseRepository;

import io.reactivex.schedulers.Schedulers;

public final class PurchaseDataRepository
  implements PurchaseRepository
{
  /**
   * Supplies the network client, cached user id, Room database and preferences; every method reads
   * it instead of holding its own handles.
   */
  public final CoreStore coreStore;
  // The same store, under the name the purchase callables read it by.
  public final CoreStore store;

  @Override
  public final io.reactivex.Single completeGooglePlay(String packageName, String sku, String purchaseToken, String orderId, String developerPayload)
  {
    // These checks run when the method is called, before any Single exists, rather than at
    // subscription.
    ModelMappersKt.requireParameterNotNull(packageName, "packageName");
    ModelMappersKt.requireParameterNotNull(sku, "sku");
    ModelMappersKt.requireParameterNotNull(purchaseToken, "purchaseToken");
    VerifyPurchaseCallable verifyPurchase = new VerifyPurchaseCallable(this, packageName, sku, purchaseToken, orderId, developerPayload);
    // defer calls the callable at each subscription, so each subscriber triggers its own
    // verification and nothing is built or sent before then.
    io.reactivex.Single sinle = io.reactivex.Single.defer(verifyPurchase);
    CompleteGooglePlaySkuUpdate function = new CompleteGooglePlaySkuUpdate(this, sku);
    BannerItem wrapper = new BannerItem(1, function);
    // The success side effect is attached before the result transformer and the mapper, so it
    // receives the raw verification response, and it runs only when verification succeeds.
    Single feedSingle = sinle.doOnSuccess(wrapper);
    kotlin.Lazy serializer = com.elritix.common.transform.ExceptionTransform.serializer;
    feedSingle = feedSingle.compose(new com.elritix.common.transform.SingleResultTransformer());
    CoreStore coreStore = this.coreStore;
    ModelMappersKt.requireParameterNotNull(coreStore, "coreStore");
    // Among the completion methods only this one also composes ApiTransform, which takes the core
    // store; the store is checked just above so that a missing store is caught here.
    feedSingle = feedSingle.compose(new com.elritix.data.transform.ApiTransform(coreStore));
    CompleteGooglePlayMapper function1 = CompleteGooglePlayMapper.INSTANCE;
    CategoryWithTitleItemAdapter adapter = new CategoryWithTitleItemAdapter(12, function1);
    Single singleMap = feedSingle.map(adapter);
    // subscribeOn moves the subscription, and with it the deferred verification call, onto the io
    // scheduler, so callers need not switch threads themselves.
    Single singleSubscribeOn = singleMap.subscribeOn(Schedulers.io());
    return singleSubscribeOn;
  }

  @Override
  public final io.reactivex.Single completeGooglePlaySubscription(String packageName, String sku, String purchaseToken, String developerPayload)
  {
    ModelMappersKt.requireParameterNotNull(sku, "sku");
    ModelMappersKt.requireParameterNotNull(purchaseToken, "purchaseToken");
    CoreStore coreStore = this.coreStore;
    // The user id is read now, when the method is called, not at subscription, so a Single built
    // before a user change still sends the old id.
    int userId = coreStore.cache.getUserId();
    Single singleFlatMap = coreStore.network.completeGooglePlaySubscription(userId, packageName, sku, purchaseToken, developerPayload);
    CompleteGooglePlaySubscriptionSkuUpdate function = new CompleteGooglePlaySubscriptionSkuUpdate(this, sku);
    BannerItem wrapper = new BannerItem(3, function);
    Single feedSingle = singleFlatMap.doOnSuccess(wrapper);
    kotlin.Lazy serializer = com.elritix.common.transform.ExceptionTransform.serializer;
    feedSingle = feedSingle.compose(new com.elritix.common.transform.SingleResultTransformer());
    CompleteGooglePlaySubscriptionMapper function1 = CompleteGooglePlaySubscriptionMapper.INSTANCE;
    CategoryWithTitleItemAdapter adapter = new CategoryWithTitleItemAdapter(17, function1);
    Single singleMap = feedSingle.map(adapter);
    Single singleSubscribeOn = singleMap.subscribeOn(Schedulers.io());
    return singleSubscribeOn;
  }

  @Override
  public final io.reactivex.Single completeHuaWei(String packageName, String sku, String purchaseToken, String orderId, String developerPayload, String extraInfo)
  {
    ModelMappersKt.requireParameterNotNull(packageName, "packageName");
    ModelMappersKt.requireParameterNotNull(sku, "sku");
    ModelMappersKt.requireParameterNotNull(purchaseToken, "purchaseToken");
    // The Huawei path differs from the Google Play one only in carrying extraInfo, which both the
    // verify callable and the sku update receive.
    VerifyPurchaseExtCallable verifyPurchaseExt = new VerifyPurchaseExtCallable(this, packageName, sku, purchaseToken, orderId, developerPayload, extraInfo);
    io.reactivex.Single sinle = io.reactivex.Single.defer(verifyPurchaseExt);
    CompleteHuaWeiSkuUpdate function = new CompleteHuaWeiSkuUpdate(this, sku, extraInfo);
    BannerItem wrapper = new BannerItem(2, function);
    Single feedSingle = sinle.doOnSuccess(wrapper);
    kotlin.Lazy serializer = com.elritix.common.transform.ExceptionTransform.serializer;
    feedSingle = feedSingle.compose(new com.elritix.common.transform.SingleResultTransformer());
    CompleteHuaWeiMapper function1 = CompleteHuaWeiMapper.INSTANCE;
    CategoryWithTitleItemAdapter adapter = new CategoryWithTitleItemAdapter(15, function1);
    Single singleMap = feedSingle.map(adapter);
    Single singleSubscribeOn = singleMap.subscribeOn(Schedulers.io());
    return singleSubscribeOn;
  }

  @Override
  public final Single createOrder(String skuId, String channel, int quantity, String source, String paymentType, String countryCode, Integer couponId, Integer activityId)
  {
    ModelMappersKt.requireParameterNotNull(skuId, "skuId");
    ModelMappersKt.requireParameterNotNull(channel, "channel");
    ModelMappersKt.requireParameterNotNull(paymentType, "paymentType");
    ModelMappersKt.requireParameterNotNull(countryCode, "countryCode");
    CoreStore coreStore = this.coreStore;
    // As in the subscription path, the user id is fixed when createOrder is called.
    int userId = coreStore.cache.getUserId();
    RemoteProvider apiProvider = coreStore.network;
    apiProvider.getClass();
    // Here .subscribeOn(Schedulers.io()) is applied to the API single before the result transformer, and the
    // returned value gets no trailing .k call, unlike the completion methods.
    Single apiFlatMap = apiProvider.api.createOrder(skuId, channel, quantity, source, userId, paymentType, countryCode,
      couponId, activityId).subscribeOn(Schedulers.io());
    // quantity and skuId are captured here for the success callback, which otherwise receives only
    // the response.
    CreateOrderSaver function = new CreateOrderSaver(this, quantity, skuId);
    BannerItem wrapper = new BannerItem(4, function);
    Single feedSingle = apiFlatMap.doOnSuccess(wrapper);
    kotlin.Lazy serializer = com.elritix.common.transform.ExceptionTransform.serializer;
    feedSingle = feedSingle.compose(new com.elritix.common.transform.SingleResultTransformer());
    CreateOrderMapper function1 = CreateOrderMapper.INSTANCE;
    CategoryWithTitleItemAdapter adapter = new CategoryWithTitleItemAdapter(18, function1);
    Single singleMap = feedSingle.map(adapter);
    return singleMap;
  }

  @Override
  public final io.reactivex.Single getPaymentChannelsPayList(int channelId, String source)
  {
    ModelMappersKt.requireParameterNotNull(source, "source");
    RemoteProvider apiProvider = coreStore.network;
    // channelId becomes the not_in_channel query value, for example 3 is sent as "3", next to the
    // caller's source.
    String notInChannel = String.valueOf(channelId);
    apiProvider.getClass();
    ModelMappersKt.requireParameterNotNull(notInChannel, "notInChannel");
    Map map = kotlin.collections.MapsKt.mapOf(new Pair[] {
      new Pair("not_in_channel", notInChannel), new Pair("source", source)
    });

    Single<PaymentChannelsPayListModel> single = apiProvider.api.getPaymentChannelsPayList(map);
    kotlin.Lazy serializer = com.elritix.common.transform.ExceptionTransform.serializer;
    // Unlike the product and completion methods, the channel lists go through transformObservable
    // instead of SingleResultTransformer.
    final Single singleObserveOn = app.framework.common.ui.reader_group.WelvaNoHelpers.transformObservable(single);
    PaymentChannelsPayListMapper function = PaymentChannelsPayListMapper.INSTANCE;
    CategoryWithTitleItemAdapter adapter = new CategoryWithTitleItemAdapter(20, function);
    // subscribeOn placed after map still moves the subscription of the whole upstream chain, API
    // call included, onto io, unless an operator nearer the source has already set a scheduler.
    return singleObserveOn.map(adapter).subscribeOn(Schedulers.io());
  }

  @Override
  public final io.reactivex.Single getPaymentChannelsPayVipList(int channelId)
  {
    RemoteProvider apiProvider = coreStore.network;
    String notInChannel = String.valueOf(channelId);
    apiProvider.getClass();
    ModelMappersKt.requireParameterNotNull(notInChannel, "notInChannel");
    // The VIP list takes no source argument; source is always sent as "app".
    Map map = kotlin.collections.MapsKt.mapOf(new Pair[] {

      new Pair("not_in_channel", notInChannel),
      new Pair("source", "app")
    });
    Single<PaymentChannelsPayListModel> single = apiProvider.api.getPaymentChannelsPayVipList(map);
    kotlin.Lazy serializer = com.elritix.common.transform.ExceptionTransform.serializer;
    Single singleObserveOn = app.framework.common.ui.reader_group.WelvaNoHelpers.transformObservable(single);
    PaymentChannelsPayVipListMapper function = PaymentChannelsPayVipListMapper.INSTANCE;
    CategoryWithTitleItemAdapter adapter = new CategoryWithTitleItemAdapter(19, function);
    return singleObserveOn.map(adapter).subscribeOn(Schedulers.io());
  }

  public io.reactivex.Single getProductInfo(String skuId, String channel)
  {
    ModelMappersKt.requireParameterNotNull(skuId, "skuId");
    ModelMappersKt.requireParameterNotNull(channel, "channel");
    RemoteProvider apiProvider = coreStore.network;
    apiProvider.getClass();
    // The product id and channel travel as the product_id and channel_code query parameters.
    Map map = kotlin.collections.MapsKt.mapOf(new Pair[] {
      new Pair("product_id", skuId), new Pair("channel_code", channel)
    });
    // Here subscribeOn sits directly on the API call, before the transformer and mapper.
    Single singleSubscribeOn = apiProvider.api.getProductInfo(map).subscribeOn(Schedulers.io());

    kotlin.Lazy serializer = com.elritix.common.transform.ExceptionTransform.serializer;
    Single singleFlatMap = singleSubscribeOn.compose(new com.elritix.common.transform.SingleResultTransformer());
    ProductInfoMapper function = ProductInfoMapper.INSTANCE;
    CategoryWithTitleItemAdapter adapter = new CategoryWithTitleItemAdapter(13, function);
    Single singleMap = singleFlatMap.map(adapter);
    return singleMap;
  }

  public final Single getProductList(String channel, String source) {
    ModelMappersKt.requireParameterNotNull(channel, "channel");
    ModelMappersKt.requireParameterNotNull(source, "source");
    // Same pipeline as getProductInfo, but channel and source go to the network wrapper's own
    // getProductList instead of a query map built here.
    Single singleSubscribeOn = coreStore.network.getProductList(channel, source).subscribeOn(Schedulers.io());
    kotlin.Lazy serializer = com.elritix.common.transform.ExceptionTransform.serializer;
    Single singleFlatMap = singleSubscribeOn.compose(new com.elritix.common.transform.SingleResultTransformer());
    ProductListMapper function = ProductListMapper.INSTANCE;
    CategoryWithTitleItemAdapter adapter = new CategoryWithTitleItemAdapter(14, function);
    Single singleMap = singleFlatMap.map(adapter);
    return singleMap;
  }
  @Override
  public final Single getProductVipList(String channel)
  {
    ModelMappersKt.requireParameterNotNull(channel, "channel");
    Single singleSubscribeOn = coreStore.network.getProductVipList(channel)
      .subscribeOn(Schedulers.io());
    kotlin.Lazy serializer = com.elritix.common.transform.ExceptionTransform.serializer;
    Single singleFlatMap = singleSubscribeOn.compose(new com.elritix.common.transform.SingleResultTransformer());
    ProductVipListMapper function = ProductVipListMapper.INSTANCE;
    CategoryWithTitleItemAdapter adapter = new CategoryWithTitleItemAdapter(16, function);
    Single singleMap = singleFlatMap.map(adapter);
    return singleMap;
  }

  @Override
  public ArrayList getPendingOrders() {
    // Runs synchronously on the caller's thread, since no Rx type wraps it.
    PaymentOrderDao dao = coreStore.database.local.appDatabase.paymentOrderDao();
    dao.getClass();
    // Rows whose purchaseToken is '' are skipped. NULL tokens are skipped too, because NULL <> ''
    // is not true in SQL. Results come newest createTime first, and the 0 means the query has no
    // bind arguments.
    androidx.room.RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from payment_order where purchaseToken <> '' order by createTime desc", 0);
    ((androidx.room.RoomDatabase) dao.db).assertNotSuspendingTransaction();
    Cursor cursor = androidx.room.util.DBUtil.query((androidx.room.RoomDatabase) dao.db, query, false, null);
    ArrayList list;
    try {
      // getColumnIndexOrThrow throws IllegalArgumentException when a column is missing, so a table
      // without these names fails at once; the finally block still closes the cursor.
      int skuIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "skuId");
      int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
      int coinIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "coin");
      int premiumIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "premium");
      int priceIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "price");
      int createTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
      int statusIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "status");
      int statusDescIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "statusDesc");
      int expiryTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "expiryTime");
      int channelIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "channel");
      int orderTypeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "orderType");
      int purchaseTokenIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "purchaseToken");
      int count = cursor.getCount();
      list = new ArrayList<>(count);
      while (cursor.moveToNext()) {
        String skuId = cursor.getString(skuIdIndex);
        String id = cursor.getString(idIndex);
        // Android cursors return 0 from getInt and getLong for a NULL column and null from
        // getString, so empty columns arrive as 0 or null.
        int coin = cursor.getInt(coinIndex);
        int premium = cursor.getInt(premiumIndex);
        double price = cursor.getDouble(priceIndex);
        long createTime = cursor.getLong(createTimeIndex);
        int status = cursor.getInt(statusIndex);
        String statusDesc = cursor.getString(statusDescIndex);
        long expiryTime = cursor.getLong(expiryTimeIndex);
        String channel = cursor.getString(channelIndex);
        int orderType = cursor.getInt(orderTypeIndex);
        String purchaseToken = cursor.getString(purchaseTokenIndex);
        list.add(new entity.PaymentOrder(skuId, id, coin, premium, price, createTime, status, statusDesc, expiryTime,
          channel, orderType, purchaseToken));
      }
    } finally {
      // The cursor is closed and the query handed back to Room's pool whether reading succeeds or
      // throws.
      cursor.close();
      query.release();
    }
    // For a Collection this yields its size, so the second list is sized like the first; 10 is
    // used only for non-collections.
    int size = kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10);
    ArrayList collection = new ArrayList<>(size);

    for (entity.PaymentOrder input : (ArrayList<entity.PaymentOrder>) list) {
      ModelMappersKt.requireParameterNotNull(input, "<this>");
      // The app model is built with an empty token, and the row's token is set on the field right
      // after.
      PaymentOrder obj = new PaymentOrder(input.coin, input.premium,
              input.price,
              input.createTime,
              input.id, input.status,
              input.skuId, input.expiryTime, input.statusDesc,
              input.channel, "");

      String s = input.purchaseToken;
      // The query excluded NULL tokens, so this check passes for every row it returned.
      ModelMappersKt.requireParameterNotNull(s, "<set-?>");
      obj.purchaseToken = s;
      collection.add(obj);
    }

    return collection;
  }

  /** The last subscription purchase token the app handled, or "" when none was saved. */
  public final String lastToken() {
    // Uses the same key saveToken writes; the two must stay identical for a saved token to be
    // found.
    return coreStore.preferences.getString("last_subscription_token", "");
  }

  /** Keeps token as the last handled subscription token, so a repeated delivery is skipped. */
  public final void saveToken(String token) {
    coreStore.preferences.putString("last_subscription_token", token);
  }

  /** Drops the local order of skuId and channel once its purchase is complete. */
  public final void deleteOrder(String skuId, String channel) {
    // Goes straight to the DAO on the calling thread, like getPendingOrders.
    coreStore.database.local.appDatabase.paymentOrderDao().delete(skuId, channel);
  }

  public PurchaseDataRepository(CoreStore coreStore) {
    this.coreStore = coreStore;
    this.store = coreStore;
    TimeUnit.MINUTES.toMillis(30L);
    TimeUnit.SECONDS.toMillis(10L);
  }

}
