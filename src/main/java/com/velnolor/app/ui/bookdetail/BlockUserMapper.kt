/*
 * Wraps each delivered Message2, together with the position and comment id given at construction,
 * into a successful Resource.
 */
package com.velnolor.app.ui.bookdetail

import resource.Resource

import app.model.Message2
import resource.Resource as ResultState

internal class BlockUserMapper(
	private val position: Int,
	private val commentId: Int
) : (Message2) -> ResultState<*> {

	override fun invoke(p1: Message2): ResultState<*> {
		return Resource.success(Triple(position, commentId, p1))
	}


}
