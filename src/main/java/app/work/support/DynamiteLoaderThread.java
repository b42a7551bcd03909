package app.work.support;

/**
 * The parked "GmsDynamite" thread: it only waits, so the context class loader set on it stays
 * reachable for the dynamite loader that looks the thread up by name.
 */
public final class DynamiteLoaderThread extends Thread {

    public DynamiteLoaderThread(ThreadGroup group) {
        super(group, "GmsDynamite");
    }

    @Override
    public void run() {
        synchronized (this) {
            while (true) {
                try {
                    wait();
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }
}
