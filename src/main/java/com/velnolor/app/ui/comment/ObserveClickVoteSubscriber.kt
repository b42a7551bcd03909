/*
 * Sends a like or unlike for a comment, asking for the opposite of its current isVoted, and
 * updates the comment in place. On success, voteState and likeCount change and the pair is
 * re-emitted on the click-like subject. On failure, isVoting is cleared and the pair is re-emitted
 * unchanged, then an error resource follows.
 */
package com.velnolor.app.ui.comment

import resource.Resource
import com.elritix.data.comment.CommentDataRepository
import comment.Comment
import app.util.ModelMappersKt

class ObserveClickVoteSubscriber(
    private val viewModel: CommentViewModel
) : (Pair<Int, Comment>) -> Unit {
    override fun invoke(pair: Pair<Int, Comment>) {
        val item = pair.second
        val like = !item.isVoted

        val disposable = (viewModel.repository as CommentDataRepository).submitCommentLike(item.id, like)
            .doOnSuccess {
                item.isVoting = false
                // isVoted is read when the response arrives. A voted comment gets voteState 0 and
                // one fewer like, for example 5 to 4. Otherwise it gets voteState 1 and one more
                // like.
                if (item.isVoted) {
                    item.voteState = 0
                    item.likeCount--
                } else {
                    item.voteState = 1
                    item.likeCount++
                }
                viewModel.clickLikeSubject.onNext(Resource.success(pair))
            }
            .doOnError { error ->
                val it = error as Throwable
                item.isVoting = false
                viewModel.clickLikeSubject.onNext(Resource.success(pair))
                viewModel.clickLikeSubject.onNext(Resource.error(ModelMappersKt.toResolvedError(it).code, ModelMappersKt.toResolvedError(it).desc))
            }
            // Both outcomes are handled above; the error consumer only keeps RxJava from rethrowing.
            .subscribe({ }, { })
        viewModel.disposables.add(disposable)
    }
}
