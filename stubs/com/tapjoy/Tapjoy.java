// Stand-in for the Tapjoy SDK (com.tapjoy.Tapjoy). It never connects: connect() reports failure to its
// listener, isConnected() stays false, and placements report that their request failed.
package com.tapjoy;

import android.app.Activity;
import android.content.Context;

import java.util.Hashtable;

public final class Tapjoy {
    private Tapjoy() {
    }

    public static boolean isConnected() {
        return false;
    }

    public static void connect(Context context, String sdkKey, Hashtable<String, ?> flags, TJConnectListener listener) {
        if (listener != null) listener.onConnectFailure();
    }

    public static void setUserID(String userId, TJSetUserIDListener listener) {
        if (listener != null) listener.onSetUserIDFailure("Tapjoy is not connected");
    }

    /** No logging to turn on: nothing is sent. */
    public static void setDebugEnabled(boolean enabled) {
    }

    /** Content is never shown, so the activity is not kept. */
    public static void setActivity(Activity activity) {
    }

    public static TJPlacement getPlacement(String placementName, TJPlacementListener listener) {
        return new TJPlacement(placementName, listener);
    }
}
