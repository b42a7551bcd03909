package repository;

/**
 * Issue reports about books and chapters; ProfileDataRepository.
 */
public interface IssueReportRepository {
}
