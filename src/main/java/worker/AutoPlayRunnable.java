package worker;

import app.book.db.DownloadTaskQueue;

/**
 * Runs first on a queue's executor thread and marks that thread as the queue's own (the queue
 * keeps the mark in a ThreadLocal).
 */
public final class AutoPlayRunnable implements Runnable {
    public final DownloadTaskQueue queue;

    public AutoPlayRunnable(DownloadTaskQueue queue, int kind) {
        this.queue = queue;
    }

    @Override
    public void run() {
        ((ThreadLocal<Boolean>) queue.pending).set(Boolean.TRUE);
    }
}
