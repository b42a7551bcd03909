/*
 * Wraps the exclusive recommendation load as a FlowableOnSubscribe, the callback Flowable.create
 * takes. It keeps its four constructor arguments and hands them, with the emitter, to the
 * repository's static lambda, which does all the emitting.
 */
package sources;

import com.elritix.data.StoreRecommendRepository;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

/**
 * Emits a channel's exclusive recommendations cache-first; see
 * StoreRecommendRepository.cloneExclusiveRecommend$lambda_0.
 */
public final class ExclusiveRecommendSource implements FlowableOnSubscribe {
    public final Integer sectionId;
    public final StoreRecommendRepository repository;
    public final String channelId;
    public final boolean isRefresh;

    public ExclusiveRecommendSource(Integer sectionId, StoreRecommendRepository repository, String channelId, boolean isRefresh) {
        this.sectionId = sectionId;
        this.repository = repository;
        this.channelId = channelId;
        this.isRefresh = isRefresh;
    }

    @Override
    public void subscribe(FlowableEmitter emitter) throws Exception {
        StoreRecommendRepository.cloneExclusiveRecommend$lambda_0(sectionId, repository, channelId, isRefresh, emitter);
    }
}
