/*
 * Implements ReportListener with an onReport that ignores every report.
 */
package crash.reporting;

import com.google.firebase.crashlytics.internal.common.n_2;

public final class NoOpReportListener implements ReportListener {
    @Override
    public final void onReport(n_2 report) {
    }
}
