/*
 * Fetches, posts, likes and deletes comments through a CommentService. The service is created from
 * the ApiClient in the RemoteSource held as the second value of serviceHolder. Each call builds
 * the service, calls one endpoint, and passes the Single through a result transform, either
 * SingleResultTransformer or WelvaNoHelpers.transformObservable. It then maps the payload with a
 * mapper object wrapped in Function1Adapter. List reads add a second map through
 * CommentLikeLookup, which is given this repository so it can reach the comment database.
 */
package com.elritix.data.comment;

import api.CommentService;

import app.framework.common.ui.reader_group.WelvaNoHelpers;

import app.util.ModelMappersKt;

import com.velnolor.app.ui.bookdetail.Function1Adapter;
import com.elritix.common.network.ApiClient;
import com.elritix.common.network.model.PaginationModel;
import com.elritix.common.transform.ExceptionTransform;
import com.elritix.common.transform.SingleResultTransformer;
import com.elritix.data.comment.network.model.CommentModel;
import com.elritix.data.comment.network.model.CommentPostModel;
import com.elritix.data.comment.network.model.PostCommentResultModel;


import kotlin.Lazy;

import repository.CommentRepository;

import io.reactivex.Single;

import io.reactivex.schedulers.Schedulers;

import store.RemoteSource;
import app.book.db.TaggedHolder;

public final class CommentDataRepository implements CommentRepository {
    /**
     * The second value must be a RemoteSource whose apiClient is an ApiClient; every method casts
     * to both and fails with ClassCastException otherwise.
     */
    public final TaggedHolder serviceHolder;

    public CommentDataRepository(TaggedHolder taggedHolder) {
        this.serviceHolder = taggedHolder;
    }

    /** The comment store, whose itemDao holds the comment database (CommentLikeLookup). */
    public final TaggedHolder getDatabaseHolder() {
        return serviceHolder;
    }

    /**
     * The request is subscribed on the io scheduler before the result transform and
     * DeleteCommentMapper are applied.
     */
    public final Single deleteComment(int commentId) {
        Single single = ((CommentService) ((ApiClient) ((RemoteSource) this.serviceHolder.second).apiClient)
                .createService(CommentService.class)).deleteComment(commentId).subscribeOn(Schedulers.io());
        Lazy lazy = ExceptionTransform.serializer;
        Single transformed = single.compose(new SingleResultTransformer());
        DeleteCommentMapper function1 = DeleteCommentMapper.INSTANCE;
        return transformed.map(new Function1Adapter(19, function1));
    }

    /**
     * The first page (page 1, default order 1) of a book's own comments, limit of them, as the book
     * detail shows them: getComments with no offset and no chapter.
     */
    public final Single observeComments(int targetId, Integer limit, Integer page, Integer sort) {
        // A null limit becomes 15 inside getComments.
        return getComments(targetId, limit, null, null);
    }

    public final Single getComments(int targetId, Integer limit, Integer offset, Integer chapterId) {
        RemoteSource source = (RemoteSource) this.serviceHolder.second;
        // Example: limit null asks for 15 comments; limit 30 asks for 30.
        int pageSize = limit != null ? limit.intValue() : 15;
        Single<PaginationModel<CommentModel>> single = ((CommentService) ((ApiClient) source.apiClient)
                .createService(CommentService.class)).fetchComments(targetId, chapterId, 2, 0, pageSize, offset, 1);
        Lazy lazy = ExceptionTransform.serializer;
        Single transformed = WelvaNoHelpers.transformObservable(single);
        GetCommentsMapper function1 = GetCommentsMapper.INSTANCE;
        Single mapped = transformed.map(new Function1Adapter(20, function1));
        CommentLikeLookup commentDataRepository$getComments$2 = new CommentLikeLookup(this);
        // The like lookup runs on the mapper's output. subscribeOn at the end starts the whole
        // chain on the io scheduler.
        return mapped.map(new Function1Adapter(21, commentDataRepository$getComments$2)).subscribeOn(Schedulers.io());
    }

