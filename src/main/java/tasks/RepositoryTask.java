package tasks;

import com.elritix.data.BookDataRepository;

import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Loads a chapter's paragraph comment counts through the book repository (kind 1), for
 * Single.fromCallable on an io thread.
 */
public final class RepositoryTask implements Callable<Map<String, Integer>> {
    private final int bookId;
    private final BookDataRepository repository;
    private final int chapterId;
    private final int kind;

    public RepositoryTask(int bookId, BookDataRepository repository, int chapterId, int kind) {
        this.bookId = bookId;
        this.repository = repository;
        this.chapterId = chapterId;
        this.kind = kind;
    }

    @Override
    public Map<String, Integer> call() throws Exception {
        return repository.loadParagraphComments(bookId, chapterId).blockingGet();
    }
}
