/*
 * Holds untyped fields whose roles depend on which constructor built the object. With an Executor,
 * chain holds the tail Task, and enqueue and submit append each callable behind it while holding
 * lock, so callables run one after another. The no-argument form keeps a dependency map that visit
 * sorts.
 */
package app.book.db;


import com.google.android.gms.tasks.Tasks;
import com.elritix.data.database.AppDatabase;

import androidx.collection.ArrayMap;
import androidx.core.util.Pools;
import com.google.android.gms.tasks.Task;
import worker.AutoPlayRunnable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class DownloadTaskQueue {

    // Each constructor gives these fields a different role
    public final Object executor;
    public Object chain;
    public final Object lock;
    public final Object pending;
    /** The download table's database (set by the AppDatabase constructor only). */
    public Object database;
    /** The download row delete statement (the AppDatabase constructor's lock, kind 0). */
    public Object deleteStatement;

    /**
     * Both executor and database hold the database. lock and deleteStatement share the kind-0
     * statement, and pending holds the update statement.
     */
    public DownloadTaskQueue(AppDatabase database) {
        this.executor = database;
        this.database = database;
        this.chain = new EntityAdapter(this, database, 13);
        this.lock = new DownloadStatement(database, 0);
        this.deleteStatement = this.lock;
        this.pending = new DownloadStatement(database, 1);
    }

    // Depth-first walk that adds value after everything it depends on; fails on cycles
    public final void visit(Object value, ArrayList sorted, HashSet visiting) {
        // For A->[B] and B->[C], visit(A) appends C, then B, then A. A value still in visiting
        // means a cycle, such as A->[B] with B->[A].
        if (sorted.contains(value)) { return; }
        if (visiting.contains(value)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        visiting.add(value);
        ArrayMap map = (ArrayMap) this.chain;
        ArrayList dependencies = (ArrayList) map.getOrDefault(value, null);
        if (dependencies != null) {
            for (int i = 0, k = dependencies.size(); i < k; i++) {
                this.visit(dependencies.get(i), sorted, visiting);
            }
        }
        // visiting holds only the current path, while finished values are kept in sorted.
        visiting.remove(value);
        sorted.add(value);
    }

    public final Task enqueue(Callable callable) {
        synchronized (lock) {
            // continueWithTask waits for the Task that the continuation returns. Reassigning chain
            // inside the lock makes the next call queue behind this one.
            Task task = ((Task) chain).continueWithTask((Executor) executor, new CallableContinuation(this, callable));
            chain = ((Task) task).continueWith((Executor) executor, new ChainContinuation(this, 19));
            return task;
        }
    }

    public final Task submit(Callable callable) {
        synchronized (lock) {
            // Unlike enqueue, this uses the continuation's own return value as the task's result.
            Task task = ((Task) chain).continueWith((Executor) executor, new CallableContinuation(this, callable));
            chain = task.continueWith((Executor) executor, new ChainContinuation(this, 19));
            return task;
        }
    }


    public DownloadTaskQueue() {
        this.executor = new Pools.SimplePool(10);
        this.chain = new ArrayMap();
        this.lock = (Object) new ArrayList();
        this.pending = new HashSet();
    }

    public DownloadTaskQueue(final Executor executor) {
        // Starts as a completed task, so the first callable can run at once.
        this.chain = Tasks.forResult(null);
        this.lock = new Object();
        this.pending = new ThreadLocal<Boolean>();
        this.executor = executor;
        executor.execute(new AutoPlayRunnable(this, 2));
    }
}
