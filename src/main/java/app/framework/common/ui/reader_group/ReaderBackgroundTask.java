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
 * page's collected recommendations (second, a list) to the EndViewModel in first, as an Action.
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
