/*
 * Loads ranking data in two ways: one page of books for a ranking, fetched from the network, and
 * the ranking tabs, served cache first through a Flowable. Tabs are cached in the typed holder
 * under a key made from the app language and user id, with a save time checked against a
 * ten-minute window. When no user id is passed, both paths use the cached one.
 */
package com.elritix.data;

import io.reactivex.Flowable;
import com.elritix.data.cache.CacheClient;
import com.elritix.data.network.RemoteProvider;
import com.elritix.data.network.model.RankingBookListModel;
import com.elritix.data.network.model.RankingTabListModel;
import com.elritix.data.network.model.RankingTabListModelJsonAdapter;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Single;

import java.util.Collection;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;

import app.util.ModelMappersKt;

import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.Single;

import repository.RankRepository;

import io.reactivex.schedulers.Schedulers;

import app.holder.TypedHolder;

import util.TimeUtils;

public final class RankDataRepository
  implements RankRepository
{
  public final CoreStore coreStore;

  public final io.reactivex.Single listRankingBook2(String rankId, Integer userId, int variant, int page)
  {
    ModelMappersKt.requireParameterNotNull(rankId, "rankId");
    CoreStore coreStore = this.coreStore;
    RemoteProvider apiProvider = coreStore.network;
    // A null userId falls back to the id in the cache.
    int userIdBook = userId != null ? userId.intValue() : coreStore.cache.getUserId();
    apiProvider.getClass();
    Single<RankingBookListModel> single = apiProvider.api.getRankingBookList(rankId, userIdBook, variant, page);

    kotlin.Lazy serializer = com.elritix.common.transform.ExceptionTransform.serializer;
    Single singleObserveOn = app.framework.common.ui.reader_group.WelvaNoHelpers.transformObservable(single);

    RankingBookListMapper2 function = RankingBookListMapper2.INSTANCE;
    CategoryWithTitleItemAdapter adapter = new CategoryWithTitleItemAdapter(22, function);
    return singleObserveOn.map(adapter);
  }

  public final Flowable listRankingTabWithCache2(Integer userId) {
    // Flowable.create runs loadRankingTabs on each subscription, on the io scheduler; BUFFER holds
    // the cached and network emissions until downstream requests them.
    Flowable observableSubscribeOn = Flowable.create(emitter -> loadRankingTabs(userId, this, emitter),
      BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io());
    RankingTabListMapper2 function = RankingTabListMapper2.INSTANCE;
    CategoryWithTitleItemAdapter adapter = new CategoryWithTitleItemAdapter(21, function);
    Flowable fl = observableSubscribeOn.map(adapter);
    return fl;
  }

  // Emits the cached tabs first, then loads them from the network unless the cache is under ten minutes old and not empty.
  public static void loadRankingTabs(Integer userId, RankDataRepository this$0, FlowableEmitter emitter) throws java.io.IOException {
    ModelMappersKt.requireParameterNotNull(this$0, "this$0");
    CoreStore coreStore = this$0.coreStore;
    int userIdUsed;
    if (userId != null) {
      userIdUsed = userId;
    } else {
      userIdUsed = coreStore.cache.getUserId();
    }
    TypedHolder cache = coreStore.cache;
    String prefix = cache.getLanguage();
    // For language en and user 7 the key is en:rank_tab2:7.
    String key = prefix + ":rank_tab2:" + userIdUsed;
    String cached = cache.getString(key, "");
    Pair pair;

    if (kotlin.text.StringsKt.isBlank(cached)) {
      pair = new Pair<>(0L, new RankingTabListModel(null, 1, null));
    } else {
      // The time key repeats the language: with the key above the time sits under
      // en:en:rank_tab2:7:time, so whatever writes the time must use this form for the freshness
      // check to find it.
      long savedTime = cache.getLong(prefix + ":" + key + ":time");
      RankingTabListModel localTabListModel = (RankingTabListModel) new RankingTabListModelJsonAdapter(((CacheClient) cache.primary)
        .getSerializer()).fromJson(cached);
      // fromJson may return null, for example for the JSON literal null, and the default model
      // takes its place.
      RankingTabListModel parsedTabListModel = localTabListModel == null ? new RankingTabListModel(null, 1, null) : localTabListModel;
      pair = new Pair<>(savedTime, parsedTabListModel);
    }

    long time = ((Number) pair.component1()).longValue();
    RankingTabListModel tabListModel = (RankingTabListModel) pair.component2();
    // An empty cache is not emitted, so subscribers never get an empty tab list first.
    if (!((Collection) tabListModel.data).isEmpty()) {
      emitter.onNext(tabListModel);
    }
    long toMillis = TimeUnit.MINUTES.toMillis(10L);
    // Fresh means saved within ten minutes. Saved at 600000 ms with now at 1150000 gives 1200000
    // >= 1150000, so the Flowable completes with only the cached tabs. With now at 1300000 the
    // network is queried instead.
    if (TimeUtils.isValidTime(time) && time + toMillis >= System.currentTimeMillis() && !tabListModel.data.isEmpty()) {
      emitter.onComplete();
    } else {
      // The success callback gets the user id and the emitter, the error callback the cached tabs
      // and the emitter; this branch never completes the emitter itself, leaving that to them.
      Single<RankingTabListModel> single = coreStore.network.api.getRankingTabList(userIdUsed);
      kotlin.Lazy serializer = com.elritix.common.transform.ExceptionTransform.serializer;
      Single observableSubscribeOn = app.framework.common.ui.reader_group.WelvaNoHelpers.transformObservable(single);
      RankingTab2CacheWriter function = new RankingTab2CacheWriter(this$0,
        userIdUsed, emitter);
      BannerItem wrapper = new BannerItem(5, function);
      Single saved = observableSubscribeOn.doOnSuccess(wrapper);
      RankingTab2CacheErrorHandler function1 = new RankingTab2CacheErrorHandler(tabListModel,
        emitter);
      // The inner Single is subscribed with its Disposable dropped, and onErrorComplete stops an
      // error, already seen by doOnError, from going any further.
      BannerItem wrapper1 = new BannerItem(6, function1);
      (saved.doOnError(wrapper1)).ignoreElement().onErrorComplete().subscribe();
    }
  }

  public RankDataRepository(CoreStore coreStore) {
    this.coreStore = coreStore;
    TimeUnit.HOURS.toMillis(6L);
  }
}
