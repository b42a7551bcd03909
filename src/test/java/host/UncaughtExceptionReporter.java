package host;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * The host's default handler for uncaught exceptions, as Android always has one: an exception that
 * ends one of the app's background threads is printed. Without it, the analytics SDK's crash
 * handler, finding no default handler, would end the whole test JVM.
 */
public class UncaughtExceptionReporter extends RunListener {
    @Override
    public void testRunStarted(Description description) {
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            System.err.println("Uncaught on " + thread.getName() + ":");
            error.printStackTrace();
        });
    }
}
