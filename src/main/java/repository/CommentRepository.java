package repository;

/**
 * Book comments; CommentDataRepository.
 */
public interface CommentRepository {
    /** Likes (true) or takes back the like of (false) a comment. */
    io.reactivex.Single<app.model.Message2> submitCommentLike(int commentId, boolean like);
}
