/*
 * Records reading time for the current local day when run as an RxJava Action, then optionally
 * asks ReportingViewModel to report it. run takes the day's start in epoch seconds, resolves the
 * current user, clamps duration to the seconds elapsed since midnight, and inserts or updates that
 * user's ReadingStatistic row for the day inside a Room transaction. When notifyReport is set, it
 * pushes the day start into the view model's reportSubject, which drives the report chain built in
 * ReportingViewModel's constructor.
 */
package com.velnolor.app.ui.reader;

import androidx.room.RoomDatabase;

import com.elritix.data.CoreStore;

import app.book.db.ReadingStatisticsDao;

import entity.ReadingStatistic;
import entity.User;

public final class ReadingTimeTask implements io.reactivex.functions.Action {

    public final ReportingViewModel viewModel;

    public final int duration;

    public final boolean notifyReport;

    public ReadingTimeTask(ReportingViewModel reportingViewModel , int duration , boolean notifyReport) {
        this.viewModel = reportingViewModel;
        this.duration = duration;
        this.notifyReport = notifyReport;
    }

    @Override
    public final void run() {
        ReportingViewModel reportingViewModel = this.viewModel;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reportingViewModel , "this$0");
        // Epoch seconds of local midnight, used as the day key of the statistic row; at 14:30
        // local time it is the midnight value from dayStartMillis divided by 1000.
        int dayStart = (int) (dayStartMillis(System.currentTimeMillis()) / 1000L);
        CoreStore coreStore = reportingViewModel.dataRepository.store;
        User user = coreStore.database.database.database.userDao().getCurrentUser();
        int userId;
        // With no signed-in user the time is stored under user id 0.
        if (user != null) {
            userId = user.id;
        } else {
            userId = 0;
        }
        // The stored time never exceeds the seconds elapsed since the start of the day
        int elapsed = (int) (System.currentTimeMillis() / 1000 - dayStart);
        // Example: at 00:10 elapsed is 600, so a duration of 900 stores only 600; at 14:30 elapsed
        // is 52200 and 900 is kept.
        int min = Math.min(duration , elapsed);
        ReadingStatisticsDao statisticsDao = coreStore.database.database.database.readingStatisticsDao();
        ReadingStatistic statistic = statisticsDao.getStatistic(userId , dayStart);
        // No row yet for this user and day: a new one is built from dayStart, userId and min
        // twice; otherwise totalSeconds and pendingSeconds each grow by min.
        if (statistic == null) {
            ReadingStatistic created = new ReadingStatistic(dayStart , userId , min , min);
            ((RoomDatabase) statisticsDao.database).assertNotSuspendingTransaction();
            ((RoomDatabase) statisticsDao.database).beginTransaction();
            // endTransaction sits in finally so the transaction closes even if insert throws;
            // without setTransactionSuccessful Room rolls it back.
            try {
                ((androidx.room.EntityInsertionAdapter) statisticsDao.insertionAdapter).insert(created);
                ((RoomDatabase) statisticsDao.database).setTransactionSuccessful();
            } finally {
                ((RoomDatabase) statisticsDao.database).endTransaction();
            }
        } else {
            ReadingStatistic updated = ReadingStatistic.copy$default(statistic , statistic.totalSeconds + min , statistic.pendingSeconds + min , 3);
            ((RoomDatabase) statisticsDao.database).assertNotSuspendingTransaction();
            ((RoomDatabase) statisticsDao.database).beginTransaction();
            try {
                ((androidx.room.EntityDeletionOrUpdateAdapter) statisticsDao.updateAdapter).handle(updated);
                ((RoomDatabase) statisticsDao.database).setTransactionSuccessful();
            } finally {
                ((RoomDatabase) statisticsDao.database).endTransaction();
            }
        }
        if (this.notifyReport) {
            // The value pushed is the day start in epoch seconds, computed again from the current
            // time.
            Integer valueOf = Integer.valueOf((int) (dayStartMillis(System.currentTimeMillis()) / 1000L));
            reportingViewModel.reportSubject.onNext(valueOf);
        }
    }

    /**
     * The local midnight that starts the day of millis (ms).
     */
    public static long dayStartMillis(long millis) {
        // Calendar.getInstance uses the default time zone, so the result is local midnight, not
        // UTC midnight.
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(java.util.Calendar.HOUR_OF_DAY, 0);
        calendar.set(java.util.Calendar.MINUTE, 0);
        calendar.set(java.util.Calendar.SECOND, 0);
        calendar.set(java.util.Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
