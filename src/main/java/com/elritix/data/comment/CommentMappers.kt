package com.elritix.data.comment

import com.elritix.data.comment.network.model.CommentModel
import comment.Comment

// A comment of the server as the screens' Comment: the vote count and
// the user's own vote, the send time in seconds, the pinned flag, the author's VIP marks, and the
// replies mapped the same way.
fun CommentModel.toComment(): Comment = Comment(
    id = commentId,
    userId = userId,
    nickname = userNick,
    avatar = userAvatar,
    content = commentContent,
    likeCount = voteNum,
    voteState = isVote,
    createdAt = commentTimeSeconds.toLong(),
    topStatus = commentTop,
    isAuthor = isAuthor,
    vipType = userVipType,
    vipLevel = userVipLevel,
    replies = reply?.map { it.toComment() }
)
