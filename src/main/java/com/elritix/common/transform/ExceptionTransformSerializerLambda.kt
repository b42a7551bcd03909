package com.elritix.common.transform

import com.squareup.moshi.Moshi
import support.DownloadTaskRunnable

/**
 * Each invocation builds a new Moshi instance with MoshiConfig(2).
 */
internal class ExceptionTransformSerializerLambda : Function0<Moshi> {
	override operator fun invoke(): Moshi {
		val config = DownloadTaskRunnable(2)
		return config.build()
	}
}
