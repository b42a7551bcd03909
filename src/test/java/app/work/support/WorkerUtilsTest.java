package app.work.support;

import static com.velnolor.app.ui.login.LoginActivityTest.await;
import android.os.Looper;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import apiserver.ApiServer;
import app.model.BenefitItem;
import app.model.Benefits;
import group.deny.velnolor.injection.AppInjection;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J34: background work enqueued by tag runs against the server, logged out and logged in. */
@RunWith(RobolectricTestRunner.class)
@org.junit.FixMethodOrder(org.junit.runners.MethodSorters.NAME_ASCENDING)
public class WorkerUtilsTest {
    private static final String EMAIL = "reader@mail.example";
    private static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ApiServer();
        System.setProperty("velnolor.api.base_url", server.start());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void finishBenefitsFinishesTheFirstOpenMissionOnlyForALoggedInUser() {
        WorkManager work = WorkManager.getInstance(RuntimeEnvironment.getApplication());
        // Before logIn, the worker still ends SUCCEEDED; the next check shows the first mission's
        // progress is then still 0.
        assertEquals("logged out there is nothing to do", WorkInfo.State.SUCCEEDED, run(work, WorkerUtils.createWorkRequest("FinishBenefitsWorker", null)));

        logIn();
        // Progress is 0 before the worker and 1 after, which shows the worker itself finished the
        // mission on the server.
        assertEquals(0, firstOpenMission().getProgress());
        assertEquals(WorkInfo.State.SUCCEEDED, run(work, WorkerUtils.createWorkRequest("FinishBenefitsWorker", null)));
        assertEquals("the server holds the finished mission", 1, firstOpenMission().getProgress());
        // ReaderRewardSwitchWorker is only checked for finishing SUCCEEDED once logged in.
        assertEquals(WorkInfo.State.SUCCEEDED, run(work, WorkerUtils.createWorkRequest("ReaderRewardSwitchWorker", null)));
    }

    /** The new user's books the server recommends (open_new_user_books) arrive: the work succeeds. */
    @Test
    public void newUserRecommendSucceedsWhenTheServerSendsBooks() {
        WorkManager work = WorkManager.getInstance(RuntimeEnvironment.getApplication());
        assertEquals(WorkInfo.State.SUCCEEDED, run(work, WorkerUtils.createWorkRequest("NewUserRecommendWorker", null)));
    }

    /** A chapter read (history_op) reaches the cloud read log; the reader's reading time of today (kept by its timer) reaches report.reading. */
    @Test
    public void historyPushAndReadingReportReachTheServer() {
        logIn();
        WorkManager work = WorkManager.getInstance(RuntimeEnvironment.getApplication());
        // The value of AppInjection.getCacheSize() serves as the user id for the database calls
        // below; logIn has already waited until it is above 0.
        int uid = AppInjection.getCacheSize();
        // Writes a read record of chapter 3 for book 101 on the io scheduler, blocking until done,
        // so the history push has a record to send.
        io.reactivex.Completable.fromAction(() -> AppInjection.getLibraryStore().sources.database.updateReadRecord(uid, 101, 3, 1_760_000_000))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingAwait();

        assertEquals(WorkInfo.State.SUCCEEDED, run(work, WorkerUtils.createWorkRequest("BookHistoryPushWorker", null)));
        // The server's read chapter for book 101 must be the 3 written above.
        assertEquals(3, server.readChapterOf(EMAIL, 101));

        // Reading in the reader: its timer starts once the reader is ready, on its first opening too, and stops on pause.
        android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(), com.velnolor.app.ui.reader.ReaderActivity.class).putExtra("book_id", "101").putExtra("chapter_id", "2");
        // setup() creates, starts and resumes the reader on book 101, chapter 2.
        org.robolectric.android.controller.ActivityController<com.velnolor.app.ui.reader.ReaderActivity> reader = org.robolectric.Robolectric.buildActivity(com.velnolor.app.ui.reader.ReaderActivity.class, intent).setup();
        app.framework.common.ui.reader_group.WelvaNoFragment fragment = (app.framework.common.ui.reader_group.WelvaNoFragment) reader.get().getSupportFragmentManager().findFragmentByTag("WelvaNoFragment");
        // Pausing only after isReady holds means the timer has started, so the pause has reading
        // time to store.
        host.ApiHost.settle(fragment::isReady);
        reader.pause();
        // Start of today from dayStartMillis, turned from milliseconds into seconds, used as the
        // day key for getStatistic.
        int day = (int) (com.velnolor.app.ui.reader.ReadingTimeTask.dayStartMillis(System.currentTimeMillis()) / 1000L);
        // Each call reads today's total on the io scheduler; a missing row counts as 0, so settle
        // can poll until the paused reader's write lands.
        java.util.function.IntSupplier stored = () -> io.reactivex.Single.fromCallable(() -> {
            entity.ReadingStatistic today = AppInjection.getLibraryStore().sources.database.databaseHolder.database.readingStatisticsDao().getStatistic(uid, day);
            return today == null ? 0 : today.total;
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet();
        host.ApiHost.settle(() -> stored.getAsInt() > 0);
        assertTrue("the seconds read are kept in the day's statistics", stored.getAsInt() > 0);
        // Taking the server's count before the report turns the check into a strict increase,
        // whatever was sent earlier.
        int before = server.secondsReadOf(EMAIL);
        assertEquals(WorkInfo.State.SUCCEEDED, run(work, WorkerUtils.createWorkRequest("ReadingReportWorker", null)));
        assertTrue("report.reading's during: the day's seconds read", server.secondsReadOf(EMAIL) > before);
    }

    /**
     * Fetches the missions from the repository and returns the first of onceList; it is called
     * before and after the worker to compare progress.
     */
    private static BenefitItem firstOpenMission() {
        Benefits missions = (Benefits) AppInjection.getBenefitsRepository().fetchMissions().blockingGet();
        return missions.onceList.get(0);
    }

    /**
     * Enqueues the request, then polls its WorkInfo; the lambda gives null while the work is
     * pending or running and the state once isFinished holds (SUCCEEDED, FAILED or CANCELLED).
     */
    private static WorkInfo.State run(WorkManager work, OneTimeWorkRequest request) {
        work.enqueue(request);
        return await(() -> {
            try {
                WorkInfo info = work.getWorkInfoById(request.getId()).get();
                return info.getState().isFinished() ? info.getState() : null;
            } catch (Exception e) {
                // A failure reading the WorkInfo future fails the test as an AssertionError
                // instead of yielding a state.
                throw new AssertionError(e);
            }
        });
    }

    /** Logs in by e-mail code, through the app's own flow (host.ApiHost). */
    private static void logIn() {
        host.ApiHost.login(server, EMAIL);
        // Waits until getCacheSize() is above 0, the sign of a completed login that the assertion
        // then checks.
        host.ApiHost.settle(() -> AppInjection.getCacheSize() > 0);
        assertTrue("logged in", AppInjection.getCacheSize() > 0);
    }
}
