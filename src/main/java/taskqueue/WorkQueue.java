package taskqueue;

/**
 * A named queue of background tasks, as the task log names it.
 */
public class WorkQueue {
    public final String name;

    public WorkQueue(String name) {
        this.name = name;
    }
}
