package group.deny.ad.core;

import androidx.work.impl.model.l_2;

import net.valmedex.AdsApi;

import com.velnolor.app.ui.comment.dialog.CommentFunctionAdapter;
import com.velnolor.app.ui.wallet.FunctionConsumer;
import com.tencent.mmkv.MMKV;
import com.elritix.common.transform.SingleResultTransformer;
import com.elritix.common.transform.Transforms;

import group.deny.ad.core.database.LocalProvider;
import group.deny.ad.core.network.AdRewardModel;
import group.deny.ad.core.network.AdsConfigsModel;

import io.reactivex.internal.operators.flowable.k0_2;
import io.reactivex.internal.operators.single.f_2;
import io.reactivex.internal.operators.single.g_2;

import rx.FeedListSingle;

import store.AdsStore;

public final class AdsDataRepository implements AdsRepository {
    public final AdsStore dependencies;

    public AdsDataRepository(AdsStore dependencies) {
        this.dependencies = dependencies;
    }

    /**
     * Builds the config request for the current account, then chains two follow-up steps on its
     * result, each bound to this repository.
     */
    public final f_2 fetchAdsConfig() {
        FeedListSingle<AdsConfigsModel> adsList;
        l_2 remoteHolder = (l_2) this.dependencies.remote;
        // Signed-in users get their own list, guests get the unlogin list.
        if (this.dependencies.getUserId() > 0) {
            adsList = ((AdsApi) remoteHolder.c).getAdsList(0);
        } else {
            adsList = ((AdsApi) remoteHolder.c).getUnloginAdsList();
        }
        g_2 mapped = new g_2(adsList, new CommentFunctionAdapter(8, AdsDataRepository$fetchAdsConfig$3.INSTANCE), 2);
        return new f_2(new f_2(mapped, new FunctionConsumer(26, new AdsDataRepository$fetchAdsConfig$4(this)), 1), new FunctionConsumer(27, new AdsDataRepository$fetchAdsConfig$5(this)), 0);
    }

    /**
     * The key carries the user id, so each account keeps its own timestamp, for example
     * "ads_config_update_time:42" for user 42.
     */
    public final long getConfigUpdateTime() {
        int userId = this.dependencies.getUserId();
        return MMKV.h().e("ads_config_update_time:" + userId);
    }

    public final k0_2 getAllConfigFlow() {
        k0_2 configFlow = ((LocalProvider) this.dependencies.local).getAllConfigFlow(new AdsDataRepository$getAllConfigFlow$1(this));
        CommentFunctionAdapter commentFunctionAdapter = new CommentFunctionAdapter(10, AdsDataRepository$getAllConfigFlow$2.INSTANCE);
        return new k0_2(configFlow, commentFunctionAdapter, 1);
    }

    /**
     * Reports a finished ad for the given page and ad type, then passes the reply through a step
     * bound to this repository and the shared result transformer before the final mapping.
     */
    public final g_2 getRewardByAd(int pageId, int adType) {
        FeedListSingle<AdRewardModel> rewardRequest = ((AdsApi) ((l_2) this.dependencies.remote).c).finishAdReward(pageId, adType);
        FeedListSingle rewardSingle = new f_2(rewardRequest, new FunctionConsumer(28, new AdsDataRepository$getRewardByAd$1(this)), 1);
        kotlin.Lazy serializer = Transforms.serializer;
        FeedListSingle transformed = rewardSingle.compose(new SingleResultTransformer());
        CommentFunctionAdapter commentFunctionAdapter = new CommentFunctionAdapter(9, AdsDataRepository$getRewardByAd$2.INSTANCE);
        return new g_2(transformed, commentFunctionAdapter, 2);
    }

    /**
     * Must build the same key as getConfigUpdateTime, or the stored time will never be read back.
     */
    public final void setConfigUpdateTime(long time) {
        int userId = this.dependencies.getUserId();
        MMKV.h().k(time, "ads_config_update_time:" + userId);
    }
}
