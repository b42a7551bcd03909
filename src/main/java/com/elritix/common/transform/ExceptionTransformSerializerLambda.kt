/*
 * Each call builds a new Moshi with the default configuration and no added adapters.
 */
package com.elritix.common.transform

import com.squareup.moshi.Moshi

internal class ExceptionTransformSerializerLambda : Function0<Moshi> {
	override operator fun invoke(): Moshi {
		val config = Moshi.Builder()
		return config.build()
	}
}
