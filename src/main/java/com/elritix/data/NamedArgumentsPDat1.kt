package com.elritix.data

// The first commit's Kotlin mappers build these Java models with named arguments, which Kotlin
// allows only for Kotlin functions: each function here takes the arguments under the mapper's
// names and calls the model's constructor in its order.

internal fun ProofreadInfo(
    createTime: Long,
    id: Int,
    isVote: Int,
    proofreadContent: String,
    status: Int,
    userAvatar: String,
    userId: Int,
    userNick: String,
    voteNum: Int
) = app.model.ProofreadInfo(createTime, id, isVote, proofreadContent, status, userAvatar, userId, userNick, voteNum)
