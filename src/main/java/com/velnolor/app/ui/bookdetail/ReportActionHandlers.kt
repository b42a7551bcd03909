package com.velnolor.app.ui.bookdetail

import app.model.Message2
import com.velnolor.app.ui.comment.BlockUserMapper
import resource.Resource

/**
 * BlockUserAction's mapper: the block's message becomes Resource.success(Triple(position,
 * commentId, message)), which BlockUserHandler(fragment) reads.
 */
fun BlockUserHandler(position: Int, commentId: Int): (Message2) -> Resource<*> = BlockUserMapper(position, commentId)

/** A block result (or its error) for errorSubject, which the fragment reads with BlockUserHandler. */
internal typealias BlockUserErrorHandler = BlockUserResultHandler

/** A comment report result (or its error) for loadingSubject, read with ReportCommentResultHandler. */
internal typealias ReportCommentErrorHandler = CommentReportResultHandler
