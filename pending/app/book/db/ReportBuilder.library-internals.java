// Library-internal members the obfuscator merged into ReportBuilder (src/main/java/app/book/db/ReportBuilder.java):
// Crashlytics' CrashlyticsReport builders for the execution signal, exception and stack frame.
// They are kept here because they can't compile against the public library API (its report
// model classes are internal), and nothing in the app calls them.
package app.book.db;

import java.util.List;
import report.AppExitInfo;
import report.ExceptionInfo;
import report.ExceptionRecord;
import report.ExecutionRecord;
import report.FrameRecord;
import report.SignalInfo;

// members of public final class ReportBuilder { ... }:
    /**
     * Requires details and count. The message lists every missing name, e.g. "Missing required
     * properties: signal binaries".
     */
    public final ExecutionRecord buildSignal() {
        String err = "";
        if ((SignalInfo) details == null) {
            err = " signal";
        }
        if ((List) count == null) {
            err = err.concat(" binaries");
        }
        if (!err.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(err));
        }
        return new ExecutionRecord((List)values, (ExceptionInfo)extra, (AppExitInfo)items, (SignalInfo)details, (List)count);
    }

    /**
     * Requires values, items and count, while extra and details may stay null.
     */
    public final ExceptionRecord buildFrame() {
        String err = "";
        if ((String) values == null) {
            err = " type";
        }
        if ((List) items == null) {
            err = err.concat(" frames");
        }
        if ((Integer) count == null) {
            err = android.support.v4.media.session.a.o(err, " overflowCount");
        }
        if (!err.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(err));
        }
        return new ExceptionRecord((String)values, (String)extra, (List)items, (ExceptionInfo)details, (Integer)count);
    }

    /**
     * Requires values, extra, details and count, while items may stay null.
     */
    public final FrameRecord buildSymbol() {
        String err = "";
        if ((Long) values == null) {
            err = " pc";
        }
        if ((String) extra == null) {
            err = err.concat(" symbol");
        }
        if ((Long) details == null) {
            err = android.support.v4.media.session.a.o(err, " offset");
        }
        if ((Integer) count == null) {
            err = android.support.v4.media.session.a.o(err, " importance");
        }
        if (!err.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(err));
        }
        return new FrameRecord((Long)values, (String)extra, (String)items, (Long)details, (Integer)count);
    }


