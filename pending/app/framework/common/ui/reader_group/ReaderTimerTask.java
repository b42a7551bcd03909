/*
 * Timer job for the reader that runs one of two jobs, picked by taskType. Type 0 works out the
 * whole seconds since the fragment's lastReportTime, resets that time and sends a reading-time
 * report. Any other type works on a ScreenIndexer: it takes a screenshot of the indexer's activity
 * on the UI thread, builds a JSON tree with the screen name, screenshot and view data, and hands
 * it to an executor. Failures along the way go to CrashGuard or ScreenIndexer.onIndexingError and
 * end the run.
 */
package app.framework.common.ui.reader_group;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import codeless.CodelessSession;
import codeless.ScreenIndexer;
import com.velnolor.app.ui.reader.ReadingTimeTask;
import com.velnolor.app.ui.reader.ReportingViewModel;
import crashguard.CrashGuard;
import hierarchy.RootViews;
import io.reactivex.schedulers.Schedulers;
import screenshot.ScreenshotCallable;

import java.lang.ref.Reference;
import java.util.TimerTask;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs one of two jobs, chosen by taskType. Type 0 reports reading time and needs a
 * WelvaNoFragment target. Any other value treats target as a ScreenIndexer.
 */
public final class ReaderTimerTask extends TimerTask {

    public final int taskType;
    public final Object target;

    public ReaderTimerTask(Object obj, int i) {
        super();
        this.taskType = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0: {
                // Report the reading time elapsed since the previous report
                long currentTimeMillis = System.currentTimeMillis();
                WelvaNoFragment fragment = (WelvaNoFragment) target;
                // Integer division drops the fraction: 2500 ms since the last report gives 2
                // seconds, and the leftover 500 ms is lost because lastReportTime is reset on the
                // next line.
                int seconds = (int) ((currentTimeMillis - fragment.lastReportTime) / 1000L);
                fragment.lastReportTime = System.currentTimeMillis();
                ReportingViewModel viewModel = (ReportingViewModel) fragment.reportingViewModelLazy.getValue();
                ReadingTimeTask readingTimeTask = new ReadingTimeTask(viewModel, seconds, true);
                // The report is handed to Schedulers.io() rather than run here.
                io.reactivex.Completable.fromCallable(readingTimeTask).subscribeOn(Schedulers.io()).subscribe();
                return;
            }
            default: {
                // Capture the current screen and its view tree for indexing
                ScreenIndexer indexer;
                String tree;
                try {
                    indexer = (ScreenIndexer) target;
                    Reference<?> activityReference;
                    // Each read from the indexer is guarded. If CrashGuard already marks
                    // ScreenIndexer as crashing, or the read throws, the reference is taken as
                    // null.
                    if (!CrashGuard.isCrashing(ScreenIndexer.class)) {
                        try {
                            activityReference = indexer.activityReference;
                        } catch (Throwable t) {
                            CrashGuard.handle(ScreenIndexer.class, t);
                            activityReference = null;
                        }
                    } else {
                        activityReference = null;
                    }
                    Activity activity = (Activity) activityReference.get();
                    View rootView = RootViews.rootViewOf(activity);
                    // Without an activity or a root view there is nothing to capture, so the run
                    // ends here.
                    if (activity == null || rootView == null) {
                        return;
                    }
                    String screenName = activity.getClass().getSimpleName();
                    // Capture goes on only while the codeless session is not marked as crashing
                    // and its enabled flag is set. An exception while reading the flag is passed
                    // to CrashGuard and ends the run.
                    if (CrashGuard.isCrashing(CodelessSession.class)) {
                        return;
                    }
                    try {
                        if (!CodelessSession.enabled.get()) {
                            return;
                        }
                    } catch (Throwable t) {
                        CrashGuard.handle(CodelessSession.class, t);
                        return;
                    }
                    // The screenshot is taken by a FutureTask posted to the indexer's UI-thread
                    // handler, because views must be touched on the UI thread. This timer thread
                    // then blocks waiting for the result.
                    FutureTask<?> screenshotTask = new FutureTask<>(new ScreenshotCallable(rootView));
                    Handler handler = null;
                    if (!CrashGuard.isCrashing(ScreenIndexer.class)) {
                        try {
                            handler = indexer.uiThreadHandler;
                        } catch (Throwable t) {
                            CrashGuard.handle(ScreenIndexer.class, t);
                        }
                    }
                    handler.post(screenshotTask);
                    String screenshot = "";
                    try {
                        // Waits at most one second. On timeout or failure the error is reported
                        // and screenshot keeps its initial value.
                        screenshot = (String) screenshotTask.get(1L, TimeUnit.SECONDS);
                    } catch (Exception e) {
                        ScreenIndexer.onIndexingError();
                    }
                    JSONObject viewTree = new JSONObject();
                    // If a JSONException is thrown part way, the keys already put stay in place,
                    // and that partial object is still turned into a string below.
                    try {
                        viewTree.put("screenname", screenName);
                        viewTree.put("screenshot", screenshot);
                        JSONArray viewArray = new JSONArray();
                        viewArray.put(com.facebook.appevents.codeless.internal.f_2.c(rootView));
                        viewTree.put("view", viewArray);
                    } catch (JSONException e) {
                        ScreenIndexer.onIndexingError();
                    }
                    tree = viewTree.toString();
                    // The run stops before submitting if CrashGuard marks either ScreenIndexer or
                    // this indexer instance as crashing.
                    if (CrashGuard.isCrashing(ScreenIndexer.class)) {
                        return;
                    }
                    try {
                        if (CrashGuard.isCrashing(indexer)) {
                            return;
                        }
                    } catch (Throwable t) {
                        try {
                            CrashGuard.handle(ScreenIndexer.class, t);
                        } catch (Exception e) {
                            ScreenIndexer.onIndexingError();
                        }
                        return;
                    }
                } catch (Exception e) {
                    ScreenIndexer.onIndexingError();
                    return;
                }
                try {
                    // If submission fails, the failure goes to CrashGuard against the indexer
                    // instance. If that throws, it goes against the class, and if that throws too,
                    // onIndexingError is called.
                    com.facebook.w_2.d().execute(new com.facebook.appevents.g_2(6, indexer, tree));
                } catch (Throwable t) {
                    try {
                        CrashGuard.handle(indexer, t);
                    } catch (Throwable t2) {
                        try {
                            CrashGuard.handle(ScreenIndexer.class, t2);
                        } catch (Exception e) {
                            ScreenIndexer.onIndexingError();
                        }
                    }
                }
                return;
            }
        }
    }
}
