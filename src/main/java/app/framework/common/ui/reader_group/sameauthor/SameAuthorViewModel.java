/*
 * Holds the other-books query for one author and book and starts it as soon as it is built. Each
 * load fetches from the search repository, maps the result to a Resource, swaps any error for a
 * value from ErrorResultFunction(10), and hands the outcome to SameAuthorBooksSubscriber. Every
 * subscription goes into one CompositeDisposable that onCleared disposes.
 */
package app.framework.common.ui.reader_group.sameauthor;

import androidx.lifecycle.ViewModel;

import com.elritix.data.search.SearchDataRepository;

import io.reactivex.Single;

import repository.SearchRepository;

public final class SameAuthorViewModel extends ViewModel {

    public final int authorId;
    public final int bookId;
    public final SearchRepository repository;

    public final io.reactivex.disposables.CompositeDisposable disposables;
    /**
     * A BehaviorSubject keeps the latest value it holds and replays it to each new observer.
     */
    public final io.reactivex.subjects.BehaviorSubject otherBooks;

    public SameAuthorViewModel(SearchDataRepository repository, int authorId, int bookId) {
        this.authorId = authorId;
        this.bookId = bookId;
        this.repository = repository;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        this.otherBooks = io.reactivex.subjects.BehaviorSubject.create();
        // Runs last because the load adds its subscription to disposables, which must already
        // exist.
        loadOtherBooks();
    }

    /** The loaded books as resources, under the name the fragment observes. */
    public final io.reactivex.subjects.BehaviorSubject<resource.Resource<?>> getSubject() {
        return this.otherBooks;
    }

    @Override
    public final void onCleared() {
        // After dispose, any later add to the composite disposes the new subscription at once, so
        // loads started after clearing are cancelled as soon as they are added.
        this.disposables.dispose();
    }

    public final void loadOtherBooks() {
        Single source = ((SearchDataRepository) this.repository).getOtherBooks(this.authorId, this.bookId);
        SameAuthorBooksMapper mapper = SameAuthorBooksMapper.INSTANCE;
        Function1Adapter mapAdapter = new Function1Adapter(0, mapper);
        Single mapped = source.map(mapAdapter);
        app.framework.common.ui.reader_group.payment.ErrorResultFunction fallback = new app.framework.common.ui.reader_group.payment.ErrorResultFunction(10);
        Single withFallback = mapped.onErrorReturn(fallback);
        SameAuthorBooksSubscriber onResult = new SameAuthorBooksSubscriber(this);
        Function1Adapter resultAdapter = new Function1Adapter(1, onResult);
        // Subscribing with no callbacks is enough because errors were already turned into a value
        // and success is handled in doOnSuccess; each call adds another subscription without
        // cancelling earlier ones.
        io.reactivex.disposables.Disposable disposable = withFallback.doOnSuccess(resultAdapter).subscribe();
        this.disposables.add(disposable);
    }
}