    /**
     * The reader's comment lists: 15 comments of the given comment type from offset (the cursor the
     * last page returned), with is_html as given. A paragraph narrows them to that paragraph's
     * comments (the list_new endpoint); without one the book's or chapter's list is read.
     */
    public final Single getComments(int targetId, int offset, int isHtml, Integer type, Integer chapterId, Integer indexOfParagraph) {
        RemoteSource source = (RemoteSource) this.serviceHolder.second;
        CommentService service = (CommentService) ((ApiClient) source.apiClient).createService(CommentService.class);
        // A null type falls back to 2, the type the other list reads send.
        int commentType = type != null ? type.intValue() : 2;
        // Example: indexOfParagraph 3 calls fetchNewComments with paragraph 3 and offset in its
        // last slot. indexOfParagraph null calls fetchComments with offset as its cursor.
        Single<PaginationModel<CommentModel>> single = indexOfParagraph != null
                ? service.fetchNewComments(targetId, chapterId, commentType, 0, 15, null, null, isHtml, indexOfParagraph.intValue(), offset)
                : service.fetchComments(targetId, chapterId, commentType, 0, 15, offset, isHtml);
        Single mapped = WelvaNoHelpers.transformObservable(single).map(new Function1Adapter(20, GetCommentsMapper.INSTANCE));
        return mapped.map(new Function1Adapter(21, new CommentLikeLookup(this))).subscribeOn(Schedulers.io());
    }

    public final Single getNewComments(int targetId, int position, int paragraph, Integer chapterId, Integer sort, Integer lastId) {
        Integer pageSize = 15;
        RemoteSource source = (RemoteSource) this.serviceHolder.second;
        // pageSize is set just above, so limit is 15 on every call.
        int limit = pageSize != null ? pageSize.intValue() : 15;
        Integer start = 0;
        Single<PaginationModel<CommentModel>> single = ((CommentService) ((ApiClient) source.apiClient)
                .createService(CommentService.class))
                .fetchNewComments(targetId, chapterId, 2, position, limit, sort, lastId, 1, paragraph, start);
        Lazy lazy = ExceptionTransform.serializer;
        Single transformed = WelvaNoHelpers.transformObservable(single);
        NewCommentsMapper function1 = NewCommentsMapper.INSTANCE;
        // Unlike the list reads, this result skips CommentLikeLookup and sets no scheduler here.
        return transformed.map(new Function1Adapter(22, function1));
    }

    public final Single sendComment(int targetId, String content, int chapterId, int type, int paragraph) {
        ModelMappersKt.requireParameterNotNull(content, "content");
        RemoteSource source = (RemoteSource) this.serviceHolder.second;
        Single<PostCommentResultModel> single = ((CommentService) ((ApiClient) source.apiClient)
                .createService(CommentService.class))
                .postComment(new CommentPostModel(targetId, content, Integer.valueOf(type), Integer.valueOf(chapterId), Integer.valueOf(paragraph)));
        Lazy lazy = ExceptionTransform.serializer;
        Single transformed = WelvaNoHelpers.transformObservable(single);
        SendCommentsMapper function1 = SendCommentsMapper.INSTANCE;
        return transformed.map(new Function1Adapter(18, function1));
    }

    public final Single submitCommentLike(int commentId, boolean like) {
        Single single = ((CommentService) ((ApiClient) ((RemoteSource) this.serviceHolder.second).apiClient)
                .createService(CommentService.class)).likeComment(commentId, like ? "give" : "cancel").subscribeOn(Schedulers.io());
        Lazy lazy = ExceptionTransform.serializer;
        Single transformed = single.compose(new SingleResultTransformer());
        SubmitCommentLikeMapper function1 = SubmitCommentLikeMapper.INSTANCE;
        return transformed.map(new Function1Adapter(17, function1));
    }

    /** The like of a comment under the name the reader's comment list calls: agree likes, else withdraws. */
    @SuppressWarnings("unchecked")
    public final Single<app.model.Message2> voteComment(int commentId, boolean agree) {
        // The cast is unchecked, so the element type is whatever SubmitCommentLikeMapper yields.
        return (Single<app.model.Message2>) submitCommentLike(commentId, agree);
    }
}
