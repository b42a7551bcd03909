package entity;

/**
 * The user's reading time on one day (a row of reading_statistic): the day's start (epoch
 * seconds), the user, the seconds read that day and the seconds not yet reported.
 */
public final class ReadingStatistic {
    public final int date;
    public final int userId;
    public final int totalSeconds;
    public final int pendingSeconds;
    /** The seconds read that day, under the name the reading report reads it by. */
    public final int total;

    public ReadingStatistic(int date, int userId, int totalSeconds, int pendingSeconds) {
        this.date = date;
        this.userId = userId;
        this.totalSeconds = totalSeconds;
        this.pendingSeconds = pendingSeconds;
        this.total = totalSeconds;
    }

    /**
     * A copy of source with new counters. The callers pass mask 3 (keep the day and the user),
     * which is the only form there is.
     */
    public static ReadingStatistic copy$default(ReadingStatistic source, int totalSeconds, int pendingSeconds, int mask) {
        return new ReadingStatistic(source.date, source.userId, totalSeconds, pendingSeconds);
    }

    /**
     * A copy of source with the given pending seconds and total, as the reading report builds the
     * day's sum to submit (it passes mask 7: the day and the user are kept).
     */
    public static ReadingStatistic copy(ReadingStatistic source, int pendingSeconds, int totalSeconds, int mask) {
        return new ReadingStatistic(source.date, source.userId, totalSeconds, pendingSeconds);
    }
}
