/*
 * Gets the process-wide Firebase Analytics instance and wraps it in a single FirebaseEventLogger.
 * The three getters all return that one logger, so events logged through any of them go to the
 * same place.
 */
package group.deny.platform_google;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsTracker {

    public final FirebaseEventLogger firebaseAnalytics;

    // constructor
    public AnalyticsTracker(Context context) {
        // null check
        Intrinsics.checkNotNullParameter(context, "context");
        // Using the application context means the instance is not tied to the lifetime of an
        // activity that might be passed in.
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context.getApplicationContext());
        // This throws at once if getInstance returns null, instead of storing a null logger.
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance(...)");
        this.firebaseAnalytics = new FirebaseEventLogger(instance);
    }

    // The screens reach the same Firebase logger under these three names.

    public final FirebaseEventLogger getLogger() {
        return firebaseAnalytics;
    }

    public final FirebaseEventLogger getAnalytics() {
        return firebaseAnalytics;
    }

    public final FirebaseEventLogger getTracker() {
        return firebaseAnalytics;
    }
}
