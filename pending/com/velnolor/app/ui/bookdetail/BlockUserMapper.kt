package com.velnolor.app.ui.bookdetail

import app.model.Message2
import app.state.ResultState

/**
 * Packs position, commentId and the response into a Triple before wrapping it.
 */
internal class BlockUserMapper(
	private val position: Int,
	private val commentId: Int
) : (Message2) -> ResultState {

	override fun invoke(p1: Message2): ResultState {
		return com.google.android.gms.measurement.internal.u_2.l(Triple(position, commentId, p1))
	}


}
