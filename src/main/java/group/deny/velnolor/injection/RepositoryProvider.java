package group.deny.velnolor.injection;

import com.elritix.data.AccountDetailProvider;
import com.elritix.data.search.SearchDataRepository;

/**
 * The repositories and the user id that the reader's view model factory and tasks take, from
 * AppInjection.
 */
public final class RepositoryProvider {
    private RepositoryProvider() {
    }

    /** The books of an author come from the search repository. */
    public static SearchDataRepository provideBookRepository() {
        return AppInjection.INSTANCE.getSearchRepository();
    }

    /** Batch-subscribe records come from the account detail repository. */
    public static AccountDetailProvider provideSubscribeRepository() {
        return AppInjection.INSTANCE.coinStore();
    }

    public static int currentUserId() {
        return AppInjection.INSTANCE.currentUserId();
    }
}
