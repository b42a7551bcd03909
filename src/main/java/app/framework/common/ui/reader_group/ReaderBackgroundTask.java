package app.framework.common.ui.reader_group;

import com.elritix.data.BookDataRepository;
import com.velnolor.app.ui.download.manage.DownloadManageViewModel;
import com.velnolor.app.ui.reader.end.EndViewModel;

import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import io.reactivex.functions.Action;
import resource.Resource;

/**
 * Work run off a stream's end, picked by kind: 1 deletes the downloaded books in first (a set of
 * book ids) through the DownloadManageViewModel in second, as a Callable; 3 publishes the end
 * page's collected recommendations (second, a list) to the EndViewModel in first, as an Action;
 * 2 deletes the emptied folder's row (second, its name) from the shelf of the LibraryViewModel in
 * first, for its current user, as a Callable; 5 keeps the keyword in second as the newest entry of
 * the search history of the SearchViewModel in first (once: an older entry of the same keyword goes).
 */
public final class ReaderBackgroundTask implements Callable<Object>, Action {
    public final int kind;
    public final Object first;
    public final Object second;

    public ReaderBackgroundTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object call() {
        if (kind == 1) {
            BookDataRepository repository = ((DownloadManageViewModel) second).downloadRepository;
            for (Object bookId : (Set) first) {
                repository.deleteDownloadBook((Integer) bookId);
            }
        }
        if (kind == 2) {
            com.elritix.data.CoreStore store = ((com.velnolor.app.ui.library.LibraryViewModel) first).dataSource.store;
            com.elritix.data.database.LocalProvider localStore = store.localStore;
            localStore.holder.database.runInTransaction(new com.elritix.data.database.FolderTask(localStore, store.getUserId(), (String) second));
        }
        if (kind == 5) {
            String keyword = (String) second;
            com.elritix.data.search.SearchDataRepository repository = (com.elritix.data.search.SearchDataRepository) ((com.velnolor.app.ui.search.result.SearchViewModel) first).searchRepository;
            com.elritix.data.search.database.AppDataBase database = repository.getStore().local.provider.database;
            database.beginTransaction();
            try {
                database.getOpenHelper().getWritableDatabase().execSQL(
                        "delete from `search_keyword_history` where keyword = ?", new Object[]{keyword});
                ((dao.SearchDaoProvider) database.searchKeywordDao().insertionAdapter).insert(keyword);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final void run() {
        if (kind == 3) {
            // An empty list still arrives as a success, so the page shows no recommendations.
            ((EndViewModel) first).toastSubject.onNext(Resource.success((List) second));
        } else {
            call();
        }
    }
}
