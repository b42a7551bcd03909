package app.book.db;

import java.util.List;

import report.AppExitInfo;
import report.ExceptionInfo;
import report.ExceptionRecord;
import report.ExecutionRecord;
import report.FrameRecord;
import report.SignalInfo;

/**
 * The five fields mean different things in each build method, so fill them only for the record
 * being built.
 */
public final class ReportBuilder {
    public Object values;
    public Object extra;
    public Object items;
    public Object details;
    public Object count;
    // The reading-statistic DAO's database and insert adapter, as AppDatabase_Impl fills them.
    public Object database;
    public Object insertionAdapter;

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

    /**
     * Returns 0 when values is unset.
     */
    public final int getValue() {
        Integer value = (Integer) this.values;
        return value != null ? value.intValue() : 0;
    }
}
