package api;

import com.elritix.common.network.model.MessageModel;
import com.elritix.common.network.model.PaginationModel;
import com.elritix.data.comment.network.model.CommentModel;
import com.elritix.data.comment.network.model.CommentPostModel;
import com.elritix.data.comment.network.model.PostCommentResultModel;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The comment endpoints, created by CommentDataRepository from the RemoteSource's ApiClient.
 */
public interface CommentService {
    /**
     * 评论列表: the comments on a book (comment_target), or on one of its chapters when
     * chapter_id is given, newest first, paged by offset and limit.
     */
    @GET("v1/comment.list")
    Single<PaginationModel<CommentModel>> fetchComments(@Query("comment_target") int target, @Query("chapter_id") Integer chapterId,
                                                        @Query("comment_type") int type, @Query("position") int position,
                                                        @Query("limit") int limit, @Query("offset") Integer offset, @Query("is_html") int isHtml);

    /**
     * 最新评论: as fetchComments, sorted, after last_id, and narrowed to one paragraph.
     */
    @GET("v1/comment.list_new")
    Single<PaginationModel<CommentModel>> fetchNewComments(@Query("comment_target") int target, @Query("chapter_id") Integer chapterId,
                                                           @Query("comment_type") int type, @Query("position") int position,
                                                           @Query("limit") int limit, @Query("sort") Integer sort, @Query("last_id") Integer lastId,
                                                           @Query("is_html") int isHtml, @Query("what_paragraph") int paragraph, @Query("offset") Integer offset);

    /**
     * 发表评论: the model is the JSON body (comment_target, comment_content, comment_type,
     * chapter_id, what_paragraph).
     */
    @POST("v1/comment.post")
    Single<PostCommentResultModel> postComment(@Body CommentPostModel model);

    /**
     * 点赞: type is "give" to like, "cancel" to take the like back.
     */
    @FormUrlEncoded
    @POST("v1/comment.vote")
    Single<MessageModel> likeComment(@Field("comment_id") int commentId, @Field("type") String type);

    /**
     * 删除评论
     */
    @FormUrlEncoded
    @POST("v1/comment.delete")
    Single<MessageModel> deleteComment(@Field("comment_id") int commentId);
}
