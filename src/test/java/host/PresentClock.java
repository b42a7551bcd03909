package host;

import android.os.SystemClock;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * The host sets Robolectric's clock (which starts in 1970) to the present time before the app
 * starts, as a device has it: the framework's clock (DateUtils.isToday and the like) then agrees
 * with the app's own (the times it stamps and the server's). Robolectric calls it before it
 * creates the Application of each test (registered in META-INF/services).
 */
public final class PresentClock implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        SystemClock.setCurrentTimeMillis(java.time.Instant.now().toEpochMilli());
    }
}
