package app.framework.common.ui.reader_group;

import com.velnolor.app.ui.reader.ReadingTimeTask;

import java.util.TimerTask;

/**
 * One tick of the fragment's report timer: stores the whole seconds read since the last report
 * (at least 1), has them reported and starts the next period from now.
 */
public final class ReportTimerTask extends TimerTask {
    private final WelvaNoFragment fragment;

    public ReportTimerTask(WelvaNoFragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        long now = System.currentTimeMillis();
        int seconds = Math.max(1, (int) ((now - fragment.getReportStartTime()) / 1000L));
        fragment.setReportStartTime(now);
        new ReadingTimeTask(fragment.getMReportViewModel(), seconds, true).run();
    }
}
