package booksetdomain;

import io.reactivex.Single;

/**
 * Book sets; BookSetDataRepository implements it.
 */
public interface BookSetRepository {
    /** The books recommended at the end of book i. */
    Single<bookset.BookSetEndRecommendList> getBookEndRecommendList(int i);
}
