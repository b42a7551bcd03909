package repository;

/**
 * Book reports and follow data; ReportRepository.
 */
public interface BookReportRepository {
}
