package taskqueue;

/**
 * A named unit of background work, as the task log names it.
 */
public class QueuedTask {
    public final String name;

    public QueuedTask(String name) {
        this.name = name;
    }
}
