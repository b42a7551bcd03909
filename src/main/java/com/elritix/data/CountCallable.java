/*
 * Builds the request that submits a reading total. It adds the total stored for (0, count) to the
 * total stored for (start, count) and sends the sum. When the sum is not positive and allowEmpty
 * is false, it yields an error Single instead.
 */
package com.elritix.data;

import app.book.db.ReadingStatisticsDao;
import entity.ReadingStatistic;
import io.reactivex.Single;
import app.util.ParameterChecks;

import java.util.NoSuchElementException;
import java.util.concurrent.Callable;

public final class CountCallable implements Callable {

    public final BookDataRepository owner;
    public final int start;
    public final int count;
    public final boolean allowEmpty;

    public CountCallable(BookDataRepository owner, int start, int count, boolean allowEmpty) {
        this.owner = owner;
        this.start = start;
        this.count = count;
        this.allowEmpty = allowEmpty;
    }

    @Override
    public Object call() {
        ParameterChecks.requireParameterNotNull(owner, "this$0");
        CoreStore coreStore = owner.sources;
        ReadingStatisticsDao readingStatisticsDao = coreStore.database.databaseHolder.database.readingStatisticsDao();
        ReadingStatistic readingStatistic = readingStatisticsDao.getStatistic(0, count);
        // A missing first row counts as 0.
        int i = readingStatistic != null ? readingStatistic.total : 0;
        ReadingStatistic readingStatistic2 = readingStatisticsDao.getStatistic(start, count);
        if (readingStatistic2 == null) {
            readingStatistic2 = new ReadingStatistic(count, start, 0, 0);
        }
        // Example: totals 5 and 3 give 8. With both rows missing the sum is 0, which is submitted
        // only when allowEmpty is true.
        int i5 = ReadingStatistic.copy(readingStatistic2, 0, readingStatistic2.total + i, 7).total;
        if (i5 > 0 || allowEmpty) {
            return coreStore.network.api.submitReadingStatistic(i5);
        }
        return Single.error(new NoSuchElementException());
    }
}
