package source;

import com.elritix.data.BookLoadTask;
import com.elritix.data.BookShelfDataRepository;

import io.reactivex.Single;

/**
 * Deferred singles over the shelf repository. Nothing is read until the single is subscribed,
 * and each subscription runs the load again.
 */
public final class SingleSources {

    private SingleSources() {
    }

    /**
     * The book with this id for the shelf: BookLoadTask's shelf kind serves the stored book while
     * it is fresh and otherwise fetches and saves it.
     */
    @SuppressWarnings("unchecked")
    public static Single forBook(BookShelfDataRepository repository, int bookId) {
        return Single.defer(new BookLoadTask(repository, bookId, 2, false)).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }
}
