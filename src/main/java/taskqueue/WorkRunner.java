package taskqueue;

import java.util.logging.Logger;

/**
 * Runs the work queues; its companion gives the logger the task log writes to.
 */
public final class WorkRunner {
    public static final Companion companion = new Companion();

    private WorkRunner() {
    }

    public static final class Companion {
        private final Logger logger = Logger.getLogger(WorkRunner.class.getName());

        public Logger logger() {
            return logger;
        }
    }
}
