package group.deny.platform_google;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.util.ModelMappersKt;

public final class AnalyticsTracker {

    public final FirebaseAnalytics firebaseAnalytics;

    // constructor
    public AnalyticsTracker(Context context) {
        // null check
        ModelMappersKt.requireParameterNotNull(context, "context");
        // The application context is used so the tracker does not keep a passed-in Activity alive.
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context.getApplicationContext());
        ModelMappersKt.requireNotNullNamed(instance, "getInstance(...)");
        this.firebaseAnalytics = instance;
    }
}
