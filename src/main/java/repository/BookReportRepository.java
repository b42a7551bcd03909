package repository;

/**
 * Book reports and follow data; ReportRepository.
 */
public interface BookReportRepository {
    /** Blocks a user (the id as text); emits the server's message. */
    io.reactivex.Single blockUser(String userId);

    /** Reports a comment for reason; emits the complaint result. */
    io.reactivex.Single reportComment(int commentId, int reason);
}
