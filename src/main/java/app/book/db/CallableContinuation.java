package app.book.db;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Callable;

/**
 * Runs the queued callable once the previous step of the queue is done, whatever its outcome.
 */
public final class CallableContinuation implements Continuation {
    public final DownloadTaskQueue queue;
    public final Callable callable;

    public CallableContinuation(DownloadTaskQueue queue, Callable callable) {
        this.queue = queue;
        this.callable = callable;
    }

    @Override
    public Object then(Task task) throws Exception {
        return callable.call();
    }
}
