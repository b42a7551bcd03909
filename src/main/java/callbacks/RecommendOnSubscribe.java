/*
 * Adapts the repository's cache-first recommendation load to Flowable.create by holding the
 * section, repository, page and sub-section until a subscriber arrives.
 */
package callbacks;

import com.elritix.data.RecommendDataRepository;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

/** Emits a page's recommendation cache-first; see RecommendDataRepository.subscribeRecommendWithCache. */
public final class RecommendOnSubscribe implements FlowableOnSubscribe {
    /**
     * The section and sub-section are boxed, so they may be null, and are passed on unchanged.
     */
    public final Integer sectionId;
    public final RecommendDataRepository repository;
    public final String appPage;
    public final Integer subSection;

    public RecommendOnSubscribe(Integer sectionId, RecommendDataRepository repository, String appPage, Integer subSection) {
        this.sectionId = sectionId;
        this.repository = repository;
        this.appPage = appPage;
        this.subSection = subSection;
    }

    @Override
    public void subscribe(FlowableEmitter emitter) throws Exception {
        // Flowable.create calls this once per subscriber, so each subscriber starts its own load;
        // the loader pushes items and completion through this emitter.
        RecommendDataRepository.subscribeRecommendWithCache(sectionId, repository, appPage, subSection, emitter);
    }
}
