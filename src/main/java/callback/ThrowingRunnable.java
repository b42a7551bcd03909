package callback;

import io.reactivex.functions.Action;

import java.util.concurrent.Callable;

/**
 * A piece of work that may throw, run by Rx either as an action or as a callable (the value of the
 * callable is Unit): the download and shelf tasks are handed to Completable.fromCallable.
 */
public interface ThrowingRunnable extends Action, Callable<Object> {
    @Override
    void run() throws Exception;

    @Override
    default Object call() throws Exception {
        run();
        return kotlin.Unit.INSTANCE;
    }
}
