/*
 * Callback interface that receives one report object per onReport call.
 */
package crash.reporting;

import com.google.firebase.crashlytics.internal.common.n_2;

public interface ReportListener {
    void onReport(n_2 report);
}
