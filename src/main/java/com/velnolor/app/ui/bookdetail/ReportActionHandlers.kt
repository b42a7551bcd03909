package com.velnolor.app.ui.bookdetail

import app.model.Message2
import com.velnolor.app.ui.comment.BlockUserMapper
import resource.Resource

/**
 * BlockUserAction's mapper: the block's message becomes Resource.success(Triple(position,
 * commentId, message)), which BlockUserHandler(fragment) reads.
 */
fun BlockUserHandler(position: Int, commentId: Int): (Message2) -> Resource<*> = BlockUserMapper(position, commentId)

/** Hands a block result (or its error) to the fragment, which reads errorSubject with BlockUserHandler. */
class BlockUserErrorHandler(private val viewModel: ReportBookViewModel) : (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        viewModel.errorSubject.onNext(resource)
    }
}

/**
 * Hands a comment report result (or its error) to the fragment, which reads loadingSubject with
 * ReportCommentResultHandler.
 */
class ReportCommentErrorHandler(private val viewModel: ReportBookViewModel) : (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        viewModel.loadingSubject.onNext(resource)
    }
}
