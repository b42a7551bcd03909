package repository;

/**
 * Book comments; CommentDataRepository.
 */
public interface CommentRepository {
}
