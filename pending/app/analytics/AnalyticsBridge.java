/*
 * Connects a crash-report pipeline to an analytics connector that arrives later through a provider
 * callback. Until onResult runs, incoming reports are queued in the shared AnalyticsState and
 * passed to its placeholder listener. onResult registers a ResponseHandler under an origin, builds
 * a breadcrumb listener and a blocking event logger, and swaps them into the state. Bundles go to
 * whatever fallback listener the state holds at that moment. onResult and onReport both lock the
 * same AnalyticsState, so the swap and the queueing never interleave.
 */
package app.analytics;

import android.os.Bundle;

import app.callback2.BundleCallback;

import callback.Listener;
import com.google.firebase.inject.Provider;

import com.google.firebase.crashlytics.internal.common.n_2;

import connector.AnalyticsLink;
import connector.AnalyticsLinkImpl;

import crash.reporting.NoOpReportListener;
import crash.reporting.ReportListener;

import handle.ListenerHandle;

import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import listeners.MultiListener;

import logging.BlockingEventLogger;

import responses.ResponseHandler;

import wrappers.Wrapper;

public final class AnalyticsBridge implements ReportListener, BundleCallback, Listener {

    public final AnalyticsState handler;

    public AnalyticsBridge(AnalyticsState handler) {
        this.handler = handler;
    }

    @Override
    public final void onResult(Provider provider) {
        AnalyticsState state = this.handler;
        // The provided value is also cast to AnalyticsLinkImpl below, so any other AnalyticsLink
        // implementation fails with ClassCastException.
        AnalyticsLink connector = (AnalyticsLink) provider.get();
        Wrapper originLogger = new Wrapper(connector);
        ResponseHandler listener = new ResponseHandler(12);
        AnalyticsLinkImpl connectorImpl = (AnalyticsLinkImpl) connector;
        ListenerHandle handle = connectorImpl.registerListener("clx", listener);
        // Fall back to the "crash" origin when "clx" could not be registered.
        if ((handle == null ? connectorImpl.registerListener("crash", listener) : handle) != null) {
            MultiListener breadcrumbSource = new MultiListener(24);
            TimeUnit unit = TimeUnit.MILLISECONDS;
            // The logger is built field by field: it gets its own lock object and a 500
            // millisecond timeout, and writes through the wrapped connector.
            BlockingEventLogger eventLogger = new BlockingEventLogger();
            eventLogger.lock = new Object();
            eventLogger.logger = originLogger;
            eventLogger.timeout = 500;
            eventLogger.timeUnit = unit;
            // The swap runs under the state's monitor, so onReport sees either the placeholder
            // with queueing or the fully wired listeners, never a mix.
            synchronized (state) {
                Iterator iterator = state.pendingReports.iterator();
                while (iterator.hasNext()) {
                    breadcrumbSource.handler = (n_2) iterator.next();
                }
                listener.breadcrumbListener = breadcrumbSource;
                listener.eventListener = eventLogger;
                state.analyticsConnector = breadcrumbSource;
                state.fallbackListener = eventLogger;
            }
        }
    }

    @Override
    public final void onBundleReceived(Bundle bundle) {
        // The volatile field is read on each call, so bundles reach the t_2 default until onResult
        // installs the event logger.
        this.handler.fallbackListener.onBundleReceived(bundle);
    }

    @Override
    public final void onReport(n_2 report) {
        AnalyticsState state = this.handler;
        synchronized (state) {
            // Keep reports while no real connector is available yet.
            if (state.analyticsConnector instanceof NoOpReportListener) {
                state.pendingReports.add(report);
            }
            // A queued report is still forwarded, so the placeholder receives it as well.
            state.analyticsConnector.onReport(report);
        }
    }
}
