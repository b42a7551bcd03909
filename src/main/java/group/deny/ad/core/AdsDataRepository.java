/*
 * Reads and refreshes ad configs and claims ad rewards through the remote API, and reads the
 * locally stored configs. fetchAdsConfig chooses the signed-in or guest request, maps the
 * response, then hands it to StoreFetchedAdsConfigs on success or FetchAdsConfigError on failure.
 * getAllConfigFlow reads the stored configs through LocalProvider, with CurrentUserIdProvider
 * supplying the user. The config update time is kept in MMKV under a key that ends with the user
 * id. That id is read on every call, so after a user change, get and set use the new user's key.
 */
package group.deny.ad.core;

import app.analytics.ApiServiceHolder;

import net.valmedex.AdsApi;

import com.velnolor.app.ui.comment.dialog.CommentFunctionAdapter;
import com.velnolor.app.ui.wallet.FunctionConsumer;
import com.tencent.mmkv.MMKV;
import com.elritix.common.transform.SingleResultTransformer;
import com.elritix.common.transform.ExceptionTransform;

import group.deny.ad.core.database.LocalProvider;
import group.deny.ad.core.network.AdRewardModel;
import group.deny.ad.core.network.AdsConfigsModel;


import io.reactivex.Single;

import store.AdsStore;
import io.reactivex.Flowable;

public final class AdsDataRepository implements AdsRepository {
    public final AdsStore dependencies;

    public AdsDataRepository(AdsStore dependencies) {
        this.dependencies = dependencies;
    }

    /**
     * Both side-effect callbacks sit after the map, so they see the mapped model. doOnError does
     * not swallow the error, so subscribers still receive it.
     */
    public final Single fetchAdsConfig() {
        Single<AdsConfigsModel> adsList;
        ApiServiceHolder remoteHolder = this.dependencies.liveData;
        // Signed-in users get their own list, guests get the unlogin list.
        if (this.dependencies.getUserId() > 0) {
            adsList = ((AdsApi) remoteHolder.c).getAdsList(0);
        } else {
            adsList = ((AdsApi) remoteHolder.c).getUnloginAdsList();
        }
        Single mapped = adsList.map(new CommentFunctionAdapter(8, ConfigsModelMapper.INSTANCE));
        return mapped.doOnSuccess(new FunctionConsumer(26, new StoreFetchedAdsConfigs(this))).doOnError(new FunctionConsumer(27, new FetchAdsConfigError(this)));
    }

    public final long getConfigUpdateTime() {
        int userId = this.dependencies.getUserId();
        // MMKV's decodeLong returns 0 when the key was never written. For user 42 the key is
        // "ads_config_update_time:42".
        return MMKV.defaultMMKV().decodeLong("ads_config_update_time:" + userId);
    }

    public final Flowable getAllConfigFlow() {
        Flowable configFlow = this.dependencies.localProvider.getAllConfigFlow(new CurrentUserIdProvider(this));
        CommentFunctionAdapter commentFunctionAdapter = new CommentFunctionAdapter(10, AdsConfigEntitiesToModels.INSTANCE);
        return configFlow.map(commentFunctionAdapter);
    }

    public final Single getRewardByAd(int pageId, int adType) {
        Single<AdRewardModel> rewardRequest = ((AdsApi) this.dependencies.liveData.c).finishAdReward(pageId, adType);
        // The reward callback runs only on a successful response, before the result transformer
        // and the final mapping.
        Single rewardSingle = rewardRequest.doOnSuccess(new FunctionConsumer(28, new RewardAdCallback(this)));
        kotlin.Lazy serializer = ExceptionTransform.serializer;
        Single transformed = rewardSingle.compose(new SingleResultTransformer());
        CommentFunctionAdapter commentFunctionAdapter = new CommentFunctionAdapter(9, AdRewardModelToResult.INSTANCE);
        return transformed.map(commentFunctionAdapter);
    }

    /** setConfigUpdateTime, as the fetch steps of com.elritix.data call it. */
    public final void updateLastRefreshTime(long time) {
        setConfigUpdateTime(time);
    }

    /** Drops the stored configs of the account that was signed in before (the fetch for a user change). */
    public final void clearDataOfChangeUser(int oldUserId) {
        ((group.deny.ad.core.database.AppDatabase) this.dependencies.localProvider.database.delegate).adsConfigDao().deleteByUserId(oldUserId);
        // Uses the same "ads" key that LocalProvider.getAllConfigFlow builds its Flowable under.
        com.elritix.common.transform.RxStore.invalidate("ads");
    }

    public final void setConfigUpdateTime(long time) {
        int userId = this.dependencies.getUserId();
        MMKV.defaultMMKV().encode("ads_config_update_time:" + userId, time);
    }
}
