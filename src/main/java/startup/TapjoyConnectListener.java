package startup;

import com.tapjoy.TJConnectListener;
import com.tapjoy.TJSetUserIDListener;

/**
 * Hears how TapjoyWorker's connect or user-id update ended. The worker reports success without
 * waiting for it, and nothing follows from either outcome: a failed attempt is made again the
 * next time the worker runs.
 */
public final class TapjoyConnectListener implements TJConnectListener, TJSetUserIDListener {
    @Override
    public void onConnectSuccess() {
    }

    @Override
    public void onConnectFailure() {
    }

    @Override
    public void onSetUserIDSuccess() {
    }

    @Override
    public void onSetUserIDFailure(String error) {
    }
}
