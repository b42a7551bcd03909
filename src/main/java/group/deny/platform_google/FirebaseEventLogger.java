package group.deny.platform_google;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Firebase Analytics as the app's trackers call it: parameters first, then the event name.
 */
public final class FirebaseEventLogger {

    public final FirebaseAnalytics analytics;

    public FirebaseEventLogger(FirebaseAnalytics analytics) {
        this.analytics = analytics;
    }

    public final void logEvent(Bundle params, String name) {
        this.analytics.logEvent(name, params);
    }
}
