/*
 * Adapts an action taking Message2 into one taking MessageModel, converting each message with
 * ImageMapper.mapMessage first.
 */
package com.elritix.common.transform

import com.elritix.common.network.model.MessageModel
import app.model.Message2
import app.util.ImageMapper

internal class ExceptionTransformRegisterExpiredCallbackLambda(
	private val `$action`: Function1<in Message2, Unit>,
) : Function1<MessageModel?, Unit> {
	override operator fun invoke(it: MessageModel?) {
		// A null message throws NullPointerException here before the action runs.
		`$action`(ImageMapper.mapMessage(it!!))
	}
}
