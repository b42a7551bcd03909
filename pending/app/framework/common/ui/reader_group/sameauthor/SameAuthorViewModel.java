package app.framework.common.ui.reader_group.sameauthor;

import androidx.lifecycle.ViewModel;

import com.elritix.data.search.SearchDataRepository;

import io.reactivex.internal.operators.completable.j_2;
import io.reactivex.internal.operators.single.f_2;
import io.reactivex.internal.operators.single.g_2;

import jc.SearchRepository;

public final class SameAuthorViewModel extends ViewModel {

    public final int authorId;
    public final int bookId;
    public final SearchRepository repository;

    public final io.reactivex.disposables.a disposables;
    public final io.reactivex.subjects.c_2 otherBooks;

    /**
     * loadOtherBooks runs from the constructor, so the repository, the ids and disposables must be
     * assigned before that call.
     */
    public SameAuthorViewModel(SearchDataRepository repository, int authorId, int bookId) {
        this.authorId = authorId;
        this.bookId = bookId;
        this.repository = repository;
        this.disposables = new io.reactivex.disposables.a();
        this.otherBooks = new io.reactivex.subjects.c_2();
        loadOtherBooks();
    }

    @Override
    public final void onCleared() {
        this.disposables.e();
    }

    public final void loadOtherBooks() {
        g_2 source = ((SearchDataRepository) this.repository).getOtherBooks(this.authorId, this.bookId);
        SameAuthorViewModel$getOtherBooks$disposable$1 mapper = SameAuthorViewModel$getOtherBooks$disposable$1.INSTANCE;
        Function1Adapter mapAdapter = new Function1Adapter(0, mapper);
        // Kind 0 makes the adapter a mapper whose result is cast to Resource.
        g_2 mapped = new g_2(source, mapAdapter, 2);
        androidx.core.splashscreen.b_2 fallback = new androidx.core.splashscreen.b_2(10);
        j_2 withFallback = new j_2(mapped, 1, fallback, null);
        SameAuthorViewModel$getOtherBooks$disposable$3 onResult = new SameAuthorViewModel$getOtherBooks$disposable$3(this);
        Function1Adapter resultAdapter = new Function1Adapter(1, onResult);
        io.reactivex.disposables.b_2 disposable = new f_2(withFallback, resultAdapter, 1).h();
        // Each call adds one more subscription to disposables, the set that onCleared acts on.
        this.disposables.b(disposable);
    }
}
