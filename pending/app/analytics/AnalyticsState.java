/*
 * Holds placeholder listeners and a queue of reports that arrive before a real connector exists.
 * Registration comes after the fields are set, so the bridge sees a complete state if its callback
 * runs immediately.
 */
package app.analytics;

import com.google.android.gms.measurement.internal.t_2;
import com.google.firebase.crashlytics.internal.common.n_2;

import app.callback2.BundleCallback;

import callback.DeferredComponent;

import components.OptionalComponent;

import crash.reporting.NoOpReportListener;
import crash.reporting.ReportListener;

import java.util.ArrayList;

public final class AnalyticsState {

    public volatile BundleCallback fallbackListener;

    public volatile ReportListener analyticsConnector;

    /**
     * Guarded by this object's monitor and added to only while analyticsConnector is the no-op
     * placeholder.
     */
    public final ArrayList<n_2> pendingReports;

    public AnalyticsState(DeferredComponent deferredComponent) {
        this.analyticsConnector = new NoOpReportListener();
        this.pendingReports = new ArrayList<>();
        this.fallbackListener = new t_2(10);
        ((OptionalComponent) deferredComponent).whenAvailable(new AnalyticsBridge(this));
    }
}
