package com.velnolor.app.ui.download;

import com.elritix.data.BookDataRepository;
import com.elritix.data.CoreStore;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Saves a chapter's paragraph comment counts to the local cache, stamped now for the current
 * user, where BookDataRepository.loadParagraphComments reads them back.
 */
public final class ReadLogCallable implements Callable<Object> {
    public final BookDataRepository repository;
    public final int bookId;
    public final int chapterId;
    public final Map counts;

    public ReadLogCallable(BookDataRepository repository, int bookId, int chapterId, Map counts) {
        this.repository = repository;
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.counts = counts;
    }

    @Override
    public Object call() {
        CoreStore sources = repository.getSources();
        sources.cache.saveParagraphComments(bookId, chapterId, counts, System.currentTimeMillis(), sources.getUserId());
        return kotlin.Unit.INSTANCE;
    }
}
